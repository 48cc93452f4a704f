package unnamed;

/**
 * The view of the screens the start lays out: init shows the loading bar on the loading context;
 * getTiles gives the touch tracker of the stack shown.
 */
public class GridView {

    public final AbstractLifecycle owner;

    public GridView(AbstractLifecycle owner) {
        this.owner = owner;
    }

    /** Shows the loading bar over the loading context, running, and starts the image loader. */
    public static void init() {
        LoadingContext loading = new LoadingContext(new ScreenStack());
        GameContext.getInstance().setCurrent(loading);
        FpsUpdatePrompt bar = new FpsUpdatePrompt(loading);
        bar.panel.running = true;
        BackgroundCacheLoader.startLoader();
        loading.push(bar);
    }

    public TileGrid getTiles() {
        return GameContext.getInstance().current.grid;
    }
}
