package unnamed;

/**
 * Two switches by id (4 and 82: the back and menu keys) and a query of the first.
 */
public interface FlagSource {
	void setFlagA(boolean value);

	void setFlagB(boolean value);

	boolean isFlagSet();
}
