package unnamed;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * The mouse in the game view: a press, a drag and a release go to the screen stack shown, in
 * canvas coordinates, and move the pointer.
 */
public class PointerInput extends MouseAdapter {

    public final Session session;
    public final TileGrid tiles;

    public PointerInput(Session session, TileGrid tiles) {
        this.session = session;
        this.tiles = tiles;
    }

    /** The event's point in canvas coordinates: [x, y]. */
    public static int[] toCanvas(MouseEvent e) {
        Component c = e.getComponent();
        Screen screen = Screen.metrics();
        int x = e.getX() * screen.width / Math.max(1, c.getWidth());
        int y = e.getY() * screen.height / Math.max(1, c.getHeight());
        Pointer p = screen.pointer;
        p.x = x;
        p.y = y;
        p.pressed = true;
        return new int[] {x, y};
    }

    @Override
    public void mousePressed(MouseEvent e) {
        int[] p = toCanvas(e);
        GameView.post(() -> GameContext.getInstance().current.press(p[0], p[1]));
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        int[] p = toCanvas(e);
        GameView.post(() -> GameContext.getInstance().current.release(p[0], p[1]));
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        int[] p = toCanvas(e);
        GameView.post(() -> GameContext.getInstance().current.drag(p[0], p[1]));
    }

    @Override
    public void mouseMoved(MouseEvent e) {
        toCanvas(e);
    }
}
