package unnamed;

public class ScreenUpdater extends BaseScreen {

    /** Steps and draws the frame loop; tells the game view, the world, the notices, the HUD, the menu button and the controller. */
    public ScreenUpdater(BaseLoop stage, BaseController navigator) {
        this.stage = stage;
        this.navigator = navigator;
        gameScreen = GameScreen.getInstance();
        boardClear = Scene.getInstance();
        events = RecentHistory.getInstance();
        hud = HudRenderer.current();
        buttons = (BackgroundCacheLoader) gameScreen.components.firstElement();
    }

    @Override
    public void update() {
        // Set when both tracked tiles match the fixed tile codes 26 and 27.
        boolean flag = sideTile == TileGrid.instance().get(26) && insideTile == TileGrid.instance().get(27);
        gameScreen.setFlag(flag);
        
        // Only a GameScreen as the current screen counts as in play, and every part below takes that
        // same flag.
        boolean inPlay = ScreenStack.getInstance().top() instanceof GameScreen;
        boardClear.setFlag(inPlay);
        gameScreen.setFlag(inPlay);
        events.setFlag(inPlay);
        hud.setFlag(inPlay);
        buttons.setFlag(inPlay);
        navigator.setInPlay(inPlay);
    }
}
