package unnamed;

import java.util.Vector;

public class EntityList {
    public int ownerId;
    public int selectedIndex;
    public Vector items = new Vector();
    
    /**
     * Leaves selectedIndex at zero.
     */
    public EntityList(int ownerId) {
	this.ownerId = ownerId;
    }

    /** Returns the index of the first active entry, or -1 if there is none. */
    public int findIndex() {
	for(int i=0; i < items.size(); i++) {
	    // Every element must be a MessageScreen, or this cast throws ClassCastException.
	    if(((MessageScreen)items.elementAt(i)).done) return i;
	}
	return -1;
    }

    public EntityList(int ownerId, int selectedIndex) {
	this.ownerId = ownerId;
	this.selectedIndex = selectedIndex;
    }
}
