package unnamed;

public class TextBlock {

    public Kind kind;
    public String text;
    public String label;
    public String[] parts;

    public short size;
    public short level;
    public short weight;

    public int indexA = -1;
    public int indexB = -1;
    public int indexC = -1;

    public boolean enabled;
    public String prefix = "";
    public String suffix = "";
    public long timestamp;

    /**
     * Field-by-field copy; enabled and timestamp are not carried over, so the copy has false and
     * 0.
     */
    public TextBlock copy() {
        TextBlock copy = new TextBlock();
        copy.size = this.size;
        copy.text = this.text;
        copy.label = this.label;
        copy.level = this.level;
        copy.weight = this.weight;
        copy.suffix = this.suffix;
        copy.prefix = this.prefix;
        copy.indexA = this.indexA;
        copy.kind = this.kind;
        copy.indexB = this.indexB;
        // The array is shared, so element changes show in both blocks.
        copy.parts = this.parts;
        copy.indexC = this.indexC;
        return copy;
    }

    // Trimmed text, followed by the suffix in parentheses when one is set.
    public String describe() {
        // Throws NullPointerException if text was never set.
        String t = this.text.trim();
        if (this.suffix.length() > 0) {
            return t + " (" + this.suffix + ")";
        }
        return t;
    }

    @Override
    public Object clone() {
        return copy();
    }

    /** Its mode (0 none), and whether it matched when its entry was last checked (BlockMatcher). */
    public int mode;
    public MatchResult result;
}
