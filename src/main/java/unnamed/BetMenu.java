/*
 * Shows a 180 by 112 betting dialog where the player types a coin amount for the game in
 * gameState, checks it against zero and the player's money, and sends it to the server. The
 * constructor lays out the amount field and two buttons whose ids, 2907 and 2908, come back
 * through onItemClick. paint draws the allowed range from gameState and then the components.
 */
package unnamed;

import java.util.Vector;

public class BetMenu
  extends BackgroundCacheLoader
{
  public GameState gameState;
  public Button amountField;
  
  public BetMenu(ScreenStack stack, GameState gameState)
  {
    this.gameState = gameState;
    this.kind = 2;
    this.context = stack;
    this.flag = false;
    
    setSize(180, 112);
    
    // With width 180 and height 112 the field starts at x = 90 - (90 + 40) / 2 = 25 and y = 56 -
    // 24 = 32.
    addComponent(this.amountField = new CoinAmountField(this.width / 2 - (this.width / 2 + 40) / 2, this.height / 2 + -24, 100, "", this,0,2,0));
    
    // This moves the field 30 to the right, so with width 180 it ends at x = 55.
    this.amountField.setPosition(this.amountField.x + 30, this.amountField.y);
    this.amountField.style = 9;
    addButton(26, this.height - 35, "Đặt Cược",this,2907,-8);
    addButton(this.width - 86, this.height - 35, Lang.close,this,2908,-8);

  }
  
  @Override
  public Vector createItems()
  {
    super.createItems();
    Vector items = new Vector();
    // One region spans the whole dialog, so every click reaches onItemClick.
    items.addElement(new HitRegion(0, 0, 0, this.width, this.height, null, this));
    
    return items;
  }
  
  @Override
  public void onItemClick(HitRegion item, int paramInt1, int paramInt2)
  {
    switch (item.index)
    {
    
    case 2907: 
      ScreenStack stack;
      // Zero or negative amounts show a message and are never sent, but the dialog still closes.
      if (this.amountField.getValue() <= 0)
      {
        stack = GameContext.getInstance().current;
        stack.showMessage(Lang.invalidBet, -65536);
      }
      else
      {
        // An amount equal to the player's money is accepted.
        if (this.amountField.getValue() <= Player.getSelf().money) {
          // Any exception while sending is ignored, and the dialog closes as usual.
          try
          {
            // send the entered bet to the server
            Packet packet = new Packet((byte) 122);
                packet.writeByte(101);
                packet.writeByte(this.gameState.gameId);
                packet.writeInt(this.amountField.getValue());
                packet.send();
            
          }
          catch (Exception ignored) {}
        } else {
          stack = GameContext.getInstance().current;
          stack.showMessage("Bạn không đủ bạc để đặt cược",
            -65536);
        }
      }
      break;
    case 2908:
      break;
    // Other ids return before close(), so only the two buttons dismiss the dialog.
    default:
      return;
    }
    close();
  }
  
  @Override
  public void paint(Canvas g)
  {
    drawFrame(g, 0, 0, this.width, this.height, 80, 55, 56);
    
    TextRenderer.drawString(TextRenderer.defaultFont, g, "Từ "+Util.formatMoney(this.gameState.fromValue)+ " đến "+ Util.formatMoney(this.gameState.toValue),
      this.width / 2, this.height / 2 - 40, 2, -2560, -16777216);
    TextRenderer.drawString(TextRenderer.defaultFont, g, "Nhập số bạc muốn đặt cược:",
        this.width / 2, this.height / 2 - 30, 2, -1, -16777216);
      // the buttons and fields over the dialog
      paintComponents(g);
  }
  
  @Override
  public void onEvent(int paramInt, Object paramObject, HitRegion paramComponent) {}
  
  @Override
  public void update() {}
}
