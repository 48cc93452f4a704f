/*
 * Holds a screen's state as public fields with no methods of its own, so other code reads and
 * writes them directly.
 */
package unnamed;

import unnamed.Button;
import unnamed.Image;

public class TileScreen extends BackgroundCacheLoader {
	public boolean selected;
	public int selectedIndex;
	public Image icon;
	public int count;
	public boolean visible;
	public int width;
	public int height;
	public boolean dirty;
	public Button[] items;
	public int itemCount;
	public long timestamp;
	/**
	 * Both indices start at -1, while the other int fields start at 0.
	 */
	public int lastIndex = -1;
	public int otherIndex = -1;
	public int mode = 0;
	public int state = 0;
	public int total = 0;
	public String label = "";
	/**
	 * Only the outer arrays exist, with 2 and 6 slots; each inner char array stays null until
	 * assigned.
	 */
	public char pairs[][] = new char[2][];
	public char rows[][] = new char[6][];
	public boolean enabledA;
	public boolean enabledB;
	public Button buffer;
	public boolean ready;
	public TextRenderer layout;
	public int offset;
	public short shortA;
	public short shortB;
	public short shortC;
	public short shortD;
	public BackgroundCacheLoader region;
	public Sprite sprite;
}
