package unnamed;

/** One row of the ranking list: a name and three values. */
public class ListEntry {
    public String name;
    public int primaryValue;
    public int secondaryValue;
    public int extraValue;
}
