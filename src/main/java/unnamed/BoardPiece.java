/*
 * Abstract base for board pieces: subclasses supply bounds, text, radius and callbacks, while
 * shared code derives centers, facing, active state and a placement check from them. isBlocked
 * reads screen size and grid from AppHolder.get() and the walkable flag from
 * GameContext.current().
 */
package unnamed;

import java.util.Comparator;
import java.util.Vector;

public abstract class BoardPiece extends ElementEntry {

    public static Comparator ORDER = new PieceOrder();

    public int level;
    public byte kind;
    public byte mode;
    public byte phase;
    public byte facing;
    public boolean visible;

    public long lastUpdate;
    public int MIN_SPACING = 10;
    public Vector children = new Vector();

    public abstract int getMinX();
    public abstract int getMaxX();
    public abstract int getMinY();
    public abstract int getMaxY();

    public abstract String getTitle();
    public abstract String getLabel();
    public abstract String getText();
    public abstract void onAction(Action callback);
    public abstract void onEvent(Action callback);
    public abstract int getRadius();

    /**
     * A BlockingPiece that is not solid, or one checked while walkable is set and a board exists,
     * returns true before any position test; otherwise margin and corner points return false, and
     * the rest return the inverse of grid.isOccupied. Example: width 800, x=750, y=50 gives
     * 750>700 and 50<100, so false.
     */
    public boolean isBlocked(int x, int y) {
        if (this instanceof BlockingPiece) {
            BlockingPiece piece = (BlockingPiece) this;
            if (!piece.isSolid()) {
                return true;
            }
            if (GameContext.current().walkable && AppHolder.get().board != null) {
                return true;
            }
        }
        // Positions outside the playable margins are never blocked
        if (x < 10 || y < 30 || x > AppHolder.get().width - 10 || y > AppHolder.get().height - 10) {
            return false;
        }
        // Top-left and top-right corner areas are left free
        if (x < 125 && y < 70) {
            return false;
        }
        if (x > AppHolder.get().width - 100 && y < 100) {
            return false;
        }
        return !AppHolder.get().grid.isOccupied(x, y);
    }

    /**
     * Pieces of kind 4, 5 or 6 are left untouched; any other kind becomes kind 1 with mode 0 and a
     * fresh timestamp.
     */
    public void begin() {
        if (kind != 4 && kind != 5 && kind != 6) {
            mode = 0;
            kind = 1;
            lastUpdate = System.currentTimeMillis();
        }
    }

    public int getCenterX() {
        // Integer midpoint: minX 10, maxX 25 gives 10+15/2 = 17.
        return getMinX() + ((getMaxX() - getMinX()) / 2);
    }

    public int getCenterY() {
        return getMinY() + ((getMaxY() - getMinY()) / 2);
    }

    public void updateFacing(BoardPiece otherPiece) {
        if (otherPiece == null) {
            return;
        }
        // Equal columns fall to facing 3; only facing 2 counts as flipped.
        facing = column < otherPiece.column ? (byte) 2 : (byte) 3;
    }

    public boolean isActiveState() {
        return kind == 4 || kind == 5 || kind == 6;
    }

    public boolean isFlipped() {
        return facing == 2;
    }
}
