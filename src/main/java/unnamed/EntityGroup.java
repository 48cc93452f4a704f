/*
 * Holds a numbered, named group of members in an untyped Vector, with one static comparator shared
 * by every instance.
 */
package unnamed;

import java.util.Comparator;
import java.util.Vector;

public class EntityGroup {
    public int id;
    public String name;
    public Vector members;
    public static Comparator comparator =new ValueComparator();

    public EntityGroup(int id, String name, Vector members) {
       this.id = id;
       this.name = name;
       this.members = members;
    }
    
    /**
     * Leaves members null, so it has to be assigned before the group's members are read.
     */
    public EntityGroup(int id, String name) {
	this.id = id;
	this.name = name;
    }
}
