package unnamed;

import java.util.Vector;

public class EntityList {
    public int size;
    public int capacity;
    public Vector items = new Vector();
    
    /**
     * Leaves capacity at zero.
     */
    public EntityList(int size) {
	this.size = size;
    }

    /** Returns the index of the first active entry, or -1 if there is none. */
    public int findIndex() {
	for(int i=0; i < items.size(); i++) {
	    // Every element must be a MessageScreen, or this cast throws ClassCastException.
	    if(((MessageScreen)items.elementAt(i)).checked) return i;
	}
	return -1;
    }

    public EntityList(int size, int capacity) {
	this.size = size;
	this.capacity = capacity;
    }
}
