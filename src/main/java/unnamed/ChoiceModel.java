package unnamed;

/**
 * The options of a selector and the id its changes are sent under.
 */
public class ChoiceModel {

    public final int id;
    public final String[] items;

    public ChoiceModel(int id, String[] items) {
        this.id = id;
        this.items = items;
    }
}
