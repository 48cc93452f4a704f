package unnamed;

/** A screen the ranking list opens: a box with its title and a close key. */
public class SecondaryScreen extends ScreenView {

    public SecondaryScreen(ScreenStack context) {
        super(Texts.secondaryScreenText, context);
    }
}
