package unnamed;

public class Slot {

    public Owner owner;
    public Painter painter;
    public String name;
    public int count;
    public int limit;

    /**
     * Every new slot starts with a limit of 50; it is never passed in.
     */
    public Slot(Owner owner, String name, Painter painter, int count) {
        this.owner = owner;
        this.painter = painter;
        this.name = name;
        this.count = count;
        this.limit = 50;
    }
}
