package unnamed;

/**
 * A resource that frees what it holds when closed (libGDX's Disposable role).
 */
public interface ClosableResource {

    void close();
}
