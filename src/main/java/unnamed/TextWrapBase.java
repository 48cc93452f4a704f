package unnamed;

/**
 * An input method's state: the text field it types into (field), the key waiting to be typed
 * (-1 none), the word before the caret (nextText, from wordStart), the mode (0 with tone keys, 1
 * plain), and the sentence-start flags.
 */
public class TextWrapBase {

    /** Hears that the text changed, when done is set. */
    public interface Listener {
        void onTextChanged(boolean changed);
    }

    public Button field;
    public int pendingKey = -1;
    public String nextText = "";
    public int wordStart, inputMode, separatorCode;
    public boolean blocked, capitalizeNext, done;
    /** The keyboard typing through this. */
    public KeyboardScreen owner;

    public void layoutText() {
    }
}
