package unnamed;

/**
 * Checks a text field's text when an edit ends, in place of clamping it to its range.
 */
public interface InputValidator {
    void update(Button field);

    /** A field cleared: Updater's other hook; no edit clears a field, so nothing calls it yet. */
    void clear(Button field);
}
