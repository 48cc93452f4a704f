package unnamed;

public class Item {
   public byte kind;
   public String label;
   public short size;

   public Item(byte kind, String label, int size) {
      this.kind = kind;
      this.label = label;
      // The cast wraps sizes outside -32768..32767, e.g. 40000 becomes -25536.
      this.size = (short)size;
   }

   /** A game item: its id, whether it is bound to the player, and its level. */
   public int id;
   public boolean bound;
   public int level;

   public Item(int id, boolean bound, int level) {
      this.id = id;
      this.bound = bound;
      this.level = level;
   }

   public Item(int id, boolean bound) {
      this(id, bound, 0);
   }
}
