package unnamed;

/** A screen the ranking list opens: a box with its title and a close key. */
public class Toolbar extends ScreenView {

    public Toolbar(ScreenStack context) {
        super(Texts.toolbarText, context);
    }
}
