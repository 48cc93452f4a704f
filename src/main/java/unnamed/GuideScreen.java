package unnamed;

/** The guide screen the system menu opens: a box with its title and a close key. */
public class GuideScreen extends ScreenView {

    public GuideScreen(ScreenStack stack) {
        super(Texts.guideTitle, stack);
    }
}
