package unnamed;

public class BackgroundCacheLoader extends XYEntity {

	public static MenuScreen4 buildMenu(Theme theme, int x, int y, int round, Style style)
	{
		// Without a style no menu is built and nothing is registered with the theme, so callers
		// must handle null.
		if (style == null)
		{
			return null;
		}
		
		GameHost g = new GameHost(x, y, 1044, theme, style);
		
		  // keep the menu inside the bounds of the root
		  if(g.left > Constants.root().height-g.height-theme.left)
		  {
		     g.left = (short)(x-round-3 -g.height);
		  }
		  else if (g.left < x-(round/2))
		  {
		  	int height = g.height + 3; 
		    g.left = (short) (x-height); 
		  }
		  // Whichever branch ran above, left never ends below -theme.left.
		  if(g.left< -theme.left)
		    g.left = (short) -theme.left;
		  
		  if(g.right > Constants.root().width-g.bottom-theme.right)
		     g.right = (short) (Constants.root().width-g.bottom-theme.right);
		  MenuScreen4 gm = new MenuScreen4(x-32, y +32, g);
		  
		  theme.addMenu(gm);
		  
		return gm;
	}	

			public static void layoutAll(MenuContext context, int x, int y, Style style, boolean drop)
			{
			layoutItems(context, x, y, style, drop, false, -1, null);
			}
	   
}
