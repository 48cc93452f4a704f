/*
 * Callbacks for connection events: open, each incoming Packet, close and error.
 */
package unnamed;

public interface NetworkHandler {
    void onOpen();

    void onPacket(Packet packet);

    void onClose();

    void onError();
}
