package unnamed;

/**
 * The dialogs' look (Dialogs.defaultTheme); no member is used yet.
 */
public class Theme {
}
