package unnamed;

import java.util.Comparator;

/** Orders skill states by their record's id (recordIndex), lowest first. */
public class KeyComparator implements Comparator {
    public int compare(Object a, Object b) {
        return ((SkillState) a).recordIndex - ((SkillState) b).recordIndex;
    }
}
