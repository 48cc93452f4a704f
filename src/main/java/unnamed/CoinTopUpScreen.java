package unnamed;

import unnamed.Buffer2;
import unnamed.TileGrid2;
import unnamed.TextLayout;

public class CoinTopUpScreen extends Buffer2 {
   public byte mode;
   
   public String text = "";
   
   public CoinTopUpScreen (int x, int y, int w, String background, Container bounds, int titleTextId, int padding, int mode) {
      super(x, y, w, background, bounds, 0, 2);
      spacing = 8;
      // Narrowed to byte, so values outside -128..127 wrap.
      this.mode = (byte)mode;
      grid = new TileGrid2((byte)0, 5, 2, gridSize - 10 - 22, 
              gridPadding - 4, 
              gridSize, 0);
   }
   
   @Override
   public void init() {
      super.init();
      // Set once at init; draw formats the amount again and never reads text.
      text = TextRenderer.format(this.getCoinAmount());
   }
   
   @Override
   public void draw (Canvas canvas) {
      renderer.drawGrid(canvas, 305, 0, 0, 2, gridSize, gridPadding * 2 - 6);
      super.draw(canvas);
      
      // The line and label are drawn only when entity is not Selectable.
      if (!(entity instanceof Selectable)){
         drawLine(canvas, entity.x2 + offsetX2, entity.y2 + offsetY2);
         int color = 0;
         String name = "";

         // Modes 0 to 4 set a label and color; any other mode returns here, after the grid and
         // base screen are already drawn, leaving no label.
         switch (mode) {
            case 0:
               name  =TextRenderer.format(this.getCoinAmount()) + " " + Labels.texts[2];
               color = -3089954;
               break;
            case 1:
               name  =TextRenderer.format(this.getCoinAmount()) + " " + Labels.texts[3];
               color = -3089954;
               break;
            case 2:
               name  =TextRenderer.format(this.getCoinAmount()) + " " + Labels.texts[0];
               color = -2560;
               break;
            case 3:
               name  =TextRenderer.format(this.getCoinAmount()) + " " + Labels.texts[1];
               color = -2560;
               break;
			   case 4:
               // Amounts below 1000 show a red input prompt in place of the amount.
               if(this.getCoinAmount()>=1000) {
			      name="Nạp sẽ nhận được: " + TextRenderer.format(this.getCoinAmount()) + " Coin";
			      color = Texts.color("f8ff00");}
			   else {
			   name = "Nhập số coin muốn nạp.";
			   color = Texts.color("ff0000");
			   
			   }
			   break;
            default:
               return;
         }

         TextLayout.draw(TextLayout.defaultLayout, canvas, name, 5, 30, 0, color, 0xFF000000);
      }
   }
}
