package unnamed;

import java.util.Vector;

/** A layout that slides in: across the whole screen width, or from startOffset; a subclass builds its animations. */
public abstract class BaseLayout {
    public boolean fullWidth;
    public int startOffset;

    public abstract Vector createAnimations();
}
