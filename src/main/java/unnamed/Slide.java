package unnamed;

/** A slide animation of a layout: it runs duration ms after delay, from (startX, y) over distance pixels. */
public class Slide {
    public final int duration, delay, startX, y, distance;
    public final Object listener;
    public final BaseLayout owner;

    public Slide(int duration, int delay, int startX, int y, int distance, Object listener, BaseLayout owner) {
        this.duration = duration;
        this.delay = delay;
        this.startX = startX;
        this.y = y;
        this.distance = distance;
        this.listener = listener;
        this.owner = owner;
    }
}
