package unnamed;

/** Told about a Countdown; the Countdown only keeps it. */
public interface CountdownListener {
}
