package unnamed;

public class Task2 {

    public LineCache lineCache;
    public TextLayout textLayout;
    public String label;
    public int index, limit;

    public Task2(LineCache lineCache, String label, TextLayout layout, int index) {
        this.lineCache = lineCache;
        this.textLayout = layout;
        this.label = label;
        this.index = index;
        // limit always starts at 50; the constructor takes no value for it.
        this.limit = 50;
    }

}
