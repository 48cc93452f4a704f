package unnamed;

/** The table game a bet is placed on: its id and the allowed bet range. */
public class GameState {

    public byte gameId;
    public int fromValue;
    public int toValue;
}
