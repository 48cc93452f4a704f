/*
 * Mutable holder of public fields for sizes, text, tables and chunks; construction sets only
 * count, leaving every other field at its default.
 */
package unnamed;

public class Settings2
{
  public short flags;
  public short code;
  public short header;
  public String label;
  public String title;
  public short width;
  public short height;
  public short mode;
  public byte size;
  public short count;
  public byte limit;
  public byte mask;
  public byte[][] table;
  public Chunk[] chunks;
  public int[] indexes;
  public int[] lookup;

  public Settings2(int limit) {
    // Casting to short keeps the low 16 bits, so 70000 becomes 4464.
    this.count = ((short)limit);
  }
}
