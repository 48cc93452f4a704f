package unnamed;

/**
 * A handle on a loaded resource that its holder releases when it rebuilds the resource.
 */
public class ResourceHandle {

    public boolean released;

    public void release() {
        released = true;
    }
}
