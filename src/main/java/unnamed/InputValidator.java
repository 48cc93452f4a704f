package unnamed;

/**
 * Checks a text field's text when an edit ends, in place of clamping it to its range.
 */
public interface InputValidator {
    void validate(Buffer2 field);
}
