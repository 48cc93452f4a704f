/*
 * Plain data holder: public fields set by other code, plus an index fixed at construction and
 * three checks on the byte type code.
 */
package unnamed;

public class Header {
	
	public boolean flag;
	public byte first;
	public byte second;
	public byte third;
	public int[][] table;
	public boolean ready;
	public int[] counts;
	public byte mode;


    public byte type;

    public String label;

    public short size;

    public short index;

    /**
     * The int is narrowed to short, so 40000 is stored as -25536.
     */
    public Header(int index) {
        this.index = (short) index;
    }


    public boolean isType3() {
        return this.type == 3;
    }

    /**
     * True for 4 to 10, 12 to 18 and 19 up to 127; false for 11 and for anything 3 or below,
     * negatives included.
     */
    public boolean isExtendedType() {
        try {
            return this.type == 4 || this.type == 14 || this.type == 15 || this.type == 5 || this.type == 7 || this.type == 8 || this.type == 6 || this.type == 9 || this.type == 10 || this.type == 12 || this.type == 13 || this.type == 16 || this.type == 17 || this.type == 18 || this.type >= 19;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isType2() {
        return this.type == 2;
    }
}
