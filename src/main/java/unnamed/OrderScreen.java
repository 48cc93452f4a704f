package unnamed;

/** The orders screen, over which the tutorial's step 11 points at an item's action popup. */
public class OrderScreen extends BackgroundCacheLoader {
}
