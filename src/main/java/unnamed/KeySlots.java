package unnamed;

/**
 * The key slots: each slot's code is the index of its letter in Settings.table (-1 for none), and
 * its entry is the letter it shows. Updater sets one slot from typed text; the codes are stored in
 * CodeCache.
 */
public class KeySlots {

    /** A slot's shown letter. */
    public static class Slot {
        public String entry = "";
    }

    short[] codes;
    Slot[] slots;

    public KeySlots(int count) {
        codes = new short[count];
        slots = new Slot[count];
        for (int i = 0; i < count; i++) {
            codes[i] = -1;
            slots[i] = new Slot();
        }
    }

    public static short[] getCodes(KeySlots h) {
        return h.codes;
    }

    public static Slot[] getSlots(KeySlots h) {
        return h.slots;
    }

    /** Each slot shows the letter its code stands for ("" for none). */
    public static void reindex(KeySlots h) {
        for (int i = 0; i < h.codes.length; i++) {
            int code = h.codes[i];
            h.slots[i].entry = code < 0 ? "" : Settings.table.substring(code, code + 1);
        }
    }

    /** The slots take the codes stored in CodeCache, when there are any. */
    public static void refresh(KeySlots h) {
        short[] stored = CodeCache.load();
        if (stored != null && stored.length == h.codes.length) {
            h.codes = stored;
            reindex(h);
        }
    }
}
