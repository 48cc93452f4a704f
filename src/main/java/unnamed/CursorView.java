package unnamed;

/**
 * A view that draws its own pointer, so the frame loop draws none over it.
 */
public class CursorView extends View {
}
