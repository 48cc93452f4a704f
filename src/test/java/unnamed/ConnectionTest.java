package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;

public class ConnectionTest {
    static final String LOOPBACK = InetAddress.getLoopbackAddress().getHostAddress();
    final IntegrityChecker session = Node.poll();
    final CommandRouter router = new CommandRouter();
    final LinkedBlockingQueue<Packet> received = new LinkedBlockingQueue<>();
    ServerStandIn standIn;

    /**
     * Polls every 10 ms and fails with "timed out" once 5 s have gone by.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /** Connects the program's session to a stand-in on an ephemeral loopback port. */
    ByteArrayOutputStream connectToStandIn() throws Exception {
        // Port 0 lets the system pick a free port, read back through getLocalPort. The log
        // PrintStream flushes on each line so the tests can poll log.toString(). The daemon thread
        // cannot keep the JVM alive after the tests.
        standIn = new ServerStandIn(0);
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        standIn.log = new PrintStream(log, true);
        Thread t = new Thread(standIn);
        t.setDaemon(true);
        t.start();
        // The handler and the -110 registration are in place before connect. The method only
        // returns after router.open is set, so callers can send at once.
        session.handler = router;
        router.register((byte) -110, received::add);
        session.connect(LOOPBACK, standIn.server.getLocalPort());
        await(() -> router.open);
        return log;
    }

    /** A session whose threads a test runs by hand. */
    IntegrityChecker liveSession() {
        // The socket is never connected and the flags are set by hand, so the worker runnables
        // under test find a session that looks open and writing.
        IntegrityChecker c = new IntegrityChecker();
        c.handler = router;
        c.socket = new java.net.Socket();
        c.closed = false;
        c.writing = true;
        return c;
    }

    Packet nextReceived() throws InterruptedException {
        // Each poll moves one frame through next and process, because no reader thread dispatches
        // for these tests.
        await(() -> {
            session.next();
            session.process();
            return !received.isEmpty();
        });
        return received.poll();
    }

    @After
    public void tearDown() throws IOException {
        session.close();
        if (standIn != null) {
            standIn.server.close();
        }
    }

    @Test(timeout = 10000)
    public void packetsReachTheStandInAndItsFramesReachOnPacket() throws Exception {
        ByteArrayOutputStream log = connectToStandIn();
        Packet gift = Packet.create((byte) -110);
        gift.writeString("ABC123");
        gift.send();
        await(() -> log.toString().contains("command -110 payload 06"));
        await(() -> !session.isEmpty());

        // clearAll hands the waiting echo to the handler and sends its own, deflated, packet
        String big = new String(new char[200]).replace('\0', 'Q');
        Packet large = Packet.create((byte) -110);
        large.writeString(big);
        large.clearAll();
        // clearAll has already handed the first echo to the handler, so it can be read without
        // pumping. The large packet's echo still needs nextReceived.
        assertEquals("ABC123", received.poll().readString());
        assertEquals(big, nextReceived().readString());
    }

    @Test(timeout = 10000)
    public void refreshTaskSendsOnceAndPushesTheDeadline() throws Exception {
        connectToStandIn();
        RefreshRequest task = new RefreshRequest((byte) -110);
        // While running is true, the task does nothing and deadline stays 0.
        task.running = true;
        new RefreshTask(task).run();
        assertEquals(0, task.deadline);
        task.running = false;
        // Once running is false, the task sends once, ends with running false and pushes the
        // deadline more than 4000 ms past now.
        new RefreshTask(task).run();
        assertFalse(task.running);
        assertTrue(task.deadline > System.currentTimeMillis() + 4000);
        assertEquals(-110, nextReceived().type);

        // A failing fetchPacket still leaves running false and a deadline set, rather than letting
        // the exception end the run.
        RefreshRequest failing = new RefreshRequest((byte) 0) {
            public Packet fetchPacket() {
                throw new IllegalStateException("no packet");
            }
        };
        new RefreshTask(failing).run();
        assertFalse(failing.running);
        assertTrue(failing.deadline > 0);
    }

    @Test(timeout = 10000)
    public void withNoServerTheFailureIsReportedAndSendingGoesOn() throws Exception {
        int port;
        // Closing the socket frees the port, so connecting to it fails.
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = free.getLocalPort();
        }
        session.handler = router;
        session.connect(LOOPBACK, port);
        Packet.create((byte) -110).send(); // waits for the attempt to end, then drops the packet
        // The failed attempt counts exactly one error and leaves the router closed, but the
        // session reports ready again.
        await(() -> router.errors == 1);
        assertFalse(router.open);
        assertTrue(session.isReady());
        // A send after the failure drops the packet at once and leaves the queue empty.
        Packet.create((byte) -110).send();
        assertTrue(session.queue.isEmpty());
    }

    @Test(timeout = 10000)
    public void watchdogChecksOnlyAnAttemptStillUnderWay() throws Exception {
        IntegrityChecker c = liveSession();
        Thread idle = new Thread(new WaitingTask(c));
        idle.start();
        // notifyAll is repeated on each poll because the task may not be waiting yet the first
        // time. With ready false, the woken task exits and reports no error.
        await(() -> {
            synchronized (c.monitor) {
                c.monitor.notifyAll();
            }
            return !idle.isAlive();
        });
        assertEquals(0, router.errors);

        // With ready true, the watchdog treats the attempt as still under way: it reports one
        // error and closes the session.
        c.ready = true;
        new Thread(new WaitingTask(c)).start();
        await(() -> {
            synchronized (c.monitor) {
                c.monitor.notifyAll();
            }
            return router.errors == 1;
        });
        assertTrue(c.closed);
    }

    @Test(timeout = 10000)
    public void flushWorkerReportsAWriteFailureAndStops() throws Exception {
        IntegrityChecker c = liveSession();
        // Every write throws, so the first queued frame makes the worker report one error and end
        // its thread.
        c.output = new DataBuffer(new DataOutputStream(new OutputStream() {
            public void write(int b) throws IOException {
                throw new IOException("broken pipe");
            }
        }));
        c.queue.add(new byte[] {1, 2});
        Thread writer = new Thread(new FlushWorker(c));
        writer.start();
        writer.join(5000);
        assertFalse(writer.isAlive());
        assertEquals(1, router.errors);
    }

    @Test(timeout = 10000)
    public void queueWorkerQueuesEachFrameAndClosesAtTheEnd() throws Exception {
        IntegrityChecker c = liveSession();
        // The reader takes one frame, command 4 with the int 77, from nextReader. When the input
        // runs out, it closes the router, and the frame stays in pending.
        c.running = true;
        router.onOpen();
        Packet p = new Packet((byte) 4);
        p.writeInt(77);
        c.nextReader = new BinaryReader(p.toBytes(null));
        QueueWorker reader = new QueueWorker(c);
        reader.start();
        reader.join(5000);
        assertFalse(reader.isAlive());
        assertFalse(router.open);
        assertEquals(77, c.pending.get(0).readIntValue());
    }

    @Test
    public void routerHandsEachPacketToItsCommandsHandler() {
        router.register((byte) 3, received::add);
        // Command 4 has no handler, so the packet is dropped and received stays empty.
        router.onPacket(new Packet((byte) 4, new byte[0]));
        assertTrue(received.isEmpty());
        router.onPacket(new Packet((byte) 3, new byte[0]));
        assertEquals(3, received.poll().type);
    }
}
