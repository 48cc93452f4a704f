package unnamed;

import java.util.Vector;

/**
 * The tabbed dialog (AccountMenuScreen's base): a tab strip (one tab a title, ids from tabs.id on)
 * and each tab's components; selectTab shows the chosen tab's components.
 */
public class TabbedDialog extends BackgroundCacheLoader {
    public ArgumentHolder tabs;
    public Vector[] tabItems;

    public TabbedDialog(ScreenStack c) {
        context = c;
    }

    public void initTitle(ArgumentHolder holder, int stripWidth, int tabWidth, int count) {
        tabs = holder;
        tabItems = new Vector[count];
        for (int i = 0; i < count; i++) {
            tabItems[i] = new Vector();
        }
    }

    /** A text field for a tab (addButton puts it on one). */
    public Button createField(int x, int y, int w, String hint, BackgroundCacheLoader owner, int mode) {
        return createButton(x, y, w, hint, owner, mode);
    }

    public void initListProvider(int w, int h) {
        setSize(w, h);
    }

    public void selectTab(int tab) {
        if (tab >= 0 && tab < tabItems.length) {
            TabView.selectedTab = tab;
            components = tabItems[tab];
        }
    }

    /** Puts a component on a tab (taking it off the screen's own list). */
    public void addButton(Button component, int tab) {
        components.removeElement(component);
        tabItems[tab].addElement(component);
    }

    public int getContentHeight() {
        return height - getTitleHeight();
    }

    /** The tab strip's regions, ids tabs.id + tab. */
    public Vector getPages() {
        Vector v = new Vector();
        int w = (width - 10) / tabItems.length;
        for (int i = 0; i < tabItems.length; i++) {
            v.addElement(new HitRegion(tabs.id + i, 5 + i * w, 5, 5 + (i + 1) * w - 2, getTitleHeight(), null, this));
        }
        return v;
    }

    /** A click on a tab shows that tab's components (other regions change nothing). */
    public void onItemSelected(HitRegion item, int x, int y) {
        selectTab(item.index - tabs.id);
    }

    /** The panel and the tab strip, the chosen tab lit. */
    @Override
    public void paint(Canvas g) {
        drawPanel(g, 0, 0, width, height, 80, 55, 56);
        int w = (width - 10) / tabItems.length;
        for (int i = 0; i < tabItems.length; i++) {
            g.setColor(i == TabView.selectedTab ? 0xFF2F6FB0 : 0xFF404040);
            g.fillRect(5 + i * w, 5, w - 2, getTitleHeight() - 5);
            TextRenderer.drawString(TextRenderer.defaultFont, g, tabs.labels[i], 5 + i * w + w / 2, 17, 2, -1);
        }
    }
}
