package unnamed;

/**
 * A row of the upgrade screen (TileGridUpdater): the text it shows, whether that text follows the
 * tiles' total, and whether it is waiting for a held tile.
 */
public class RowSprite {
    public boolean dirty, enabled;
    public String text;

    public void setActive(String text) {
        this.text = text;
    }
}
