package unnamed;

/** The info screen the system menu opens: a box with its title and a close key. */
public class InfoScreen extends ScreenView {

    public InfoScreen(ScreenStack stack) {
        super(Texts.infoTitle, stack);
    }
}
