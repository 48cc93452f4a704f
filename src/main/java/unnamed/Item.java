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
}
