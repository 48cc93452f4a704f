package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * The keyboard in the game view: keys become the game's key codes in GameContext's KeyState
 * (digits as themselves, the arrows and Enter as the game keys -1 up, -2 down, -3 left, -4 right,
 * -5 fire), and typed characters go to the owner's onKeyTyped (the keys' queue). dx and dy offset
 * the pointer the keys move.
 */
public class KeyCodeMapper extends KeyAdapter {

    public final AbstractLifecycle owner;
    public final int dx, dy;

    public KeyCodeMapper(AbstractLifecycle owner, int dx, int dy) {
        this.owner = owner;
        this.dx = dx;
        this.dy = dy;
    }

    /** The game's code for an AWT key, or 0 for none. */
    public static int toGameCode(int keyCode) {
        switch (keyCode) {
            case KeyEvent.VK_UP: return -1;
            case KeyEvent.VK_DOWN: return -2;
            case KeyEvent.VK_LEFT: return -3;
            case KeyEvent.VK_RIGHT: return -4;
            case KeyEvent.VK_ENTER: return -5;
            default:
                return keyCode >= KeyEvent.VK_0 && keyCode <= KeyEvent.VK_9 ? keyCode : 0;
        }
    }

    @Override
    public void keyPressed(KeyEvent e) {
        int code = toGameCode(e.getKeyCode());
        if (code != 0) {
            GameView.post(() -> GameContext.getInstance().keys.onKey(code));
        }
    }

    @Override
    public void keyReleased(KeyEvent e) {
        int code = toGameCode(e.getKeyCode());
        if (code != 0) {
            GameView.post(() -> GameContext.getInstance().keys.release(code));
        }
    }

    @Override
    public void keyTyped(KeyEvent e) {
        char c = e.getKeyChar();
        GameView.post(() -> owner.onKeyTyped(c));
    }
}
