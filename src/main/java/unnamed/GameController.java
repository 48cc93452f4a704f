package unnamed;

/** Takes the text a player submits (GamePanel) and holds it for the game until it is reset. */
public class GameController {

    public static String input;

    public static void reset() {
        input = null;
    }

    public static void handleInput(String text) {
        input = text;
    }
}
