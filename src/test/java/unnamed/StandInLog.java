package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetAddress;
import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * A server stand-in on loopback that the program's connection sends to, and its log read frame by
 * frame; a test class that extends this connects before its tests and closes after them.
 */
public class StandInLog {
    static ServerStandIn standIn;
    static ByteArrayOutputStream log = new ByteArrayOutputStream();
    static int linesRead;

    @BeforeClass
    public static void connect() throws Exception {
        log = new ByteArrayOutputStream();
        standIn = new ServerStandIn(0);
        standIn.log = new PrintStream(log, true);
        Thread t = new Thread(standIn);
        t.setDaemon(true);
        t.start();
        CommandRouter router = new CommandRouter();
        Node.poll().handler = router;
        Node.poll().connect(InetAddress.getLoopbackAddress().getHostAddress(), standIn.server.getLocalPort());
        ConnectionTest.await(() -> router.open);
        ConnectionTest.await(() -> log.toString().contains("client "));
        linesRead = 1;
    }

    @AfterClass
    public static void close() throws IOException {
        Node.poll().close();
        standIn.server.close();
    }

    /** The next frame the stand-in logged, as a packet to read its payload from. */
    static Packet nextSent() throws InterruptedException {
        ConnectionTest.await(() -> log.toString().split("\n").length > linesRead);
        String[] line = log.toString().split("\n")[linesRead++].trim().split(" ");
        String hex = line.length > 3 ? line[3] : "";
        byte[] payload = new byte[hex.length() / 2];
        for (int i = 0; i < payload.length; i++) {
            payload[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return new Packet(Byte.parseByte(line[1]), payload);
    }

    /** Asserts that nothing was sent since the last frame read: a marker is the next frame. */
    static void assertNothingSent() throws InterruptedException {
        Packet.create((byte) 99).send();
        assertEquals(99, nextSent().type);
    }

    /** Shows the dialog on a stack and clicks the centre of the given component. */
    static void click(BackgroundCacheLoader dialog, Button button) {
        clickAt(dialog, button.x + button.width / 2, button.y + button.height / 2);
    }

    /** Shows the dialog on its stack (a new one if none) and clicks at (x, y) in it. */
    static void clickAt(BackgroundCacheLoader dialog, int x, int y) {
        ScreenStack stack = dialog.context != null ? dialog.context : new ScreenStack();
        if (stack.top() != dialog) {
            stack.push(dialog);
        }
        stack.press(dialog.x + x, dialog.y + y);
        stack.release(dialog.x + x, dialog.y + y);
    }

    static Button button(BackgroundCacheLoader dialog, int id) {
        for (Object o : dialog.components) {
            if (((Button) o).id == id) {
                return (Button) o;
            }
        }
        throw new AssertionError("no component " + id);
    }
}
