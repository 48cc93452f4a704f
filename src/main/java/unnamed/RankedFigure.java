package unnamed;

/** A figure ranked by its registry entry: ByteCodeWriter sizes its shadow by the entry's code, its kind and its operand. */
public class RankedFigure extends CodeVisitor {
	public byte kind;
	public int operand;
	/** Its entry's index in the Registry. */
	public int index;

	public Entry getEntry() {
		return Registry.getInstance().entries[index];
	}
}
