package unnamed;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

public abstract class BaseScreen implements Lifecycle {
  @Override
  public void update(float delta) {
    setUpdating(true);
    // frame step is capped at 1/30 s
    stage.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
    stage.draw();
  }

  @Override
  public void drawFrame() {
    Host host = Host.current();
    host.ready = true;
    host.render();
    // Screens get onHide in reverse list order, from the last index down to zero.
    if (ScreenStack.getInstance().screens.size() > 0)
      for (int i = ScreenStack.getInstance().screens.size() - 1; i >= 0; i--) {
        ((BackgroundCacheLoader) ScreenStack.getInstance().screens.get(i)).onHide();
      }
    if (Gdx.app.getType() != Application.ApplicationType.Desktop) {
      mobileMode = true;
      // Every non-desktop platform except iOS starts a ScreenTask thread.
      if (Gdx.app.getType() != Application.ApplicationType.iOS)
        new Thread(new ScreenTask(this)).start();
    }
  }

  /** The frame loop the screen steps and draws, its stage. */
  public BaseLoop stage;

  /** Set while the screen steps its stage; mobileMode once it is hidden on a phone or tablet. */
  public boolean updating, mobileMode;

  public void setUpdating(boolean updating) {
    this.updating = updating;
  }

  /** The screen's own step, once a tick of the frame loop. */
  public abstract void update();

  /** The tiles tracked on the shown stack's hit grid. */
  public HitRegion sideTile, insideTile;

  /** The parts of the game view told whether the game is in play, and the controller. */
  public BackgroundCacheLoader gameScreen, boardClear, events, hud, buttons;
  public BaseController navigator;
}
