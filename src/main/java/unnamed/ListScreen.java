package unnamed;

/** The list screen the system menu opens: a box with its title and a close key. */
public class ListScreen extends ScreenView {

    public ListScreen(ScreenStack stack) {
        super(Texts.listTitle, stack);
    }
}
