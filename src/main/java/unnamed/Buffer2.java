/*
 * Extends BufferBase with public position, flag and labelling fields; the constructor sets label,
 * source and capacity, then sizes the buffer through resize and setLimit.
 */
package unnamed;

public class Buffer2 extends BufferBase
{
    public long mark;
    public long timestamp;
    public int lastIndex;
    public int limit;
    public int count;
    public boolean dirty;
    public boolean closed;
    public byte state;
    public short kind;

    public BufferAction fAction;

    public Object tag;

    public String label;

    public int capacity;

    // Ready when neither finished nor locked, and either in state 1, open, or isSet(0) holds.
    public boolean isReady() {
        return !this.finished && !locked && (state == 1 || (!closed ? isSet(0) : true));
    }

    public Buffer2(int capacity, int limit, int cpacity, int buff, String source,
                   BufferSource fAction, int
                               stage, int depth) {
        this.lastIndex = -1;
        this.mark = Long.MIN_VALUE;
        this.label = source;
        this.source = fAction;
        this.capacity = stage;
        this.limit = 30;
        // Both arguments are the constructor parameters, which shadow the fields: limit here is
        // the passed value, not the 30 just stored, and capacity is the argument, not the field
        // assigned from stage.
        resize(capacity, limit);
        setLimit(depth);
    }
}
