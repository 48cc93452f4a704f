package unnamed;

import com.badlogic.gdx.math.Vector2;

public abstract class AbstractLifecycle
    extends ScreenScaler
{
    /** The game area's width and height in display pixels. */
    public int cellCount, rowCount;
    public GameArea listenerField;
    public GridView gridView;
    public Session sessionField;
    public PointerInput controllerField;
    public GameView viewField;

    /** Lays the game out for the area's size. */
    public abstract void refresh();

    public void start()
    {
        try
        {
            this.cellCount = GameContext.display.getWidth();

            this.rowCount =
                GameContext.display.getHeight();

            Vector2 sz = new Vector2();

            int w = (int) sz.x;
            int h = (int) sz.y;
            // This shrinks cellCount itself by twice w, and seat takes the shrunk value. For
            // example, width 800 and w 10 leave 780 in both.
            int seat = this.cellCount -= w * 2;

            (this.listenerField =
                new GameArea(seat, this.rowCount))
                .setEnabled(true,
                    this.cellCount, this.rowCount);

            this.refresh();

            this.gridView = new GridView(this);
            GridView.init();

            // Both sizes are scaled by the screen mode's width/height ratio.
            Session session =
                new Session(Layer.BASE,

                    this.cellCount
                        * Screen.get().getWidth()
                        / Screen.get().height
                        - this.cellCount
                        % Screen.get().height,

                    this.rowCount
                        * Screen.get().getWidth()
                        / Screen.get().height
                        - this.rowCount
                        % Screen.get().height,

                    this.listenerField);
            // The multiplication runs before the integer division, so the ratio is not cut to a
            // whole number first. For example, 780 at 1280x720 gives 1386 - 60 = 1326.
            this.sessionField = session;

            session.width = w;
            session.height = h;
            this.controllerField =
                new PointerInput(session, this.gridView
                    .getTiles());
            (this.viewField = new GameView())
                .add(new KeyCodeMapper(this, -w, 0));
            this.viewField.add(this.controllerField);

            GameContext.frame.setContent(this.viewField);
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
