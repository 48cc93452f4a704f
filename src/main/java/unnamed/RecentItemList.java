package unnamed;
import java.util.Vector;

public class RecentItemList extends BackgroundCacheLoader
{
  public void setup(Vector v, int l, int t, int r, int b, int i)
  { sourceItems = v;
    left = l;
	top = t;
	right = r;
	rowHeight = 78;
	gap = 38;
	computeLayout();
  }

  // moves f to just before the current last element (or to the end if it is the last one)
  public void refresh(Entry f)
  { Object last = items.lastElement();
    // removeElement drops only the first match, so an entry held twice keeps its other copy.
    items.removeElement(f);
    items.addElement(f);
    if (!f.equals(last))
    { items.removeElement(last);
      items.addElement(last);
    }
  }
  
  public void insertFirst(Entry e)
  { e.owner = this;
    items.insertElementAt(e,0);
    // Inserting at index 0 shifts every existing entry down one place.
    refreshLayout();
  }
}
