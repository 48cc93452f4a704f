package unnamed;

/**
 * The in-game screen (AppHolder.get().screen while the game is played): the notice box sits 42 px
 * lower over it.
 */
public class PlayScreen extends BackgroundCacheLoader {
}
