package unnamed;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

/**
 * The Android input: a touch on the game view presses and releases at that place of the canvas on
 * the screen stack (as the desktop's mouse does); keys and generic motion go to the listeners set.
 * Flag A catches the back key (4), flag B the menu key (82).
 */
public class AndroidInput implements InputHandler {

	public View.OnKeyListener keyListener;
	public View.OnGenericMotionListener motionListener;
	public boolean enabled = true;
	public boolean catchBack;
	public boolean catchMenu;
	/** Set while a press has gone to the screen stack and its release has not. */
	public boolean touched;

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (!enabled) {
			return false;
		}
		int x = (int) event.getX() * Screen.metrics().width / Math.max(1, view.getWidth());
		int y = (int) event.getY() * Screen.metrics().height / Math.max(1, view.getHeight());
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			touched = true;
			GameContext.getInstance().current.press(x, y);
		} else if (action == MotionEvent.ACTION_MOVE && touched) {
			GameContext.getInstance().current.drag(x, y);
		} else if (action == MotionEvent.ACTION_UP && touched) {
			touched = false;
			GameContext.getInstance().current.release(x, y);
		} else if (action == MotionEvent.ACTION_MOVE && touched) {
			GameContext.getInstance().current.drag(x, y);
		} else if (action == MotionEvent.ACTION_CANCEL) {
			touched = false;
		}
		return true;
	}

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		if (keyListener != null && keyListener.onKey(view, keyCode, event)) {
			return true;
		}
		// A caught back or menu key stays in the game; any other key goes on to the activity.
		return enabled && (keyCode == KeyEvent.KEYCODE_BACK && catchBack || keyCode == KeyEvent.KEYCODE_MENU && catchMenu);
	}

	@Override
	public boolean onGenericMotion(View view, MotionEvent event) {
		return motionListener != null && motionListener.onGenericMotion(view, event);
	}

	@Override
	public void resetInput() {
		touched = false;
	}

	@Override
	public void setKeyListener(View.OnKeyListener keyListener) {
		this.keyListener = keyListener;
	}

	@Override
	public void setMotionListener(View.OnGenericMotionListener motionListener) {
		this.motionListener = motionListener;
	}

	@Override
	public void clearListeners() {
		keyListener = null;
		motionListener = null;
	}

	@Override
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		if (!enabled) {
			resetInput();
		}
	}

	@Override
	public void release() {
		clearListeners();
		resetInput();
	}

	@Override
	public void setCatchBackKey(boolean value) {
		catchBack = value;
	}

	@Override
	public void setCatchMenuKey(boolean value) {
		catchMenu = value;
	}

	@Override
	public boolean isCatchBackKey() {
		return catchBack;
	}
}
