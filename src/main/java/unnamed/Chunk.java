package unnamed;

/** A chunk of a text or map record; the records here only hold arrays of it. */
public class Chunk {
}
