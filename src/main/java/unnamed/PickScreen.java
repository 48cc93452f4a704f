package unnamed;

/** A screen on which an item (choice) is picked toward a target item id. */
public class PickScreen extends BackgroundCacheLoader {

    public Item choice;

    public int targetId;

    public int getTargetId() {
        return targetId;
    }
}
