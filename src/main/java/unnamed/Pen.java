package unnamed;

/** The extent of one of a container's scrollers (its content length along one axis). */
public class Pen {
    public int extent;

    public void paint(int extent) {
        this.extent = extent;
    }
}
