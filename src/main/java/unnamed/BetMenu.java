package unnamed;

import java.util.Vector;

public class BetMenu
  extends Screen
{
  public GameState gameState;
  public Buffer2 buttonItem;
  
  public BetMenu(ComponentStack paramScreen, GameState gs)
  {
    this.gameState = gs;
    this.stage = 2;
    this.context = paramScreen;
    this.active = false;
    
    setSize(180, 112);
    
    addComponent(this.buttonItem = new CoinTopUpScreen(this.screenWidth / 2 - (this.screenWidth / 2 + 40) / 2, this.screenHeight / 2 + -24, 100, "", this,0,2,0));
    
    this.buttonItem.setLocation(this.buttonItem.screenWidth + 30, this.buttonItem.screenHeight);
    this.buttonItem.code = 9;
    addLabel(26, this.screenHeight - 35, "Đặt Cược",this,2907,-8);
    addLabel(this.screenWidth - 86, this.screenHeight - 35, Lang.close,this,2908,-8);

  }
  
  @Override
  public Vector createItems()
  {
    super.createItems();
    Vector localVector = new Vector();
    // A single Bounds spans the whole menu area.
    localVector.addElement(new Bounds(0, 0, 0, this.screenWidth, this.screenHeight, this.itemMode, this));
    
    return localVector;
  }
  
  @Override
  public void onItemClick(Bounds paramj, int paramInt1, int paramInt2)
  {
    switch (paramj.tag)
    {
    
    case 2907: 
      ComponentStack localScreen;
      // Zero and negative amounts are rejected here, before the balance check, so only positive
      // bets can reach the server.
      if (this.buttonItem.getIntValue() <= 0)
      {
        localScreen = App.getInstance().stack;
        localScreen.showMessage(Lang.invalidBet, -65536);
      }
      else
      {
        // The comparison is inclusive, so a bet equal to the whole balance is accepted.
        if (this.buttonItem.getIntValue() <= Player.getCurrent().money) {
          try
          {
            // send the entered bet to the server
            Packet data = new Packet((byte) 122);
                // Fields are written in this fixed order: sub-command byte, game id as a byte,
                // then the bet as an int.
                data.writeByte(101);
                data.writeByte(this.gameState.gameId);
                data.writeInt(this.buttonItem.getIntValue());
                data.send();
            
          }
          catch (Exception localException) {}
        } else {
          localScreen = App.getInstance().stack;
          localScreen.showMessage("Bạn không đủ bạc để đặt cược",
            -65536);
        }
      }
      break;
    // The close label does nothing beyond the shared refreshLayout call below.
    case 2908:
      break;
    default:
      // Unknown tags return here and so skip refreshLayout.
      return;
    }
    refreshLayout();
  }
  
  @Override
  public void onDraw(DrawContext paramComponent)
  {
    drawFrame(paramComponent, 0, 0, this.screenWidth, this.screenHeight, 80, 55, 56);
    
    Painter.drawBox(Painter.font, paramComponent, "Từ "+Util.formatMoney(this.gameState.fromValue)+ " đến "+ Util.formatMoney(this.gameState.toValue),
      this.screenWidth / 2, this.screenHeight / 2 - 40, 2, -2560, -16777216);
    Painter.drawBox(Painter.font, paramComponent, "Nhập số bạc muốn đặt cược:",
        this.screenWidth / 2, this.screenHeight / 2 - 30, 2, -1, -16777216);
  }
  
  @Override
  public void onEvent(int paramInt, Object paramObject, Widget paramComponent) {}
  
  @Override
  public void onUpdate() {}
}
