package unnamed;

/** The paint a grid renderer holds (GridRenderer.paint); nothing reads a member of it. */
public class Paint {
}
