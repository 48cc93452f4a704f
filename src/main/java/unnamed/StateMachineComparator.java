/*
 * Sorts entities, cast to XYEntity, so that state machines in the game context's start phase come
 * before all others, and orders the rest by distance from the viewport center, nearest first.
 */
package unnamed;

import java.util.Comparator;

//Orders entities so that state machines in the start phase come first, then by distance from the view center.
public class StateMachineComparator
implements Comparator<Object> {

    @Override
    public int compare(Object o1, Object o2) {
        XYEntity xy1 = (XYEntity)	o1;
        XYEntity xy2 = (XYEntity)	o2;

        boolean o1_isSM = (xy1 instanceof StateMachine);

        // Only one side being in the start phase decides here; when both or neither are, the
        // distance subtraction applies, e.g. distances 3 and 7 give -4.
        if(o1_isSM && ((StateMachine) xy1).phase == GameContext.getInstance().startPhase && (!(xy2 instanceof StateMachine) || ((StateMachine)xy2).phase != GameContext.getInstance().startPhase))
            return -1;
        else if(xy2 instanceof StateMachine && ((StateMachine)xy2).phase == GameContext.getInstance().startPhase && (!o1_isSM || ((StateMachine)xy1).phase != GameContext.getInstance().startPhase))
            return 1;
        else
            return Distances.distance(Viewport.getCenter().x, Viewport.getCenter().y, xy1.cx, xy1.cy) - Distances.distance(Viewport.getCenter().x, Viewport.getCenter().y, xy2.cx, xy2.cy);
    }
}
