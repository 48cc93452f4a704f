package unnamed;

/**
 * A touch gesture, handed to a controller's handleGesture.
 */
public class Gesture {
}
