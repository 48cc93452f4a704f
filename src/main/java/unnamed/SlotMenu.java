/*
 * Builds a chooser menu from the first panel's cells, keeping each entry's cell index in indices,
 * and adds one item per slot when mode is 0.
 */
package unnamed;

import java.util.Vector;

public class SlotMenu extends Base {

  // Clears the remembered index of every slot and moves the cursor to the given index.
  private void resetCursor(Cursor cursor, int index) {
    for (int i = 0; i < slots.length; i++) {
      slots[i].lastIndex = -1;
    }
    cursor.position = index;
  }

  public void refresh() {
    // Without a first panel no menu is built; the view is only made active.
    if (panels[0] == null) {
      view.setActive(true);
    } else {
      indices.clear();
      // The -1 marks the default entry, so indices stays aligned with strings, whose position 0
      // holds the default title.
      indices.add(Integer.valueOf(-1));
      Entry[] cells = panels[0].getCells();
      Vector titles = new Vector();
      for (int i = 0; i < cells.length; i++) {
        // only cells of kind 8 are offered in the menu
        if (cells[i].getEntry().kind == 8) {
          indices.add(Integer.valueOf(cells[i].getIndex()));
          titles.add(model.getLabelHolder().names[cells[i].getIndex()].title);
        }
      }
      int count = titles.size() + 1;
      String[] strings = new String[count];
      strings[0] = Texts.defaultTitle;
      for (int i = 0; i < titles.size(); i++) {
        strings[i+1] = (String) titles.get(i);
      }

      // With three matching cells count is 4 and all show; with seven, count is 8 and only five
      // show.
      int maxItems = (count > 5) ? 5 : count;
      Arguments arguments = new Arguments(1004, strings);

      view.showMenu(arguments, maxItems);
      view.setSelection(0);
      view.setActive(false);
    }
  }

  @Override
  public Vector buildItems() {
    Vector items = super.buildItems();
    if (getMode() == 0) {
      for (int i = 0; i < slots.length; i++) {
        // Item ids start at 1001, so slot 0 gets 1001.
        items.addElement(slots[i].createItem(i + 1001, this));
      }
    }
    return items;
  }
}
