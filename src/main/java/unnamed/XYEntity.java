package unnamed;

import java.util.Comparator;

/**
 * A cx,cy entity.
 */
public class XYEntity {
    public short cx;
    public short cy;
    /** The ground height Entities.lookupEntity found (a y). */
    public int height;
    /** The width where the entity has a size (the entries of a ClickableItem). */
    public int width;

    public static Comparator xComparator = new XComparator();
    public static Comparator yComparator = new YComparator();

    /**
     * Goes through set, so the same short narrowing applies.
     */
    public static XYEntity create(int cx, int cy) {
       XYEntity xye = new XYEntity();
       xye.set(cx, cy);
       return xye;
    }

    public int compareTo(XYEntity oth) {
	return EntityOrder.compare(this, oth);
    }

    public int sortKey() {
	return EntityOrder.compare(this, SortReference.get());
    }

    /**
     * Both values are narrowed to short, so out-of-range input wraps: 40000 is stored as -25536.
     */
    public void set(int cx, int cy) {
       this.cx = (short)cx;
       this.cy = (short)cy;
    }

    public XYEntity copy() {
       XYEntity newXYEntity = new XYEntity();
       newXYEntity.set(cx, cy);
       return newXYEntity;
    }

    @Override
    public String toString() {
       return "XYEntity{cx=" + cx + ", cy=" + cy + "}";      
    }

    /** The clan skill the entity shows (its id, name and icon); null when none. */
    public SkillClan sprite;

    public SkillClan getSprite() {
        return sprite;
    }
}
