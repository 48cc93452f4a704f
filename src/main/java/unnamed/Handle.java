package unnamed;

/**
 * What hosts the game on a platform, as GamePlatform.handle() gives it: the Activity on Android.
 */
public class Handle {
    public final Object host;

    public Handle(Object host) {
        this.host = host;
    }
}
