package unnamed;

/** The game menu the system menu opens over the game view: a box with its title and a close key. */
public class GameMenuScreen extends ScreenView {

    public GameMenuScreen(GameScreen game) {
        super(Texts.gameMenuTitle, game.context);
    }
}
