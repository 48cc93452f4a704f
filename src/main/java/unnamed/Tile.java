package unnamed;

public class Tile {

    public int index;
    public float scale;
    public String label;
    public int count;

    public Tile(int index, int size) {
        this.index = index;
        // The factor is size plus two, so size 0 still scales by twice the screen scale.
        this.scale = (size + 2) * Screen.metrics().scale();
    }

    public Tile(int index, TextRenderer font, String label, int count) {
        this.label = label;
        this.count = count;
        this.scale = Atlas.load(index, font, label).scale + Screen.metrics().scale();
    }
    /** On an upgrade screen: what the tile adds to the total, and the options it shows in rows. */
    public int weight;
    public ItemOption[] sprites = new ItemOption[0];

    public int getWeight() {
        return weight;
    }

    public ItemOption[] getSprites() {
        return sprites;
    }
}
