package unnamed;

/**
 * Two switches by id (4 and 82: the back and menu keys) and a query of the first.
 */
public interface KeyCatcher {
	void setCatchBackKey(boolean value);

	void setCatchMenuKey(boolean value);

	boolean isCatchBackKey();
}
