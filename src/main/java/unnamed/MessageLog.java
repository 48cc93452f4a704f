package unnamed;

import java.util.Vector;

/** The game's message log: each message with its colour, newest last. */
public class MessageLog {

    private static final MessageLog instance = new MessageLog();

    public final Vector<String> messages = new Vector<>();
    public final Vector<Integer> colors = new Vector<>();

    public static MessageLog getInstance() {
        return instance;
    }

    public void addMessage(String text, int color) {
        messages.addElement(text);
        colors.addElement(color);
    }
}
