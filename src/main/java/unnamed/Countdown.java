package unnamed;

import com.badlogic.gdx.math.GridPoint3;

public class Countdown
{
	public CountdownListener listener;
	public GridPoint3 timer;
	public RecordItem item;
	public int remaining;
	public Countdown(RecordItem item, CountdownListener listener) {
		this.item = item;
		this.listener = listener;
		// Type 36 counts 50 steps and gets a timer; other types count 20 and leave timer null.
		if (item.type == 36) {
			remaining = 50;
			timer = new GridPoint3(390, 0, -18);
		} else {
			remaining = 20;
		}
	}
	
	// Moves the timer's point one step along: by z on y.
	public void release() {
		if (timer != null) {
			timer.y += timer.z;
		}
	}

	// Counts down one step; true once nothing is left.
	public boolean isExpired() {
		return --remaining <= 0;
	}

}
