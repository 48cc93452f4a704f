/*
 * Keeps an int narrowed to a byte, e.g. 300 becomes 44.
 */
package unnamed;

public class ValueHolder {
	public short shortValue;
	
	public byte byteValue;
	
	public ValueHolder(int value) {
		this.byteValue = (byte) value;
	}
}
