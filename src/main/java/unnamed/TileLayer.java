package unnamed;

public class TileLayer extends TileBase
{
    @Override
    public int getMinX() {
        // Integer division drops the remainder of an odd margin: width 10 and margin 5 give 8 to
        // 12.
        return width-margin/2;
    }

    @Override
    public int getMaxX() {
        return width+margin/2;
    }

    public final void setTile(int tileIndex, int x, int y, int flags) {
        // Only the low 8 bits survive the byte cast, so flags of 256 leave the layer empty.
        tileFlags = (byte)flags;
        // Indices above 32767 wrap negative in the short cast.
        this.tileIndex = (short)tileIndex;
        setPosition(x, y);
    }

    public final HitRegion getTile() {
        return TileGrid.instance().tiles[tileIndex];
    }

    // Without flags the layer has no children to render.
    public boolean isEmpty() {
        return tileFlags == 0;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public void draw(Canvas g) {
    }

    public void renderChildren(Canvas g, int x, int y) {
        if(!isEmpty()) {
            for(int i = 0; i < children.size(); i++) {
                ((Item)children.elementAt(i)).draw(g, x, y, AppHolder.get());
            }
        }
    }

    @Override
    public int getMaxY() {
        return height+offsetY/2;
    }

    @Override
    public String getLabel() {
        return null;
    }

    @Override
    public void drawIfVisible(Canvas g) {
        if(!isEmpty() && getMaxY() <= 0) {
            for(int i = 0; i < children.size(); i++) {
                ((Item)children.elementAt(i)).draw(g, 0, 0, AppHolder.get());
            }
        }
    }


    /** A TileMap's layer: its tile, flags and position (as setTile), and the display size it covers; index and count place it among the map's layers. */
    public TileLayer(int tileIndex, int flags, int x, int y, int index, int count, int width, int height) {
        setTile(tileIndex, x, y, flags);
        this.width = width;
        this.height = height;
    }

    /** The map draws each layer every frame: its children at the layer's position. */
    public void render(Canvas g) {
        renderChildren(g, x, y);
    }

    public void dispose() {
        children.removeAllElements();
    }
}
