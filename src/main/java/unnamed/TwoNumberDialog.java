package unnamed;

import java.util.Vector;

public class TwoNumberDialog
  extends BackgroundCacheLoader {
  public Button exitButton;
  public Button startButton;

  public TwoNumberDialog(final ScreenStack context) {
    this.kind = 2;
    this.context = context;
    this.flag = false;
    this.setSize(200,
                 120);
    this.exitButton = this.createButton(60,
                                        40, 100, "", this, 0, 0);
    this.exitButton.setText("12");
    this.startButton = this.createButton(60,
                                         65, 100, "", this, 0, 0);

    this.startButton.setText("3");
    this.startButton.setEnabled(true);
    // The 100 passed here is the item index that onItemClick checks before sending, so the two
    // values must stay in step.
    this.addButton(Texts.panelButtonLabel,
                      100);
  }

  @Override
  public Vector createItems() {
    // Only the single full-size region built below is returned; the vector built by the superclass
    // call is not added to it.
    super.createItems();
    final Vector items = new Vector();
    items.addElement(new HitRegion(0, 0,
                               0,
                               this.width,
                               this.height, null, this));
    return items;
  }

  @Override
  public void onItemClick(final HitRegion item,
                          final int n,
                          final int n2) {
    try {
      // Clicks on any other index, including the full-dialog region, do nothing.
      if (item.index == 100) {
        // Send the values of both buttons
        final Packet e = Packet.create((byte) -106);
        // The exit button's value is written before the start button's, so a reader must take the
        // two ints in that order.
        e.writeInt(this.exitButton.getValue());
        e.writeInt(this.startButton.getValue());
        // Any exception while building or sending the packet is swallowed, so a failed send leaves
        // no trace.
        e.flush();

      }
    } catch (Exception ignored) {
    }
  }



  @Override
  public void paint(Canvas g) {
    drawBackground(g, 0, 0, width, height, Texts.panelTitle, (byte) 2, true);
    TextRenderer.drawString(TextRenderer.defaultFont, g, Texts.panelText, 10, this.height+20, 0, -1,-16777216);


      // the buttons and fields over the dialog
      paintComponents(g);
  }



  /**
   * Events are ignored; the dialog reacts only through onItemClick.
   */
  @Override
  public void onEvent(final int n,
                      final Object o,
                      final HitRegion source) {
  }

  public void onResize() {
  }



}
