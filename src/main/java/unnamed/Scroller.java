/*
 * Tracks a one-axis scrolling list of equal-sized items, vertical when orientation is 1 and
 * horizontal when 0, and turns touch input into scrolling and item clicks. setItems works out the
 * pixel scroll limits. One gesture runs press, dragBy, onClick and onRelease in that order, and
 * these share pressScrollIndex and pressedIndex. dragBy sets scrollIndex, while tick eases
 * scrollPos toward scrollIndex times itemSize on each call. drawBounds shifts the canvas by
 * scrollPos for the content, and drawScrollBar draws a vertical bar timed from tick's
 * lastScrollTime.
 */
package unnamed;

public class Scroller
extends BackgroundCacheLoader
{
	public int barOffsetX;
	/**
	 * Pixel limits for scrollPos; when the items overflow, minScroll is negative by extraItems
	 * items, so a drag can pull past the first item.
	 */
	public int minScroll;
	public int scrollStep;
	/**
	 * The wanted first item: tick eases scrollPos toward scrollIndex * itemSize, so scrollIndex
	 * leads and scrollPos follows.
	 */
	public int scrollIndex;
	public int barOffsetY;
	/**
	 * Current pixel offset along the scroll axis, changed only by tick.
	 */
	public int scrollPos;
	public int itemSize;
	public long lastScrollTime;
	public int itemCount;
	public int extraItems;
	public int maxScroll;
	/**
	 * Sixteenths of a pixel left over from the last tick step, from 0 to 15.
	 */
	public int scrollRemainder;
	public boolean isSpinning;
	public int targetScroll;
	/**
	 * -1 means no click; onClick sets it and it stays until reset or the next press.
	 */
	public int clickedIndex = -1;
	public int pressedIndex = -1;
	/**
	 * scrollIndex when the press began; dragBy counts from it, and onClick and onRelease compare
	 * against it.
	 */
	public int pressScrollIndex = -1;
	public byte orientation;
	/**
	 * Bar track length, height - 20, matching the 20 that drawScrollBar adds below y.
	 */
	public int trackLength;
	public boolean isVisible;

	public Scroller(byte orientation, int x, int y, int width, int height, int itemSize, int itemCount)
	{
		this.orientation = orientation;
		// Size must be set before setItems, because the layout reads width and height.
		setPosition(x, y);
		setSize(width, height);
		// Starts with one padding item at each end of the scroll range.
		setItems(1, itemSize, itemCount);
		this.trackLength = (height - 20);
	}

	/**
	 * Tests a pixel position along the scroll axis against the visible range widened by one item
	 * on each side; scrollPos 60, itemSize 30 and height 100 accept 30 through 190.
	 */
	public boolean isInside(int position)
	{
		if (this.orientation == 0)
		{
			if (((this.scrollPos - this.itemSize <= position) && (position <= this.scrollPos + this.itemSize + this.width)))
			{
				return true;
			}
			return false;
		}
		if (((this.scrollPos - this.itemSize <= position) && (position <= this.scrollPos + this.itemSize + this.height)))
		{
			return true;
		}
		return false;
	}
	
	public void drawBox(Canvas canvas, int x, int y, int w, int h) {
        translateTo(canvas, x + this.x, y + this.y);
    }
	
	public HitRegion boundsOf(int id, int x, int y, BackgroundCacheLoader owner) {
        return new HitRegion(id, this.x + x, this.y + y, this.x + x + this.width, this.y + y + this.height, this, owner);
    }
	
	// Records a click when the press and release hit the same item without scrolling
	public void onClick(int x, int y)
	{
		// press stores a clamped pressScrollIndex but dragBy does not clamp, so clamping here lets
		// a drag past either end still count as no scroll: press at index 0, then dy 40 with
		// itemSize 30 gives -1, clamped back to 0.
		clampScrollIndex();
		if (this.pressScrollIndex == this.scrollIndex) {
			// If the index under the release point differs from the pressed one, clickedIndex
			// keeps the -1 that press set.
			if ((this.orientation != 1) || (this.itemSize == 0) || (this.pressedIndex >= this.itemCount) || (this.pressedIndex != (this.scrollPos + y) / this.itemSize)) {
				if ((this.orientation == 0) && (this.itemSize != 0) && (this.pressedIndex < this.itemCount) && (this.pressedIndex == (this.scrollPos + x) / this.itemSize)) {
					this.clickedIndex = this.pressedIndex;
				}
			} else {
				this.clickedIndex = this.pressedIndex;
			}
		} else {
			this.clickedIndex = -1;
		}
		// In a grid the list's item is a row (a column when it scrolls sideways): the cell is columns * row + column.
		if (this.clickedIndex >= 0 && this.columns > 0) {
			// Vertical, 4 columns, itemSize 50, row 2 and x 120 give cell 10.
			this.clickedIndex = this.orientation == 1 ? this.clickedIndex * this.columns + x / this.itemSize : y / this.itemSize * this.columns + this.clickedIndex;
		}
		if (this.clickedIndex >= 0) {
			ClickFeedback.getInstance().play();
		}
	}
	
	/** Forgets the last click, so each click is taken once. */
	public void reset()
	{
		this.clickedIndex = -1;
	}

	/**
	 * Keeps scrollIndex between 0 and maxScroll / itemSize - 1, tighter than tick allows, so
	 * padding reached by a drag springs back once this runs; an itemSize of 0 throws and is only
	 * logged.
	 */
	public void clampScrollIndex()
	{
		try {
			if (this.scrollIndex < 0)
			{
				this.scrollIndex = 0;
			}
			if (this.scrollIndex > this.maxScroll / this.itemSize - 1)
			{
				this.scrollIndex = (this.maxScroll / this.itemSize - 1);
			}
		}
		catch (Exception e)
		{
			Log.error(e);
		}
	}
	
	/**
	 * The offsets persist, so later drawScrollBar calls keep them.
	 */
	public void drawScrollBarAt(Canvas canvas, int x, int y)
	{
		this.barOffsetX = x;
		this.barOffsetY = y;
		drawScrollBar(canvas);
	}
	
	/**
	 * Judges by scrollIndex, the target, not the eased scrollPos; height 100, itemSize 30 and
	 * scrollIndex 2 accept indexes 1 through 6.
	 */
	public boolean isItemVisible(int index)
	{
		int visibleItems = (this.orientation == 1 ? this.height : this.width) / this.itemSize;
		int first = this.scrollIndex;
		return first - 1 <= index && index <= first + 1 + visibleItems;
	}
	
	public void setScrollIndex(int index)
	{
		try
		{
			this.scrollIndex = index;
			clampScrollIndex();
		}
		catch (Exception e)
		{
			Log.error(e);
		}
	}
	
	/**
	 * The parameter x goes where boundsOf passes id, and the region covers the scroller's own
	 * bounds with no offset.
	 */
	public HitRegion taggedBoundsAt(int x, BackgroundCacheLoader owner, Object tag) {
        return new HitRegion(x, this.x, this.y, this.x + this.width, this.y + this.height, this, owner, tag);
    }
	
	// Returns whether the list scrolled since the press
	public boolean onRelease()
	{
		// Compares the raw scrollIndex, so a drag past either end reports a scroll unless onClick
		// or cancelPress clamped it first; once this clears the press, onClick records no click.
		int pressIndex = this.pressScrollIndex;
		int index = this.scrollIndex;
		this.pressedIndex = -1;
		this.pressScrollIndex = -1;
		return pressIndex != index;
	}
	
	/**
	 * Leaves pressScrollIndex set, so onRelease still reports whether the list scrolled.
	 */
	public void cancelPress()
	{
		clampScrollIndex();
		this.clickedIndex = -1;
		this.pressedIndex = -1;
	}
	
	// Draws the scroll bar track and thumb, fading after the last scroll
	public void drawScrollBar(Canvas canvas)
	{
		if (this.orientation == 1)
		{
			int count = this.itemCount;
			int size = this.itemSize;
			if (count * size > this.height)
			{
				// With scrollPos 120, maxScroll 240 and itemSize 30 this is about 0.571.
				float fraction = (float) this.scrollPos / (this.maxScroll - size);
				if (fraction < 0.0F)
				{
					fraction = 0.0F;
				}
				float thumb = size;
				int track = this.trackLength;
				// The cap keeps the itemSize-long thumb inside the track: trackLength 80 and
				// itemSize 30 cap it at 0.625, and 0.571 puts the thumb about 45 below the track
				// top.
				if (fraction > 1.0F - thumb / track)
				{
					fraction = 1.0F - (float) size / track;
				}
				int trackY = this.y;
				int thumbY = 0;
				if (trackY < 0)
				{
					trackY = 0;
				}
				int thumbPos = (int) (trackY + fraction * track);
				if (thumbPos >= 0)
				{
					thumbY = thumbPos;
				}
				
				// Falls by 100 per second since the last scroll and is floored at 80, reached
				// after 0.2 seconds; 0.1 seconds gives 90.
				int progress = (int)(100.0F - (System.currentTimeMillis() - this.lastScrollTime) / 1000.0F * 100.0F);
				
				canvas.setProgress(progress < 80 ? 80 : progress);
				
				canvas.setColor(1345395720);
				float trackX = this.x + this.width + 10 + this.barOffsetX;
				// Track and thumb both sit 10 pixels right of the scroller, shifted by barOffsetX
				// and barOffsetY.
				trackY += 20;
                canvas.drawArc(trackX, trackY + this.barOffsetY, 2, this.trackLength);
				canvas.alpha = 1.0F;
				canvas.setColor(1358542432);
				float thumbX = this.x + this.width + 10 + this.barOffsetX;
				thumbY += 20;
				canvas.drawArc(thumbX, thumbY + this.barOffsetY, 2, this.itemSize);
			}
		}
	}
	
	public HitRegion boundsAt(int x, BackgroundCacheLoader owner) {
        return new HitRegion(x, this.x, this.y, this.x + this.width, this.y + this.height, this, owner);
    }
	
	/**
	 * The same layout as the vertical branch of setItems, measured against width; it reads
	 * extraItems, which setItems stores before calling here.
	 */
	public void layoutHorizontal(int size, int count)
	{
		this.itemSize = size;
		this.itemCount = count;
		short visible = this.width;
		int total = count * size;
		int max;
		if (visible < total)
		{
			int extra = this.extraItems;
			this.minScroll = -(size * extra);
			int overflow = total - visible;
			this.maxScroll = overflow;
			if (overflow % size != 0)
			{
				this.maxScroll = (overflow / size * size + size);
			}
			max = this.maxScroll + size * extra;
		}
		else
		{
			this.minScroll = 0;
			max = total - visible;
		}
		this.maxScroll = max;
		if (this.maxScroll < 0)
		{
			this.maxScroll = 0;
		}
	}
	
	/**
	 * Counts from scrollPos in pixels: scrollPos 60, y 45 and itemSize 30 give item 3.
	 */
	public void press(int x, int y)
	{
		this.clickedIndex = -1;
		clampScrollIndex();
		this.pressScrollIndex = this.scrollIndex;
		if (this.orientation == 1)
		{
			if (this.itemSize != 0)
			{
				this.pressedIndex = ((this.scrollPos + y) / this.itemSize);
				return;
			}
		}
		if (this.orientation == 0)
		{
			if (this.itemSize != 0)
			{
				this.pressedIndex = ((this.scrollPos + x) / this.itemSize);
			}
		}
	}
	
	public void setItems(int padding, int size, int count)
	{
	    this.extraItems = padding;
		if (this.orientation == 1)
		{
			this.itemSize = size;
			this.itemCount = count;
			short visible = this.height;
			int total = count * size;
			int max;
			// Height 100, itemSize 30, 10 items and padding 1 give overflow 200, rounded up to
			// 210, then maxScroll 240 and minScroll -30; items that fit leave both at 0.
			if (visible < total)
			{
				this.minScroll = -(size * padding);
				int overflow = total - visible;
				this.maxScroll = overflow;
				if (overflow % size != 0)
				{
					this.maxScroll = (overflow / size * size + size);
				}
				max = this.maxScroll + size * padding;
			}
			else
			{
				this.minScroll = 0;
				max = total - visible;
			}
			this.maxScroll = max;
			if (this.maxScroll < 0)
			{
				this.maxScroll = 0;
			}
		}
		else if (this.orientation == 0)
		{
			layoutHorizontal(size, count);
		}
	}
	
	public void drawBounds(Canvas canvas, int x, int y, int clipWidth, int clipHeight) {
        translateTo(canvas, x + this.x, y + this.y);
        canvas.setBounds(0, 0, clipWidth, clipHeight);
        // Afterwards, content drawn at pixel p along the scroll axis appears at p - scrollPos, so
        // scrollPos 60 puts item 2 of size 30 at 0.
        if (this.orientation == 1) {
            canvas.translate(0, -this.scrollPos);
        } else if (this.orientation == 0) {
            canvas.translate(-this.scrollPos, 0);
        }
    }
	
	public void tick()
	{
		try {
			// These bounds include the extraItems padding, which is more room than
			// clampScrollIndex allows.
			if (this.scrollIndex < this.minScroll / this.itemSize) {
				this.scrollIndex = (this.minScroll / this.itemSize);
			}
			if (this.scrollIndex > this.maxScroll / this.itemSize) {
				this.scrollIndex = (this.maxScroll / this.itemSize);
			}
			if ((this.targetScroll = this.scrollIndex * this.itemSize) < this.minScroll) {
				this.targetScroll = this.minScroll;
			}
			if (this.targetScroll > this.maxScroll) {
				this.targetScroll = this.maxScroll;
			}
			if (this.scrollPos != this.targetScroll)
			{
			    // moves a quarter of the remaining distance, keeping the fraction in the low four bits
			    this.scrollStep = (this.targetScroll - this.scrollPos << 2);
			    // The remainder carries between ticks: a gap of 75 gives step 300, moves 18 pixels
			    // and keeps 12 for the next tick.
			    int moved = this.scrollRemainder + this.scrollStep;
			    this.scrollPos = (this.scrollPos + (moved >> 4));
			    this.scrollRemainder = (moved & 0xF);
			    // Restarts the scroll bar fade in drawScrollBar.
			    this.lastScrollTime = System.currentTimeMillis();
			}
		}
		catch (Exception e)
		{
			Log.error(e);
		}
	}
	
	/**
	 * dx and dy are the total offset from the press point, since each call recomputes scrollIndex
	 * from pressScrollIndex; the result is not clamped.
	 */
	public void dragBy(int dx, int dy)
	{
		int currentStep = this.itemSize;
		if (currentStep > 30)
		{
			// large items make dragging faster
			int scale = 55;
			if (currentStep <= 55) {
				scale = currentStep;
			}
			// The gain grows with itemSize up to 55: itemSize 40 gives 40/25, so dy 50 becomes 80,
			// two items.
			int divisor = 30 - (scale - 30) / 2;
			if (divisor <= 0) {
				divisor = 1;
			}
			dx = dx * scale / divisor;
			dy = dy * scale / divisor;
		}
		if ((this.orientation == 1) && (currentStep != 0)) {
			// A positive dy lowers the index, and the division truncates, so a drag of less than
			// one item changes nothing.
			this.scrollIndex = (this.pressScrollIndex - dy / currentStep);
		} else if ((this.orientation == 0) && (currentStep != 0)) {
			this.scrollIndex = (this.pressScrollIndex - dx / currentStep);
		}
	}

	/** A grid of rows x columns cells of itemSize (an item panel's cell); its rows scroll like a list's items. */
	public int columns, rows;

	public Scroller(byte r, int cx, int cy, int w, int h, int itemSize, int rows, int columns)
	{
		// rows become itemCount, so the layout and scroll limits count rows, not cells.
		this(r, cx, cy, w, h, itemSize, rows);
		this.columns = columns;
		this.rows = rows;
	}

}
