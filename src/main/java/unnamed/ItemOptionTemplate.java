package unnamed;

/**
 * A template from the game data: an option's text ("#" takes the value, "@" the extra) with its
 * type, group and category; the linked and item tables use the same shape, by id and name (an item
 * template's own kind is kind).
 */
public class ItemOptionTemplate {
	public int id;
	public String name;
	public int type;
	public int kind;
	public int group;
	public int category;
}
