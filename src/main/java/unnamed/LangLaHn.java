/*
 * Holds a one-byte kind alongside an array of items, with a text form for inspection.
 */
package unnamed;

import java.util.Arrays;

public class LangLaHn {
    public byte kind;
    public LangLaItem[] items;

    public LangLaHn(byte kind, LangLaItem[] items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public String toString() {
        // Prints kind under label a and items under b, showing a null array as null.
        return "LangLa_hn{" +
                "a=" + kind +
                ", b=" + Arrays.toString(items) +
                '}';
    }

    public LangLaHn() {
    }
}
