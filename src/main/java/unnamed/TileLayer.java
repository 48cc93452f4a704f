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

    public final Tile getTile() {
        return TileGrid.getInstance().tiles[tileIndex];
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
    public void draw(Graphics g) {
    }

    public void renderChildren(Graphics g, int x, int y) {
        if(!isEmpty()) {
            for(int i = 0; i < children.size(); i++) {
                ((LayerElement)children.elementAt(i)).render(g, x, y);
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
    public void drawIfVisible(Graphics g) {
        if(!isEmpty() && getMaxY() <= 0) {
            for(int i = 0; i < children.size(); i++) {
                ((LayerElement)children.elementAt(i)).render(g, 0, 0);
            }
        }
    }

}
