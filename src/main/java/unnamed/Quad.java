/*
 * Holds four public numeric fields of mixed widths and prints them as one labeled,
 * newline-terminated line.
 */
package unnamed;

public class Quad {
    public short a;
    public byte b;
    public short c;
    public short d;

    public Quad(int i) {
        // The cast keeps only the low 16 bits, so 70000 becomes 4464; other fields stay zero.
        a = (short) i;
    }

    @Override
    public String toString() {
        return "a=" + a + ", b=" + b + ", " + "c=" + c + ", " + "d=" + d + "\n";
    }

    public Quad() {

    }
}
