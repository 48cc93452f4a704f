package unnamed;

import java.util.Vector;

public class StringList
{
  /**
   * Linear scan comparing each StringEntry's name; an element of any other type makes the cast
   * throw ClassCastException.
   */
  public boolean contains(java.lang.String entry)
  {
    for (int i = 0; i < items.size(); i++)
    {
      if (((StringEntry)items.elementAt(i)).name.equals(entry))
      {
        return true;
      }
    }
    return false;
  }
  
  // True when the first entry matches the current name held by the shared state.
  public boolean firstIsCurrent()
  {
    // Vector.firstElement throws NoSuchElementException on an empty Vector, so the size is checked
    // first.
    if (items.size() > 0)
    {
      return ((StringEntry)items.firstElement()).name.equals(GameContext.getInstance().currentTitle);
    }
    return false;
  }
  
  public boolean containsIfAny(java.lang.String entry)
  {
    if (items.size() > 0) {
      for (int i = 0; i < items.size(); i++)
      {
        if (((StringEntry)items.elementAt(i)).name.equals(entry)) {
          return true;
        }
      }
    }
    return false;
  }
  
  public boolean isEmpty()
  {
    return items.size() == 0;
  }
  
  public boolean isLargeEnough()
  {
    // Reads the separate count field, not items.size(), so six items with count 5 gives false.
    return count >= 6;
  }
  

  public boolean flag;
  public Vector items = new Vector<>();
  public int count;
}
