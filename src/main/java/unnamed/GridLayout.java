package unnamed;

public class GridLayout extends BackgroundCacheLoader {
    public Source source;
    public int count;
    /**
     * Allocated at construction with two null entries.
     */
    public Node[] nodes = new Node[2];
    /**
     * Six entries, each null until assigned.
     */
    public Node[] segments = new Node[6];
    public Pair[] pairs;
    public int index;
    public Buffer2 buffer;
    public Buffer2 spare;
    public Holder holder;
    public Label label;
}
