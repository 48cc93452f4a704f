package unnamed;

/**
 * What ByteCodeWriter (a figure's shadow painter) and the figures it draws for share: the point
 * (x) and the offset (y) they stand at.
 */
public abstract class CodeVisitor {
	public int point, offset;

	public void init(int point, int offset) {
		this.point = point;
		this.offset = offset;
	}
}
