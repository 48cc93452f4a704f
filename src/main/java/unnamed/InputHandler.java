package unnamed;

import android.view.View;

//Handles touch, key and generic motion input for a view.
public interface InputHandler
    extends KeyCatcher,
        View.OnTouchListener,
        View.OnKeyListener,
        View.OnGenericMotionListener {

    public void resetInput();

    public void setKeyListener(View.OnKeyListener keyListener);

    public void setMotionListener(View.OnGenericMotionListener motionListener);

    public void clearListeners();

    public void setEnabled(boolean enabled);

    public void release();
}
