/*
 * Routes each received packet to the handler registered for its command byte, and tracks whether
 * the connection is open and how many errors it has had.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

/**
 * The program's receiving side (NetworkHandler): hands each packet to the handler registered for
 * its command byte.
 */
public class CommandRouter implements NetworkHandler {
    public final Map<Byte, Consumer<Packet>> handlers = new ConcurrentHashMap<>();
    public volatile boolean open;
    public volatile int errors;

    public void register(byte command, Consumer<Packet> handler) {
        // Registering a command again replaces its earlier handler.
        handlers.put(command, handler);
    }

    public void onOpen() {
        open = true;
    }

    public void onPacket(Packet packet) {
        Consumer<Packet> handler = handlers.get(packet.type);
        if (handler != null) {
            handler.accept(packet);
        } else {
            // A packet with an unregistered command is logged and dropped.
            System.err.println("no handler for command " + packet.type);
        }
    }

    public void onClose() {
        open = false;
    }

    public void onError() {
        // An error marks the connection closed, as onClose does, and also counts it.
        open = false;
        errors++;
        System.err.println("connection to the server failed");
    }
}
