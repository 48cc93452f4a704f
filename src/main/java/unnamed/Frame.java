package unnamed;

public class Frame {
	public BackgroundCacheLoader loader;
	public int step;
	public int remainder;
	public byte kind;
	public byte phase;
	public int index;
	public int limit;
	
	public Frame(BackgroundCacheLoader loader, byte kind, int target) {
		this.loader = loader;
		this.kind = kind;
		this.index = target;
		this.limit = target;
	}
	
	public void start(int target) {
		step = 0;
		remainder = 0;
		phase = 0;
		index = target;
		limit = target;
	}

	// Moves the selected value a quarter of the way toward limit, keeping the
	// fractional remainder (in sixteenths) in remainder. Returns true once a
	// running move has reached its target.
	public boolean advance() {
		switch(kind) {
		case 0: 
			if(loader.x == limit) {
				// On arrival, a nonzero index that differs from limit becomes the new target, so
				// the value then moves back toward index.
				if(index == 0 || index == limit) {
					if(phase > 0) phase = 2;
				} else limit = index;
			} else {
				// Example: limit 10, value 0 gives step 40, so the value moves 2 and 8
				// sixteenths carry over. With a negative gap the shift rounds down and the mask
				// keeps the carry in 0..15.
				step = (limit - loader.x) << 2;
				int total = remainder + step;
				loader.x += total >> 4;
				remainder = total & 0xF;
				phase = 1;
			}
			break;
		case 1:
			if(loader.y == limit) {
				if(index == 0 || index == limit) {
					if(phase > 0) phase = 2;
				} else limit = index;
			} else {
				step = (limit - loader.y) << 2;
				int total = remainder + step;
				loader.y += total >> 4;
				remainder = total & 0xF;
				phase = 1;
			}
			break;
		case 2:
			if(loader.position == limit) {
				if(phase > 0) phase = 2;
			} else {
				step = (limit - loader.position) << 2;
				int total = remainder + step;
				loader.position += total >> 4;
				remainder = total & 0xF;
				phase = 1;
			}
			break;
		case 3:
			if(loader.cursor == limit) {
				if(phase > 0) phase = 2;
			} else {
				step = (limit - loader.cursor) << 2;
				int total = remainder + step;
				loader.cursor += total >> 4;
				remainder = total & 0xF;
				phase = 1;
			}
			break;
		}
		// Arrival is reported once, then phase returns to 0, so later calls return false.
		if(phase == 2) {
			phase = 0;
			return true;
		}
		return false;
	}

	// True while the selected value has not reached limit or a move is running.
	public boolean isReady() {
		switch(kind) {
		case 0: 
			if(loader.x != limit) return true;
			break;
		case 1:
			if(loader.y != limit) return true;
			break;
		case 2:
			if(loader.position != limit) return true;
			break;
		case 3:
			if(loader.cursor != limit) return true;
			break;
		}
		return phase == 1;
	}
}
