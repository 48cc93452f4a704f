package unnamed;

public class Settings extends Base {
	/**
	 * Not initialised here, so a new instance starts with this false.
	 */
	public boolean enabled;
}
