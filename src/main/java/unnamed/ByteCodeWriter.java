/*
 * Wraps a CodeVisitor delegate and, when visited, draws a region for it on a Canvas. Most getters
 * return fixed zero or null values, and visitEnd does nothing. getKind reports 3 or 4 depending on
 * whether the delegate is a PlainFigure. visitCode chooses a kind and a cost from the delegate's
 * runtime type and, for a RankedFigure, from its entry, kind and operand. It then may move the
 * inherited offset to a grid match and passes kind, point, the shifted offset and the scaled cost
 * to Assets.drawRegion.
 */
package unnamed;

public class ByteCodeWriter extends CodeVisitor {
    public CodeVisitor delegate;
    public boolean enabled;

    /**
     * init receives offset and line before the flag and the delegate are stored.
     */
    public ByteCodeWriter(boolean flag, int
            offset, int line, CodeVisitor delegate) {
        init(offset, line);
        enabled = flag;
        this.delegate = delegate;
    }

    public int getStackDepth() {
        return 0;
    }

    public int getLocalsCount() {
        return 0;
    }

    public String getDescriptor() {
        return null;
    }

    public void visitEnd(Canvas b) {
    }

    public String getOwner() {
        return null;
    }

    public int getMaxStack() {
        return 0;
    }

    /**
     * A null delegate is not a PlainFigure, so it gives 4.
     */
    public int getKind() {
        return delegate != null &&
                delegate instanceof PlainFigure ? 3 : 4;
    }

    public int getFlags() {
        return 0;
    }

    /**
     * Returns early for some AttachedFigure delegates, picks kind and cost through the first
     * matching branch, then draws at the possibly adjusted offset.
     */
    public void visitCode(Canvas b) {
        // While Flags.enabled holds, nothing is written.
        if (Flags.enabled) return;
        if (delegate instanceof AttachedFigure) {
            AttachedFigure var
                    = (AttachedFigure) delegate;

            // Because && binds tighter than ||, this reads as (!isPrimary && !dummy && isLong) ||
            // isWide(), so any wide AttachedFigure returns here whatever its other flags.
            if (!var.isPrimary() &&
                    !var.dummy &&
                    var.isLong ||
                    var.isWide()) {
                return;
            }
        }

        // Only the 0xA3 branch (-5) and the 0xBC and 0xB4-group branches (-2) change this. It is
        // decremented before use, so the draw offset shifts by (int)(-1*1.4)=-1, (int)(-3*1.4)=-4
        // or (int)(-6*1.4)=-8, since the cast truncates toward zero.
        int extraSize = 0;

        int kind;

        short cost;

        // kind and cost follow from the type of the delegate
        if (delegate instanceof PlainFigure) {
            kind = 0x282;
            cost = 0x4B;
        } else if (delegate instanceof RankedFigure) {
            RankedFigure item =
                    (RankedFigure) delegate;

            // The entry code is checked before item.kind or operand, so codes 0xFF and 0x100
            // decide the result on their own.
            if (item.getEntry().code == 0xFF) {
                kind = 0x282;
                cost = 120;
            } else if (item.getEntry().code
                    == 0x100) {
                kind = 21;
                cost = 0x4B;
            } else {
                byte itemKind = item.kind;
                int operand = item.operand;

                // An item kind of 8 skips the whole operand table and gets kind 0x282 with cost
                // 120.
                if (itemKind != 0x8) {

                    if (operand == 0x109 ||
                            operand == 0x10A ||
                            operand == 0x107 ||
                            operand == 0x114 ||
                            operand == 0x116) {
                        kind = 0x282;
                        cost = 120;
                    }
                    else if (operand == 0xA3) {
                        extraSize = -5;
                        kind = 21;
                        cost = 62;
                    }
                    else if (operand == 0xBC) {
                        extraSize = -2;
                        kind = 21;
                        cost = 100;
                    }
                    else if (operand == 0xB3 ||
                            operand == 0xAD ||
                            operand == 0xB7 ||
                            operand == 0x111 ||
                            operand == 0x113 ||
                            operand == 0x115 ||
                            operand == 0x112) {
                        kind = 21;
                        cost = 52;
                    }
                    else if (operand == 0xB4 || operand == 0x78 ||
                            operand == 0x42 || operand == 0xB0 ||
                            operand == 0x79 || operand == 0xB6 ||
                            operand == 0x106) {
                        kind = 21;
                        extraSize = -2;
                        cost = 62;
                    }
                    else if (operand == 0xA6 ||
                            operand == 0xB2 ||
                            operand == 0xB9 ||
                            operand == 0x61 ||
                            operand == 0x108) {
                        kind = 21;
                        cost = 70;
                    }
                    else if (operand == 0xBD) {
                        kind = 21;
                        cost = 88;
                    }
                    else if (operand == 0xBE) {
                        kind = 21;
                        cost = 130;
                    }
                    else if (operand == 0xC0) {
                        kind = 21;
                        cost = 110;
                    }
                    else if (operand == 0xC1) {
                        kind = 21;
                        cost = 115;
                    }
                    else if (operand >= 0x11D && operand <= 0x121) {
                        kind = 0x282;
                        cost = 0x69;
                    }
                    else if (
                            operand == 0xAC ||
                                    operand == 0xB2 ||
                                    operand == 0xEC ||
                                    itemKind == 9 ||
                                    (
                                            item.getEntry().tag
                                                    == 3 &&
                                                    (!AppHolder.get().hasSession() ||
                                                            AppHolder.get().getRoom().mode == 16))) {
                        // The AppHolder lookups run only when the entry tag is 3, and getRoom is
                        // reached only when a session exists.
                        kind = 21;
                        cost = 100;
                    } else {
                        // Both arms set base to 100, and kind 2 multiplies it by 1, so this
                        // fallback gives cost 100 with kind 0x282 for every item kind.
                        byte kindValue = item.kind;
                        short base;
                        if (kindValue == 1) {
                            base = 100;
                        } else {
                            base = 100;
                        }
                        cost = kindValue == 2 ? (short) (base * 1) : base;
                        kind = 0x282;
                    }
                } else {
                    kind = 0x282;
                    cost = 120;
                }
            }
        } else {
            // Covers any other delegate type, including a null delegate.
            kind = 0x282;
            cost = 100;
        }
        // A AttachedFigure with a parent writes nothing unless AttachedFigure.ignoreParent is set, even though
        // kind and cost are already chosen.
        if (delegate instanceof AttachedFigure &&
                !AttachedFigure.ignoreParent &&
                ((AttachedFigure) delegate).getParent() != null)
            return;

        // When the grid finds a match, its y is written into the inherited offset field, so the
        // moved value carries over into later calls.
        MapPoint bounds =
                CollisionMap.getInstance().grid.search(
                        point,
                        offset);
        if (bounds != null)
            offset =
                    bounds.y;
        double k = --extraSize;
        // The cost is passed as a fraction of 100, so 120 becomes 1.2f and 0x4B (75) becomes
        // 0.75f.
        Assets.drawRegion(b, kind, 0, point, offset + (int) (k * 1.4), 3, cost / 100F);
    }

    public String getLabel() {
        return null;
    }
}
