package unnamed;

/**
 * A view that has the input focus in the game window.
 */
public class View {
}
