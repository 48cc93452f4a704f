package unnamed;

/** The set a world element (ShortcutEntry) was placed from. */
public class EntrySet {
}
