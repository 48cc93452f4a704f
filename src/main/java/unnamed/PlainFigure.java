package unnamed;

/** A plain figure: ByteCodeWriter gives it shadow 0x282 at size 75. */
public class PlainFigure extends CodeVisitor {
}
