package unnamed;

/**
 * The in-game screen, as the notices name it: while AppHolder.get().screen is one (the game view,
 * GameScreen), the notice box sits 42 px lower.
 */
public class PlayScreen extends BackgroundCacheLoader {
}
