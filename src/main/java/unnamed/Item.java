package unnamed;

import java.util.Vector;

/**
 * A game item: its template, its options, a state byte the item screens save and restore while
 * they rebuild a preview, the extra options it can take, and how lists place and sort it.
 */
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
   public int id;
   public ItemOptionTemplate template;
   public ItemOption[] items = new ItemOption[0];
   public ItemOption[] extras = new ItemOption[0];
   public byte state;
   public boolean visible;
   /** Its place in a sorted list: prioritized items lead their category, then by order. */
   public boolean prioritized;
   public int order;

   public Item(byte kind, String label, int size) {
      this.kind = kind;
      this.label = label;
      // The cast wraps sizes outside -32768..32767, e.g. 40000 becomes -25536.
      this.size = (short)size;
   }

   /** A wheel's reward: the item id, whether it is bound to the player, and its level. */
   public boolean bound;

   public Item(int id, boolean bound, int level) {
      this.id = id;
      this.bound = bound;
      this.level = level;
   }

   public Item(int id, boolean bound) {
      this(id, bound, 0);
   }

   /** A fresh item of this template, for a list to place and flag. */
   public Item load() {
      return new Item(kind, label, size);
   }

   public int getLevel() {
      return level;
   }

   public static ItemOption[] build(Vector options) {
      return (ItemOption[]) options.toArray(new ItemOption[0]);
   }

   /** A copy that shares the option objects; a screen gives the copy a new option list. */
   public Item copy() {
      Item s = new Item(kind, label, size);
      s.id = id;
      s.template = template;
      s.items = items;
      s.extras = extras;
      s.state = state;
      s.visible = visible;
      return s;
   }

   public void setState(int state) {
      this.state = (byte) state;
   }

   public ItemOption[] getEntries() {
      return items;
   }

   /** Its template: its own, else the item table's by its id (an item made from an id alone). */
   public ItemOptionTemplate getHolder() {
      return template != null ? template : GameData.getInstance().itemTemplates[id];
   }

   /** Appends the extra options the item can take. */
   public void fillEntries(Vector options) {
      for (int i = 0; i < extras.length; i++) {
         options.addElement(extras[i]);
      }
   }

   /** How many the stack holds; 1 for a single item. */
   public int quantity = 1;
   /** When the item expires (millis), or -1 if it never does. */
   public long expiry = -1L;

   public int getQuantity() {
      return quantity;
   }

   /** Whether an option of the item has the given code. */
   public boolean hasEffect(int code) {
      for (int i = 0; i < items.length; i++) {
         if (items[i].values[0] == code) {
            return true;
         }
      }
      return false;
   }

   /** Draws the item's image centred on the origin. */
   public void render(Canvas g) {
      Assets.drawRegion(g, template == null ? id : template.id, 0, 0, 0, 3);
   }

   /** A reset's step: the item drops the state a preview saved. */
   public void update() {
      state = 0;
   }

   /** Where the item was last placed (a row of elements beside the HUD). */
   public int x, y;

   /** Draws the item centred at (x, y) of the scene. */
   public void draw(Canvas g, int x, int y, AppHolder scene) {
      g.translate(x, y);
      render(g);
      g.translate(-x, -y);
   }

   public void moveTo(int x, int y) {
      this.x = x;
      this.y = y;
   }

   /** A shop item's prices, one per currency (0: not sold for it); the first that is set is its price. */
   public int count, count2, count3, count4, count5;

   public long getPrice() {
      int[] prices = {count, count2, count3, count4, count5};
      for (int i = 0; i < prices.length; i++) {
         if (prices[i] > 0) {
            return prices[i];
         }
      }
      return 0;
   }

   public Item(int id) {
      this(id, false);
   }

   /** Whether an item panel's list offers it (its enabled flag). */
   public boolean isUsable() {
      return enabled;
   }

   public Item() {
   }

   /** Reads the item a packet sends: its id (a short; its template is the item template of that id) and how many (an int). */
   public void bind(Packet p) {
      id = p.readShort();
      template = GameData.getInstance().itemTemplates[id];
      quantity = p.readInt();
   }
}
