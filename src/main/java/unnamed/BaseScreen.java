package unnamed;

public abstract class BaseScreen implements Lifecycle {
  @Override
  public void update(float delta) {
    setUpdating(true);
    // frame step is capped at 1/30 s
    stage.act(Math.min(Platform.graphics.getDeltaTime(), 1 / 30f));
    stage.draw();
  }

  @Override
  public void drawFrame() {
    Host host = Host.getInstance();
    host.ready = true;
    host.render();
    // Screens get onHide in reverse list order, from the last index down to zero.
    if (GameContext.getInstance().screens.size() > 0)
      for (int i = GameContext.getInstance().screens.size() - 1; i >= 0; i--) {
        ((Screen) GameContext.getInstance().screens.get(i)).onHide();
      }
    if (Platform.app.getType() != PlatformApp.Type.Desktop) {
      mobileMode = true;
      // Every non-desktop platform except iOS starts a ScreenTask thread.
      if (Platform.app.getType() != PlatformApp.Type.iOS)
        new Thread(new ScreenTask(this)).start();
    }
  }
}
