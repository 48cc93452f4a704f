package unnamed;

/** What a quantity chooser (MainMenuScreen) is for: the most it allows and the screen it opens with the count. */
public class ScreenData {

    public int limit;
    public BackgroundCacheLoader target;
    /** The count chosen last. */
    public int count;

    public int getLimit() {
        return limit;
    }
}
