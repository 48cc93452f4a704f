package unnamed;

import unnamed.Button;

/**
 * A number field for a coin amount (mode 2 of Button), with a line under it that names the
 * amount in a currency (mode 0 to 3) or, for a top-up (mode 4), what it buys.
 */
public class CoinAmountField extends Button {
   /** The inset of the text, and the scroller of the text area. */
   public int spacing;
   public Scroller grid;

   public byte mode;
   
   public String text = "";
   
   public CoinAmountField (int x, int y, int w, String hint, BackgroundCacheLoader owner, int titleTextId, int padding, int mode) {
      super(x, y, w, hint, owner, 0, 2);
      spacing = 8;
      // Narrowed to byte, so values outside -128..127 wrap.
      this.mode = (byte)mode;
      grid = new Scroller((byte)0, 5, 2, width - 10 - 22, 
              height - 4, 
              width, 0);
   }
   
   public void init() {
      // Set once at init; draw formats the amount again and never reads text.
      text = Texts.formatNumber(this.getValue());
   }
   
   @Override
   public void paint (Canvas canvas) {
      Draw.fillBar(canvas, 305, 0, x, y + 2, width, height * 2 - 6);
      super.paint(canvas);
      
      // The line and label are drawn only when entity is not Selectable.
      if (!(source instanceof Selectable)){
         // the label's origin is the field's corner, as the canvas stands when the owner paints it
         int ownerX = canvas.translateX, ownerY = canvas.translateY;
         translateTo(canvas, ownerX + x, ownerY + y);
         int color = 0;
         String line = "";

         // Modes 0 to 4 set a label and color; any other mode returns here, after the grid and
         // base screen are already drawn, leaving no label.
         switch (mode) {
            case 0:
               line  =Texts.formatNumber(this.getValue()) + " " + Resources.labels[2];
               color = -3089954;
               break;
            case 1:
               line  =Texts.formatNumber(this.getValue()) + " " + Resources.labels[3];
               color = -3089954;
               break;
            case 2:
               line  =Texts.formatNumber(this.getValue()) + " " + Resources.labels[0];
               color = -2560;
               break;
            case 3:
               line  =Texts.formatNumber(this.getValue()) + " " + Resources.labels[1];
               color = -2560;
               break;
			   case 4:
               // Amounts below 1000 show a red input prompt in place of the amount.
               if(this.getValue()>=1000) {
			      line="Nạp sẽ nhận được: " + Texts.formatNumber(this.getValue()) + " Coin";
			      color = Texts.color("f8ff00");}
			   else {
			   line = "Nhập số coin muốn nạp.";
			   color = Texts.color("ff0000");
			   
			   }
			   break;
            default:
               return;
         }

         TextRenderer.drawString(TextRenderer.defaultFont, canvas, line, 5, 30, 0, color, 0xFF000000);
         translateTo(canvas, ownerX, ownerY);
      }
   }
}
