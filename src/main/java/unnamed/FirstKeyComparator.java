package unnamed;

import java.util.Comparator;

/** Orders skill states by their first code (startCode), lowest first. */
public class FirstKeyComparator implements Comparator {
    public int compare(Object a, Object b) {
        return ((SkillState) a).startCode - ((SkillState) b).startCode;
    }
}
