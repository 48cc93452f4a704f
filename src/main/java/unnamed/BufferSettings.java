package unnamed;

/** The settings a ClickableItem is built with; it keeps them and reads none. */
public class BufferSettings {
}
