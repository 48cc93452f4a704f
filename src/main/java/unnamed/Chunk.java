package unnamed;

/** A chunk of a text or map record; the records here only hold arrays of it. */
public class Chunk {
    /** A frame of a figure: its parts. */
    public Part[] glyphs = new Part[0];

    /** A part: its image (code), transform (size), and its offsets from the feet (advance, width). */
    public static class Part {
        public short code;
        public short size;
        public short advance;
        public short width;

        public Part(int code, int size, int advance, int width) {
            this.code = (short) code;
            this.size = (short) size;
            this.advance = (short) advance;
            this.width = (short) width;
        }
    }
}
