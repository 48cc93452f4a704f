package unnamed;

/**
 * The listener of option rows: a checkbox row (TextRow) toggled, a radio row (MessageScreen)
 * checked in its group.
 */
public interface TextStyle {
    void onToggle(int id, boolean selected, TextRow row);

    void refreshEntities(int id, EntityList group, MessageScreen row);
}
