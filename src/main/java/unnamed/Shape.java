package unnamed;

/** A shape placed at a centre with a size: its bounds, texts and drawing hooks. */
public abstract class Shape {
	public int centerX, centerY, width, height;

	public void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public abstract void apply(Canvas s);

	public abstract void update(Canvas s);

	public abstract int getMinX();

	public abstract int getMinY();

	public abstract int getMaxX();

	public abstract int getMaxY();

	public abstract String getLabel();

	public abstract String getDescription();

	public abstract String getTitle();

	public abstract int getCount();
}
