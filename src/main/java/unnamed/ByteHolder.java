package unnamed;

/**
 * ByteHolder holds a byte value and a name.
 */
public class ByteHolder {

    /** value is the held byte. */
    public byte value;

    /** name of this holder. */
    public String name;

    /**
     * ByteHolder creates a ByteHolder with the given value, truncated to a byte.
     *
     * @param number value
     */
    public ByteHolder(int number) {
        // Keeps only the low 8 bits: 200 becomes -56, 256 becomes 0.
        value = (byte) number;
    }


}
