package unnamed;

/**
 * The game's skill settings: the skill records by id, and the message log that a skill's notices
 * go to. getSettings() gives the game's one set, whichever handle asks.
 */
public class SkillConfig {
    private static final SkillConfig settings = new SkillConfig();

    public Record[] records = new Record[0];
    public MessageLog messages = MessageLog.getInstance();

    public SkillConfig getSettings() {
        return settings;
    }
}
