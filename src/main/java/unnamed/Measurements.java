/*
 * Public byte and short fields for one record; toString prints x, y, value and type, but not flag.
 */
package unnamed;

public class Measurements {
    public byte type;
    public short x, y;
    public byte flag;
    public short value;

    @Override
    public String toString() {
        return "LangLa_ia{a=" +
                x +
                ", b=" + y +
                ", c=" + value +
                ", d=" + type +
                "}";
    }
}
