package unnamed;

/** Distances between entities. */
public class Distances {

	/** The straight-line distance between two points, rounded down. */
	public static int distance(int x1, int y1, int x2, int y2) {
		return (int) Math.sqrt((double) (x2 - x1) * (x2 - x1) + (double) (y2 - y1) * (y2 - y1));
	}
}
