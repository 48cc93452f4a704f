package unnamed;

/** A request that RefreshTask resends, at most once at a time and 5 s apart. */
public class RefreshRequest {
    public volatile boolean running;
    public long deadline;
    public byte command;

    public RefreshRequest(byte command) {
        this.command = command;
    }

    public Packet fetchPacket() {
        return Packet.create(command);
    }
}
