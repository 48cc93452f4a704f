/*
 * Holds a title, turned by Util.newItemList into items using the title font and screen width minus
 * 120, with content as an ArrayHolder or a Vector.
 */
package unnamed;

import java.util.Vector;

public class TitledListSource {

	public Vector entries;
	
	public byte kind;
	
	public Vector items;

	public ArrayHolder chunk;
	
	public TitledListSource(ArrayHolder chunk,String title,byte kind) {
		this.chunk = chunk;
		this.items = Util.newItemList(Util.titleFont, title, Screen.metrics().width - 120);
		this.kind = 0;
	}

	/**
	 * Leaves chunk null; entries keeps the given Vector itself.
	 */
	public TitledListSource(Vector items,String title,byte kind) {
		this.entries = items;
		this.items = Util.newItemList(Util.titleFont, title, Screen.metrics().width - 120);
		this.kind = kind;
	}

}
