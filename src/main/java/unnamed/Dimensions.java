/*
 * A Shape that holds only a size: apply and update do nothing, its bounds are centred on centerX
 * and centerY, and its label, description and title are null.
 */
package unnamed;

public class Dimensions extends Shape
{
	public Dimensions(int width, int height)
	{
		setSize(width, height);
	}

	@Override
	public void apply(Canvas s) {

	}

	@Override
	public void update(Canvas s) {

	}

	@Override
	public int getMinX() {
		// Integer division truncates, so width 5 at centerX 10 gives bounds 8 to 12.
		return centerX - width/2;
	}

	@Override
	public int getMinY() {
		return centerY - height/2;
	}

	@Override
	public int getMaxX() {
		return centerX + width/2;
	}

	@Override
	public int getMaxY() {
		return centerY + height/2;
	}

	@Override
	public String getLabel() {
		return null;
	}

	@Override
	public String getDescription() {
		return null;
	}

	@Override
	public String getTitle() {
		return null;
	}

	@Override
	public int getCount() {
		return 2;
	}
}
