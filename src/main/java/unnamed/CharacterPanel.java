package unnamed;

/**
 * The character panel a message menu (ItemMenu) is opened from: its state (5 while an item can be
 * used), its slots (slot 2 holds the item's definition index), and the character's level and power.
 */
public class CharacterPanel extends BackgroundCacheLoader {

    public int state;
    public HitRegion[] slots = new HitRegion[3];
    public int level;
    public int power;
}
