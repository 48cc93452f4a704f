/*
 * Plain data holder for a record's size, name, offset, description and flags.
 */
package unnamed;

public class Record
{
    public short width;
    public short height;
    public String name;
    public short offset;
    public String description;
    public byte flags;

    public Record(int inFlags)
    {
        // The cast keeps only the low eight bits of inFlags.
        flags = (byte) inFlags;
    }

    /** A skill record's type, as a skill state reads it (isReady, isFinished, its cooldown). */
    public int type;
}
