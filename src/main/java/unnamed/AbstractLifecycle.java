package unnamed;

import com.badlogic.gdx.math.Vector2;

public abstract class AbstractLifecycle
    extends ScreenScaler
{
    /** The game area's width and height in display pixels. */
    public int areaWidth, areaHeight;
    public GameArea gameArea;
    public GridView gridView;
    public Session session;
    public PointerInput pointerInput;
    public GameView gameView;

    /** Lays the game out for the area's size. */
    public abstract void refresh();

    public void start()
    {
        try
        {
            this.areaWidth = GameContext.display.getWidth();

            this.areaHeight =
                GameContext.display.getHeight();

            Vector2 sz = new Vector2();

            int w = (int) sz.x;
            int h = (int) sz.y;
            // This shrinks areaWidth itself by twice w, and width takes the shrunk value. For
            // example, width 800 and w 10 leave 780 in both.
            int width = this.areaWidth -= w * 2;

            (this.gameArea =
                new GameArea(width, this.areaHeight))
                .setEnabled(true,
                    this.areaWidth, this.areaHeight);

            this.refresh();

            this.gridView = new GridView(this);
            GridView.init();

            // Both sizes are scaled by the screen mode's width/height ratio.
            Session session =
                new Session(Layer.BASE,

                    this.areaWidth
                        * Screen.get().getWidth()
                        / Screen.get().height
                        - this.areaWidth
                        % Screen.get().height,

                    this.areaHeight
                        * Screen.get().getWidth()
                        / Screen.get().height
                        - this.areaHeight
                        % Screen.get().height,

                    this.gameArea);
            // The multiplication runs before the integer division, so the ratio is not cut to a
            // whole number first. For example, 780 at 1280x720 gives 1386 - 60 = 1326.
            this.session = session;

            session.width = w;
            session.height = h;
            this.pointerInput =
                new PointerInput(session, this.gridView
                    .getTiles());
            (this.gameView = new GameView())
                .add(new KeyCodeMapper(this, -w, 0));
            this.gameView.add(this.pointerInput);

            GameContext.frame.setContent(this.gameView);
            GameContext.frame.setVisible(true);
            GameContext.frame.setFocusable(true);

        }

        catch (Exception e)
        {
            // Any exception is only logged and start returns normally. Fields assigned before the
            // failure stay set, and the frame may never be shown.
            Log.error(e);
        }
    }

}
