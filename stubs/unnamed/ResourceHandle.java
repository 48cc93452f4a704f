package unnamed;

/**
 * Stand-in for a renderer resource (an off-screen buffer); Java2D needs none to release.
 */
public class ResourceHandle {

    public void release() {
    }
}
