package unnamed;

public class ScreenUpdater extends BaseScreen {
    @Override
    public void update() {
        // Set when both tracked tiles match the fixed tile codes 26 and 27.
        boolean flag = sideTile == Tiles.instance().get(26) && insideTile == Tiles.instance().get(27);
        gameScreen.setFlag(flag);
        
        // Only a Game as the current screen counts as in play, and every part below takes that
        // same flag.
        boolean inPlay = Screens.instance().current instanceof Game;
        boardClear.setFlag(inPlay);
        gameScreen.setFlag(inPlay);
        events.setFlag(inPlay);
        hud.setFlag(inPlay);
        buttons.setFlag(inPlay);
        navigator.setInPlay(inPlay);
    }
}
