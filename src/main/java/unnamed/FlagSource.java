package unnamed;

/**
 * The two input flags a handler sets (ids 4 and 82 of FlagBase) and the one it reads back.
 */
public interface FlagSource {

    void setFlagA(boolean value);

    void setFlagB(boolean value);

    boolean isFlagSet();
}
