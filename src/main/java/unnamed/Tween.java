package unnamed;

/** A sprite renderer's camera or focus move: each refresh moves its figure one step (dx, dy) until no steps are left. */
public class Tween {
	public WorldBlock target;
	public int dx, dy, steps;

	public void refresh() {
		if (steps > 0) {
			target.x += dx;
			target.y += dy;
			steps--;
		}
	}

	public boolean isActive() {
		return steps > 0;
	}
}
