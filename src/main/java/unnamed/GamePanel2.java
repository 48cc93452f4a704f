package unnamed;

import java.util.Vector;

public class GamePanel2
  extends ScreenBase {
  public Button exitButton;
  public Button startButton;

  public GamePanel2(final Context2 context) {
    this.columns = 2;
    this.context = context;
    this.loaded = false;
    this.setSize(200,
                 120);
    this.exitButton = this.createButton(60,
                                        40, 100, "", this, 0, 0);
    this.exitButton.index = 12;
    this.startButton = this.createButton(60,
                                         65, 100, "", this, 0, 0);

    this.startButton.index = 3;
    this.startButton.setEnabled(true);
    this.addComponent(Resources.panelTitle,
                      100);
  }

  @Override
  public Vector createItems() {
    // The base list is dropped; a single item spanning the panel's width and height is returned
    // instead.
    super.createItems();
    final Vector items = new Vector();
    items.addElement(new Item3(0, 0,
                               0,
                               this.width,
                               this.height, this.tooltip, this));
    return items;
  }

  @Override
  public void onItemClick(final Item3 item,
                          final int n,
                          final int n2) {
    try {
      if (item.type == 100) {
        // Send the values of both buttons
        final Codec e = Codec.create((byte) -106);
        // Exit button value goes first, then start button value; whoever reads this message must
        // take the two ints in the same order.
        e.writeInt(this.exitButton.getValue());
        e.writeInt(this.startButton.getValue());
        e.flush();

      }
    } catch (Exception ignored) {
    }
  }



  @Override
  public void paint(Graphics g) {
    drawImage(g, paintX, paintY, width, height, Resources.panelImage, (byte) 2, true);
    // Text sits 20 below the panel height, e.g. y = 140 for a height of 120.
    TextRenderer.drawString(TextRenderer.currentText, g, Resources.font, 10, this.getHeight()+20, 0, -1,-16777216);


  }



  @Override
  public void onEvent(final int n,
                      final Object o,
                      final EventSource source) {
  }

  @Override
  public void onResize() {
  }



}
