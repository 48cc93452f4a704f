package unnamed;

/** A world block placed on the board, in a column. */
public class ElementEntry extends cbBlock {
    public int column;
}
