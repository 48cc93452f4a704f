/*
 * Groups a TitleScreen reference with a minimum and maximum integer given to the constructor.
 */
package unnamed;

public class RangeHolder
{
	public TitleScreen titleScreen;
	public int minValue;
	public int maxValue;
	
	public RangeHolder(TitleScreen titleScreen, int minValue, int maxValue)
	{
		this.titleScreen = titleScreen;
		this.minValue = minValue;
		this.maxValue = maxValue;
	}
}
