package unnamed;

public class Cell2 {
  public String text1;
  public String text2;
  public short shortValue1;
  public short shortValue2;
  public short shortValue3;
  public int intValue1;
  public short shortValue4;
  public int intValue2;
  public Chunk[] chunks;
  public byte[][] byteTable;
  public short shortValue5;

  public Cell2(int value) {
    // The cast keeps only the low 16 bits, so 70000 becomes 4464.
    shortValue5 = (short) value;
  };

}
