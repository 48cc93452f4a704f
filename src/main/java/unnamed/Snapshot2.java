package unnamed;

public class Snapshot2 {
    public byte flags;
    public String label;
    public short code;
    public byte level;
    public boolean active;

    public Snapshot2(int id) {
        // The cast keeps only id's low eight bits, so 300 becomes 44.
        this.flags = (byte)id;
    }

    /** Whether item lists show it: the compacting screens keep only active entries. */
    public boolean isActive() {
        return active;
    }
}
