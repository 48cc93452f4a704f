package unnamed;

/** The tab strip's state: the tab shown by the tabbed account dialog. */
public class TabView {

    public static int selectedTab;
}
