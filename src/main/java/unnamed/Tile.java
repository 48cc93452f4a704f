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
        this.index = index;
        this.label = label;
        this.count = count;
        this.scale = Atlas.load(index, font, label).scale + Screen.metrics().scale();
    }
}
