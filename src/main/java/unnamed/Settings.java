package unnamed;

/**
 * Plain mutable holder; section stays null and numbers zero until assigned.
 */
public class Settings {
    public Section section;
    public int offset;
    public float ratio;
    public int count;
}
