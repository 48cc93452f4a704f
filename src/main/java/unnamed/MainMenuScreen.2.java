package unnamed;

import java.util.Vector;

public class MainMenuScreen extends Screen {

    public Slot slot;

    @Override
    public Vector createItems() {
        super.createItems();
        Vector v = new Vector();
        v.addElement(slot.createItem(1001, this));
        v.addElement(new Item3(0,0,0,labelText, iconRef,hint,this));
        return v;
    }

    @Override
    public void onAction(Item3 item2, int keyCode, int arraySize) {
        switch (item2.id) {
            case 1001:
                // Picks the sprite at the owner's selected index, the same row-major index that
                // onDraw uses.
                detail = SpritePanel.createDetail(item2, this, Screens.getInstance().sprites[item2.owner.selectedIndex]);
                break;
            case 1002:
                this.closeScreen();
        }

    }
    @Override
    public void onDraw(Cell c) {
        drawFrame(c, 0, 0, this.labelText, this.iconRef, 80, 55, 56);
        Graphics.drawBox(Graphics.color, c, Colors.BLACK, 10, 25, 0, -1, -16777216);
        this.drawBorder(c, this.slot);

        for(int i = 0; i < this.slot.rowCount; ++i) {
            for(int j = 0; j < this.slot.columnCount; ++j) {
                if(this.slot.isVisible(j)) {
                    // cellSize is used as both width and height, so the cells are square.
                    int w = this.slot.cellSize;
                    int h = this.slot.columnCount * i;
                    // Row-major index: with columnCount 4, row 2 and column 1 this reads
                    // sprites[9]. The selection test below uses the same formula.
                    Sprite sprite = Screens.getInstance().sprites[h + j];
                    // true for the cell at the selected index
                    SpritePanel.drawSprite(c, j * w, i * w, sprite, this.slot.columnCount * i + j == this.slot.selectedIndex, 54);
                }
            }
        }

        this.refresh(c);
    }


    @Override
    public void onMessage(int type, Object message, Message input) {
    }

    @Override
    public void onShow() {
        this.slot.clear();
    }
}
