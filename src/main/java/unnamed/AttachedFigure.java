package unnamed;

/** A figure that may hang on a parent figure: ByteCodeWriter draws no shadow for it then, unless ignoreParent is set, nor for a wide one. */
public class AttachedFigure extends CodeVisitor {
	public static boolean ignoreParent;
	public boolean primary, dummy, isLong, wide;
	public CodeVisitor parent;

	public boolean isPrimary() {
		return primary;
	}

	public boolean isWide() {
		return wide;
	}

	public CodeVisitor getParent() {
		return parent;
	}
}
