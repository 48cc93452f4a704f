package unnamed;

import java.util.HashMap;
import java.util.PriorityQueue;
import java.util.Vector;

/**
 * The walk request that the path-finding thread (PathWorker) serves: start, target, the worker's state
 * (1 waiting, 0 searching, 2 abort) and the path found. request() starts the thread on first use.
 */
public class Pathing {
    /** Grid step of the search, in map pixels. */
    public static final int STEP = 8;
    private static final Object lock = new Object();
    private static final Vector path = new Vector();
    private static volatile int state = -1, startX, startY, targetX, targetY;
    private static volatile boolean active;
    private static Thread worker;

    public static Object lock() { return lock; }
    public static int getState() { return state; }
    public static void setState(int s) { state = s; }
    public static boolean isActive() { return active; }
    public static int getStartX() { return startX; }
    public static int getStartY() { return startY; }
    public static int getTargetX() { return targetX; }
    public static int getTargetY() { return targetY; }
    public static void setStartX(int v) { startX = v; }
    public static void setStartY(int v) { startY = v; }
    public static void setTargetX(int v) { targetX = v; }
    public static void setTargetY(int v) { targetY = v; }
    public static Vector getPath() { return path; }

    /**
     * Asks for a walk from (sx,sy) to (tx,ty). A search under way is aborted (state 2); the new request
     * is handed over once the thread waits again (state 1), so the notify is not lost.
     */
    public static void request(int sx, int sy, int tx, int ty) {
        synchronized (lock) {
            if (worker == null) {
                worker = new Thread(new PathWorker(), "PathWorker");
                worker.setDaemon(true);
                worker.start();
            }
            if (state == 0) {
                state = 2;
            }
            while (state != 1) {
                try {
                    lock.wait(5);
                } catch (InterruptedException e) {
                    return;
                }
            }
            path.clear();
            startX = sx;
            startY = sy;
            targetX = tx;
            targetY = ty;
            active = true;
            lock.notifyAll();
        }
    }

    /** Stops following the request; a result still being searched is dropped. */
    public static void cancel() {
        active = false;
        path.clear();
    }

    /**
     * A walkable way from a to b (both included) that crosses no outline: the straight line when it is
     * free, else (unless straightOnly) an A* search over a STEP grid, pulled tight. Null when none is
     * found or the search is aborted (state 2).
     */
    public static Vector findPath(MapPoint a, MapPoint b, boolean straightOnly) {
        RoadNetwork roads = RoadNetwork.getInstance();
        Vector way = new Vector();
        way.add(a);
        if (!roads.isBlocked(a, b)) {
            way.add(b);
            return way;
        }
        if (straightOnly) {
            return null;
        }
        HashMap<Long, long[]> seen = new HashMap<>(); // key -> {cost, parent key}
        PriorityQueue<long[]> open = new PriorityQueue<>((p, q) -> Long.compare(p[0], q[0])); // {estimate, key}
        seen.put(0L, new long[] {0, Long.MIN_VALUE});
        open.add(new long[] {Util.distance(a.x, a.y, b.x, b.y), 0L});
        for (int n = 0; !open.isEmpty() && n < 20000 && state != 2; n++) {
            long key = open.poll()[1];
            MapPoint p = point(a, key);
            if (!roads.isBlocked(p, b)) {
                Vector back = new Vector();
                for (long k = key; k != Long.MIN_VALUE; k = seen.get(k)[1]) {
                    back.add(0, point(a, k));
                }
                back.add(b);
                for (int i = 0; i < back.size() - 1; ) { // keep the farthest point seen from each kept one
                    int j = back.size() - 1;
                    while (j > i + 1 && roads.isBlocked((MapPoint) back.get(i), (MapPoint) back.get(j))) {
                        j--;
                    }
                    if (i > 0) {
                        way.add(back.get(i));
                    }
                    i = j;
                }
                way.add(b);
                return way;
            }
            long cost = seen.get(key)[0];
            for (int dx = -1; dx <= 1; dx++) {
                for (int dy = -1; dy <= 1; dy++) {
                    long next = key + dx + ((long) dy << 32);
                    MapPoint q = point(a, next);
                    long c = cost + (dx != 0 && dy != 0 ? 11 : 8);
                    long[] old = seen.get(next);
                    if ((dx != 0 || dy != 0) && (old == null || old[0] > c) && !roads.isBlocked(p, q)) {
                        seen.put(next, new long[] {c, key});
                        open.add(new long[] {c + Util.distance(q.x, q.y, b.x, b.y), next});
                    }
                }
            }
        }
        return null;
    }

    /** The grid point of a key: low 32 bits the column, high bits the row, around a. */
    private static MapPoint point(MapPoint a, long key) {
        return MapPoint.of(a.x + (int) key * STEP, a.y + (int) ((key + 0x80000000L) >> 32) * STEP);
    }
}
