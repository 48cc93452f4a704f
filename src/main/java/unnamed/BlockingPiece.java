package unnamed;

/** A board piece that may block others: solid or not. */
public abstract class BlockingPiece extends BoardPiece {
    public boolean solid;

    public boolean isSolid() {
        return solid;
    }
}
