package unnamed;

/** The loaded game data: option templates by type, linked templates, item templates by id. */
public class GameData {
	private static final GameData instance = new GameData();

	public ItemOptionTemplate[] optionTemplates = new ItemOptionTemplate[0];
	public ItemOptionTemplate[] linkedTemplates = new ItemOptionTemplate[0];
	public ItemOptionTemplate[] itemTemplates = new ItemOptionTemplate[0];

	public static GameData getInstance() {
		return instance;
	}

	/** The chat log the game's notices go to. */
	public MessageLog chat = MessageLog.getInstance();
}
