package unnamed;

/** Opens the screens a chooser leads to, on the game's shown stack. */
public class ScreenManager {

    public static ScreenStack getScreenStack() {
        return GameContext.getInstance().current;
    }

    /** Gives the target its count and shows it. */
    public static void openScreen(ScreenData data, int count) {
        data.count = count;
        if (data.target != null) {
            getScreenStack().push(data.target);
        }
    }
}
