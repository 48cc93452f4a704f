package unnamed;

import java.util.Comparator;

/** Draw order of board pieces: by their bottom edge, then by column. */
public class PieceOrder implements Comparator {
    @Override
    public int compare(Object a, Object b) {
        BoardPiece p = (BoardPiece) a, q = (BoardPiece) b;
        int d = Integer.compare(p.getMaxY(), q.getMaxY());
        return d != 0 ? d : Integer.compare(p.column, q.column);
    }
}
