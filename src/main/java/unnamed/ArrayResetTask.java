package unnamed;

/** A request that RefreshTask resends, at most once at a time and 5 s apart. */
public class ArrayResetTask {
    public volatile boolean running;
    public long deadline;
    public byte command;

    public ArrayResetTask(byte command) {
        this.command = command;
    }

    public Packet fetchPacket() {
        return Packet.create(command);
    }
}
