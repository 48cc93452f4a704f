/*
 * Builds a table of 256 templates when the class loads, one per index, so each slot from 0 to 255
 * starts filled; only shortValue5 is set, to that index.
 */
package unnamed;

public class FigureTemplate {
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
  /** A figure's template by its size: width, height, frame rows by phase (banners), 235 flags. */
  public static final FigureTemplate[] templates = new FigureTemplate[256];
  public short width;
  public short height;
  public int[][] banners;
  public int flags;
  static {
    for (int i = 0; i < templates.length; i++) {
      templates[i] = new FigureTemplate(i);
    }
  }

  public FigureTemplate(int value) {
    // The cast keeps the low 16 bits, and static-block indices stay within 0 to 255, so none
    // change.
    shortValue5 = (short) value;
  };

}
