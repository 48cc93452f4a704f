/*
 * Defines float-valued expressions evaluated against an Action. ZERO and any Constant return a
 * fixed value whatever the action is. The six shared readers map a LayoutSize to its min, pref or
 * max width or height, and any other action to its primaryValue or secondaryValue. Every reader
 * returns 0 for a null action instead of calling through it.
 */
package unnamed;

public abstract class Expression {
    /**
     * The action may be null, so implementations must decide what null yields; the readers below
     * give 0.
     */
    public abstract float evaluate(Action action);

    /**
     * Returns 0 for any action, null included, since Constant ignores its argument.
     */
    public static final Constant ZERO = new Constant(0);
    /**
     * FIRST_PRIMARY to THIRD_SECONDARY read the primary or secondary value of the first, second or
     * third value pair of a LayoutSize.
     */
    public static Expression FIRST_PRIMARY = new Expression() {
        @Override
        public float evaluate(Action action) {
            // LayoutSize is tested before the generic path because it carries three width and
            // height pairs; a LayoutSize with min width 40 gives 40 here whatever its primaryValue
            // is.
            if (action instanceof LayoutSize) {
                return ((LayoutSize) action).getMinWidth();
            } else {
                // Other actions have a single primary and secondary value, so FIRST_PRIMARY, SECOND_PRIMARY and
                // THIRD_PRIMARY all give the same primaryValue() for them.
                return action == null ? 0 : action.primaryValue();
            }
        }
    };
    /**
     * Unlike ZERO, these reader fields are not final, so assigning a new Expression to one changes
     * what every later reader of that field evaluates.
     */
    public static Expression FIRST_SECONDARY = new Expression() {
        @Override
        public float evaluate(Action action) {
            if (action instanceof LayoutSize) {
                return ((LayoutSize) action).getMinHeight();
            } else {
                return action == null ? 0 : action.secondaryValue();
            }
        }
    };
    public static Expression SECOND_PRIMARY = new Expression() {
        @Override
        public float evaluate(Action action) {
            if (action instanceof LayoutSize) {
                return ((LayoutSize) action).getPrefWidth();
            } else {
                return action == null ? 0 : action.primaryValue();
            }
        }
    };
    public static Expression SECOND_SECONDARY = new Expression() {
        @Override
        public float evaluate(Action action) {
            if (action instanceof LayoutSize) {
                return ((LayoutSize) action).getPrefHeight();
            } else {
                return action == null ? 0 : action.secondaryValue();
            }
        }
    };
    public static Expression THIRD_PRIMARY = new Expression() {
        @Override
        public float evaluate(Action action) {
            if (action instanceof LayoutSize) {
                return ((LayoutSize) action).getMaxWidth();
            } else {
                return action == null ? 0 : action.primaryValue();
            }
        }
    };
    public static Expression THIRD_SECONDARY = new Expression() {
        @Override
        public float evaluate(Action action) {
            if (action instanceof LayoutSize) {
                return ((LayoutSize) action).getMaxHeight();
            } else {
                return action == null ? 0 : action.secondaryValue();
            }
        }
    };

    public static class Constant extends Expression {
        /**
         * Slots start out null.
         */
        public static final Constant[] cache = new Constant[111];
        public final float value;

        public Constant(float value) {
            this.value = value;
        }

        @Override
        public float evaluate(Action action) {
            // The action is never read, so a null action still gives the stored value.
            return this.value;
        }

        @Override
        public String toString() {
            return Float.toString(this.value);
        }
    }
}
