package unnamed;

public class Item {
   public byte kind;
   public String label;
   public short size;
   public int pos;
   public int extra;
   public boolean flag;
   public float weight;
   public boolean enabled;
   public int level;

   public Item(byte kind, String label, int size) {
      this.kind = kind;
      this.label = label;
      // The cast wraps sizes outside -32768..32767, e.g. 40000 becomes -25536.
      this.size = (short)size;
   }

   /** A fresh item of this template, for a list to place and flag. */
   public Item load() {
      return new Item(kind, label, size);
   }

   public int getLevel() {
      return level;
   }
}
