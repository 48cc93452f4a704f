/*
 * Holds public mutable fields and no methods; count is a short, rank and level bytes.
 */
package unnamed;

public class State {

	public byte kind;

	public short count;

	public byte rank;

	public byte level;

	public boolean enabled;
}
