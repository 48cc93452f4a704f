package unnamed;

/**
 * A screen whose tab bar shows each tab's count beside its label, as "Label (3)".
 */
public class CountedTabScreen extends BackgroundCacheLoader {
}
