package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Vector;

/**
 * The socket session with the game server, despite its name. FlushWorker writes its send queue,
 * QueueWorker reads its frames into pending, WaitingTask is the 20 s connect watchdog. The program
 * thread hands pending packets to the handler through process().
 */
public class IntegrityChecker implements Flusher {
    public NetworkHandler handler = new CommandRouter();
    public Socket socket;
    public DataBuffer output;
    public BinaryReader nextReader;
    /** Frames (as Packet.toBytes gives them) waiting for FlushWorker. */
    public final Vector<byte[]> queue = new Vector<>();
    /** Received packets waiting for process(). */
    public final Vector<Packet> pending = new Vector<>();
    public final Object lock = new Object();
    public final Object monitor = new Object();
    /** FlushWorker writes while this is set; the session's end clears it. */
    public volatile boolean writing;
    /** No session is open or under way: set at first and by the end of one. */
    public volatile boolean closed = true;
    public volatile boolean running;
    public volatile boolean connected;
    /** A connect attempt is under way or open; close() and a reported failure clear it. */
    public volatile boolean ready;
    /** Cleared by QueueWorker before each frame it reads. */
    public volatile boolean busy;
    public volatile boolean flushPending;

    /** Starts connecting in the background; the handler hears onOpen, or onError on failure. */
    public void connect(final String host, final int port) {
        close();
        final Socket s = new Socket();
        socket = s;
        closed = false;
        ready = true;
        start(new Thread(new WaitingTask(this)));
        start(new Thread(() -> {
            try {
                s.connect(new InetSocketAddress(host, port), 20000);
                open(s);
            } catch (IOException e) {
                // reported by check() below, as onError
            }
            synchronized (monitor) {
                monitor.notifyAll();
            }
            check();
        }));
    }

    /** Runs the session over a connected socket: starts the writer and the reader. */
    public void open(Socket s) throws IOException {
        socket = s;
        s.setTcpNoDelay(true);
        output = new DataBuffer(new DataOutputStream(new BufferedOutputStream(s.getOutputStream())));
        nextReader = new BinaryReader(new BufferedInputStream(s.getInputStream()));
        closed = false;
        writing = true;
        running = true;
        connected = true;
        start(new Thread(new FlushWorker(this)));
        start(new QueueWorker(this));
        if (handler != null) {
            handler.onOpen();
        }
    }

    private static void start(Thread t) {
        t.setDaemon(true);
        t.start();
    }

    /** Called by the watchdog: a connect attempt that has not connected fails. */
    public void check() {
        if (!connected) {
            reportError();
        }
    }

    public void reportError() {
        if (shut() && handler != null) {
            handler.onError();
        }
    }

    public void close() {
        if (shut() && handler != null) {
            handler.onClose();
        }
    }

    /** Ends the session once; false when it had already ended. */
    private boolean shut() {
        synchronized (lock) {
            if (closed) {
                return false;
            }
            closed = true;
            writing = false;
            running = false;
            connected = false;
            ready = false;
            lock.notifyAll();
        }
        try {
            socket.close();
        } catch (Exception e) {
            // already closed
        }
        return true;
    }

    /** Connected, or no attempt under way: a packet is taken (or dropped) at once. */
    public boolean isReady() {
        return connected || closed;
    }

    /** Queues the packet's frame for the writer; dropped when not connected. */
    public void handle(Packet p) {
        byte[] frame = p.toBytes(null);
        if (frame != null && connected) {
            queue.add(frame);
            flush();
        }
    }

    public void flush() {
        synchronized (lock) {
            flushPending = true;
            lock.notifyAll();
        }
    }

    /** Reads one frame and queues its packet; the end of the stream closes the session. */
    public static void process(IntegrityChecker c, BinaryReader reader, boolean flag) throws IOException {
        // flag: QueueWorker passes false; nothing here depends on it
        Packet p = Packet.readFrame(reader);
        if (p == null) {
            c.close();
        } else {
            synchronized (c.pending) {
                c.pending.add(p);
                c.pending.notifyAll();
            }
        }
    }

    /** Hands the oldest received packet to the handler, on the caller's thread. */
    public void process() {
        Packet p;
        synchronized (pending) {
            if (pending.isEmpty()) {
                return;
            }
            p = pending.remove(0);
        }
        handler.onPacket(p);
    }

    public boolean isEmpty() {
        return pending.isEmpty();
    }

    /** Waits at most 100 ms for a received packet. */
    public void next() {
        synchronized (pending) {
            try {
                if (pending.isEmpty()) {
                    pending.wait(100);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
