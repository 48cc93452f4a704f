package unnamed;

/**
 * The notice shown over the screens: the last text passed to show, its colour and when it came.
 */
public class Notifier {

    private static final Notifier instance = new Notifier();

    public String text;
    public int color;
    public long shownAt;

    public static Notifier getInstance() {
        return instance;
    }

    public void show(String text, int color) {
        this.text = text;
        this.color = color;
        this.shownAt = Clock.now();
    }
}
