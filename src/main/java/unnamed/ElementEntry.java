package unnamed;

/** A world block placed on the board, in a column, at its scale. */
public class ElementEntry extends ScaledBlock {
    public int column;
}
