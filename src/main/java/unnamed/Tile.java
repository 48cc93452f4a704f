package unnamed;

public class Tile {

    public int index;
    public float scale;
    public String label;
    public int count;

    public Tile(int index, int size) {
        this.index = index;
        // The factor is size plus two, so size 0 still scales by twice finish().
        this.scale = (size + 2) * Registry.build().finish();
    }

    public Tile(int index, FontAsset font, String label, int count) {
        this.label = label;
        this.count = count;
        this.scale = Atlas.load(index, font, label).scale + Registry.build().finish();
    }
}
