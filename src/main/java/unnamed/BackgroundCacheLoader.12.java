package unnamed;

public class BackgroundCacheLoader
  extends XYEntity
{
  
  // Draws a framed box: tiled fill, tiled edges and the four corner images.
  public void drawFrame(RenderContext ctx, int x, int y, int width, int height, int fillImage, int cornerImage, int edgeImage, int insetX, int insetY)
  {
    // Saved so the origin set for this box can be undone afterwards.
    int savedX = ctx.originX;
    int savedY = ctx.originY;
    
    ctx.setOrigin(x, y);
    
    // The fill is inset by insetX and insetY on every side, e.g. width 100 with insetX 4 gives 92.
    ImageTiler.tileImage(ctx, fillImage, 0, insetX, insetY, width - insetX * 2, height - insetY * 2);

    // top and bottom edges
    int edgeLength = width - 12;
    // Edges start 6 px in and are 20 px thick; width - 12 leaves 6 px at each end for the corners,
    // e.g. width 100 gives 88.
    ImageTiler.tileImage(ctx, edgeImage, 0, 6, 0, edgeLength, 20);
    ImageTiler.tileImage(ctx, edgeImage, 180, 6, height - 20, edgeLength, 20);

    // left and right edges
    int sideLength = height - 12;
    ImageTiler.tileImage(ctx, edgeImage, -90, 0, 6, 20, sideLength);
    ImageTiler.tileImage(ctx, edgeImage, 90, width - 20, 6, 20, sideLength);

    // corners
    SpriteDrawer.drawImage(ctx, cornerImage, 0, 0.0F, 0.0F, 20);

    float right = width;
    SpriteDrawer.drawImage(ctx, cornerImage, -360, right, 0.0F, 24);

    float bottom = height;
    SpriteDrawer.drawImage(ctx, cornerImage, -180, 0.0F, bottom, 36);
    SpriteDrawer.drawImage(ctx, cornerImage, 180, right, bottom, 40);

    restoreOrigin(ctx, savedX, savedY);
  }
  
  public void drawPanel(RenderContext ctx, int x, int y, int width, int height, int fillImage, int cornerImage, int edgeImage)
  {
    int savedX = ctx.originX;
    int savedY = ctx.originY;

    ctx.setOrigin(0, 0);

    int innerWidth = width - 3;
    int innerHeight = height - 3;

    ImageTiler.tileImage(ctx, fillImage, 0, 2, 2, innerWidth, innerHeight);

    ctx.setColor(-11657441);

    ctx.drawRect(0, 0, width - 1, height - 1);

    ctx.setColor(-9490898);

    restoreOrigin(ctx, savedX, savedY);

    ctx.drawRect(1, 1, innerWidth, innerHeight);
  }
}
