package unnamed;

/**
 * A word that speech bubbles (TextBanner) hold back once it comes too often; the list is empty
 * until words are given.
 */
public class LineBreak {
    public static LineBreak[] breaks = new LineBreak[0];

    public String word;

}
