package unnamed;

public class IndexedItem extends BaseHandler {

    public IndexedItem(Context2 context, int index) {
        // Passes null as the third BaseHandler argument.
        super(context, index, null);
    }
}
