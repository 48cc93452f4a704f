package unnamed;

/**
 * A map file to download: its name under the base address, the record it is saved as, its id and
 * whether it is loaded.
 */
public class MapEntry {

    public String name, file;
    public int id;
    public boolean loaded;
}
