package unnamed;

/** The hero's profile the system menu opens: the hero's name and info in a box with a close key. */
public class ProfileScreen extends ScreenView {

    public Object data;

    public ProfileScreen(GameScreen game, Hero hero, Object data) {
        super(hero.name + "\n" + hero.info, game.context);
        this.data = data;
    }
}
