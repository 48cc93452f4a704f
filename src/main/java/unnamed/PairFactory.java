/*
 * Creates pairs of two ints; Pair stores its first constructor argument in first and its second in
 * second, unchecked.
 */
package unnamed;

public interface PairFactory {

    public Pair create(int versionMinor, int majorVersion);

    public static class Pair {

        public final int first;
        public final int second;

        public Pair(int major, int minor) {
            this.first = major;
            this.second = minor;
        }
    }
}
