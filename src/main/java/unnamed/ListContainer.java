package unnamed;

/** A screen holding a list of controls: one that a layout takes off it is no longer its active one. */
public class ListContainer extends BackgroundCacheLoader {

    public void onDetached(Button item) {
        if (activeItem == item) {
            activeItem = null;
        }
    }
}
