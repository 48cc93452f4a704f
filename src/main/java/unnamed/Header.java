package unnamed;

/**
 * Plain data holder; table and counts stay null until assigned.
 */
public class Header {
	
	public boolean flag;
	public byte first;
	public byte second;
	public byte third;
	public int[][] table;
	public boolean ready;
	public int[] counts;
	public byte mode;
}
