// A stand-in for the game server, which is not rebuilt. It listens on loopback, reads the client's
// frames with the project's own Packet/BinaryReader code (deflated forms included), logs each
// command byte and payload, and sends each frame back as it came. It answers nothing else.
package unnamed;

import java.io.IOException;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class ServerStandIn implements Runnable {
    public final ServerSocket server;
    public PrintStream log = System.out;

    public ServerStandIn(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    }

    /** Port: the first argument, else -Dstandin.port, else any free port (printed). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("standin.port", 0);
        ServerStandIn standIn = new ServerStandIn(port);
        standIn.log.println("server stand-in listening on " + standIn.server.getLocalSocketAddress());
        standIn.run();
    }

    public void run() {
        while (!server.isClosed()) {
            try {
                serve(server.accept());
            } catch (IOException e) {
                // closed
            }
        }
    }

    private void serve(final Socket client) throws IOException {
        final IntegrityChecker session = new IntegrityChecker();
        session.handler = new NetworkHandler() {
            public void onOpen() {
                log.println("client " + client.getRemoteSocketAddress());
            }

            public void onPacket(Packet packet) {
                byte[] payload = packet.reader.readBytes();
                StringBuilder hex = new StringBuilder();
                for (byte b : payload) {
                    hex.append(String.format("%02x", b));
                }
                log.println("command " + packet.type + " payload " + hex);
                Packet echo = new Packet(packet.type);
                echo.buffer.bytes.writeBytes(payload);
                session.handle(echo);
            }

            public void onClose() {
                log.println("client closed");
            }

            public void onError() {
                log.println("client lost");
            }
        };
        session.open(client);
        Thread pump = new Thread(() -> {
            while (!session.closed) {
                session.next();
                session.process();
            }
        });
        pump.setDaemon(true);
        pump.start();
    }
}
