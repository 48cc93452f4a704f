package unnamed;

/** The running game's state that records compare against: the current player's name. */
public class AppContext {
	private static final AppContext instance = new AppContext();

	public String currentTitle = "";

	public static AppContext getInstance() {
		return instance;
	}
}
