package unnamed;
import java.util.Vector;

public class RecentItemList extends BackgroundCacheLoader
{
  /** The entries given to setup, and the area and row spacing they are laid out in. */
  public Vector sourceItems;
  public int left, top, right, rowHeight, gap;

  /** Takes the given entries in their order, then lays them out. */
  public void computeLayout()
  { items = new Vector();
    for (int i = 0; i < sourceItems.size(); i++)
    { HitRegion e = (HitRegion) sourceItems.elementAt(i);
      e.owner = this;
      items.addElement(e);
    }
    refreshLayout();
  }

  /** One row per entry from left to right, rowHeight tall with gap below each. */
  public void refreshLayout()
  { for (int i = 0; i < items.size(); i++)
    { HitRegion e = (HitRegion) items.elementAt(i);
      e.x1 = left;
      e.x2 = right;
      e.y1 = top + i * (rowHeight + gap);
      e.y2 = e.y1 + rowHeight;
    }
  }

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
  public void refresh(HitRegion f)
  { Object last = items.lastElement();
    // removeElement drops only the first match, so an entry held twice keeps its other copy.
    items.removeElement(f);
    items.addElement(f);
    if (!f.equals(last))
    { items.removeElement(last);
      items.addElement(last);
    }
  }
  
  public void insertFirst(HitRegion e)
  { e.owner = this;
    items.insertElementAt(e,0);
    // Inserting at index 0 shifts every existing entry down one place.
    refreshLayout();
  }
}
