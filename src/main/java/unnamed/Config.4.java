package unnamed;

public class Config {

    public GridSearch gridSearch;
    /**
     * Width and height are shorts, so each is at most 32767.
     */
    public short width, height;
    public PacketHandler[] handlers;
}
