/*
 * Runs the download code against a local file server that serves files from a temporary folder. It
 * covers map downloads through Config, single tiles through BackgroundCacheLoader's queue and
 * worker threads, map-scale data, and the full image load started from LoadOptionsScreen.
 * ByteStore, Storage, ArrConfig, the storage record and ResourceCache are reached through static
 * fields, so start() resets them before every test; otherwise saved files or cached images from
 * one test would satisfy another. Work done on background threads is checked with await, which
 * polls until a cache entry or flag appears. The assertions look at what ended up in ByteStore and
 * at how many requests the server received.
 */
package unnamed;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DownloadTest {
    File served;
    FileServerStandIn server;

    @Before
    public void start() throws Exception {
        // Each test gets its own storage directory, so a file saved by an earlier test can never
        // answer a later read.
        ByteStore.dir = Files.createTempDirectory("store").toFile();
        // Drops the preference and configuration objects that earlier tests left in these static
        // fields.
        Storage.prefs = null;
        ArrConfig.instance = null;
        served = Files.createTempDirectory("served").toFile();
        // Port 0 is passed here, and the address is read back through baseUrl() below rather than
        // built from a fixed port.
        server = new FileServerStandIn(0, served);
        // The server's log goes to an in-memory stream that is never read, which keeps test output
        // quiet.
        server.log = new PrintStream(new java.io.ByteArrayOutputStream());
        // Download URLs are built from this server's base, the known-file list starts empty, and
        // the storage is marked ready; tests that expect a tile download add its file name to
        // files first.
        Resources.getStorage().baseUrl = server.baseUrl();
        Resources.getStorage().files.clear();
        Resources.getStorage().ready = true;
        // Empties the image cache so that an entry a test waits for can only come from that test.
        ResourceCache.clear();
    }

    @After
    public void stop() {
        // Stops the server after every test so its listener does not outlive the test.
        server.server.stop(0);
    }

    /**
     * The condition is checked before the deadline, so a condition that is already true returns at
     * once. Otherwise it is re-polled every 10 ms, and the test fails with "timed out" once 5000
     * ms have passed without it becoming true.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /**
     * Writes the bytes under the served folder and creates any parent directories, so
     * "img/1/t.png" becomes served/img/1/t.png and is then reachable under that path on the
     * server.
     */
    void serve(String path, byte[] data) throws Exception {
        File f = new File(served, path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), data);
    }

    /**
     * Builds a 4x4 PNG filled with colour 0xC81E28; index i maps to x = i % 4 and y = i / 4, so i
     * = 6 paints (2, 1). TYPE_INT_RGB has no alpha, so the pixels read back as opaque 0xFFC81E28.
     */
    byte[] redPng() throws Exception {
        BufferedImage img = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 16; i++) {
            img.setRGB(i % 4, i / 4, 0xC81E28);
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /**
     * Every entry saves to "map_7" with id 7, which is why the map tests read ByteStore key
     * "map_7" and storage key "arr_check_7".
     */
    MapEntry entry(String name) {
        MapEntry e = new MapEntry();
        e.name = name;
        e.file = "map_7";
        e.id = 7;
        return e;
    }

    @Test
    public void mapDownloadSavesTheFileAndRecordsItsSize() throws Exception {
        serve("maps/m7.dat", new byte[] {1, 2, 3});
        Loader loader = new Loader();
        MapEntry e = entry("maps/m7.dat");
        // run() is called directly, and the assertions follow right after it, so the download must
        // finish before run() returns.
        new Config(loader, e).run();
        assertArrayEquals(new byte[] {1, 2, 3}, ByteStore.read("map_7"));
        assertEquals(3, Storage.getInt("arr_check_7"));
        assertTrue(e.loaded && Resources.getStorage().dirty);
        assertEquals(1, loader.completed);
    }

    @Test
    public void mapDownloadRetriesThreeTimesThenReportsFailure() {
        Loader loader = new Loader();
        // Nothing is served at this path, so every request fails. The test expects exactly three
        // requests, one reported failure, an unloaded entry and no saved file.
        MapEntry e = entry("maps/none.dat");
        new Config(loader, e).run();
        assertEquals(3, server.requests.size());
        assertEquals(1, loader.failures);
        assertFalse(e.loaded);
        assertNull(ByteStore.read("map_7"));
    }

    @Test
    public void missingTileGoesToTheLoaderThreadLandsInTheCacheAndIsDrawn() throws Exception {
        serve("img/1/t.png", redPng());
        Resources.getStorage().files.add("t.png");
        // Starts the loader thread before queueing, so the queued miss is picked up; the wait is
        // keyed on the tile's cache id "9001" rather than on its file name.
        BackgroundCacheLoader.startLoader();
        BackgroundCacheLoader.queueLoad(new TileIndex("t.png", "tile_t", "9001"));
        await(() -> ResourceCache.images.get("9001") != null);
        assertNotNull(ByteStore.read("tile_t"));
        Canvas g = new Canvas(20, 20);
        Assets.drawRegion(g, 9001, 0, 2, 2, 20);
        // Pixel (3, 3) of the 20x20 canvas must come out in the red of redPng() at full alpha,
        // which shows that the cached tile was actually drawn.
        assertEquals(0xFFC81E28, g.target.getRGB(3, 3));
    }

    @Test
    public void theStartedWorkersLoadMissesFromBothQueues() throws Exception {
        serve("img/1/a.png", redPng());
        serve("img/2/b.png", redPng());
        Resources.getStorage().files.add("a.png");
        Resources.getStorage().files.add("b.png");
        // Unlike the test above, this one only starts the workers through Main. The two tiles are
        // served from different folders, img/1 and img/2.
        Main.startWorkers();
        // Successive misses go to pending and queue in turn: each has its loader.
        BackgroundCacheLoader.queueLoad(new TileIndex("a.png", "tile_a", "9003"));
        BackgroundCacheLoader.queueLoad(new TileIndex("b.png", "tile_b", "9004"));
        await(() -> ResourceCache.images.get("9003") != null && ResourceCache.images.get("9004") != null);
    }

    @Test
    public void savedTileIsCachedWithoutADownload() throws Exception {
        // The tile is already saved under its store key "tile_s", so queueing it must cache it
        // without any request reaching the server.
        ByteStore.write("tile_s", redPng());
        TileIndex t = new TileIndex("s.png", "tile_s", "9002");
        BackgroundCacheLoader.queueLoad(t);
        await(() -> ResourceCache.images.get("9002") != null);
        assertTrue(server.requests.isEmpty());
        assertTrue(((Image) ResourceCache.images.get("9002")).loaded);
    }

    @Test
    public void mapScaleDataRescalesTheMapInsteadOfCaching() throws Exception {
        serve("img/0/scale.bin", new byte[] {9});
        // Data whose key starts with "mapscale_" is expected to change the renderer's scale to the
        // app's mapScale (2.0) rather than add an image to the cache.
        AppHolder.get().mapScale = 2.0F;
        BackgroundCacheLoader.cacheTiles(new TileIndex("scale.bin", "mapscale_3", "mapscale_3"));
        await(() -> AppHolder.get().renderer.scale == 2.0F);
        assertNotNull(ByteStore.read("mapscale_3"));
        assertNull(ResourceCache.images.get("mapscale_3"));
        // dirty is reset first, so the wait below can only succeed because of the "mapsmall_"
        // load.
        AppHolder.get().map.dirty = false;
        BackgroundCacheLoader.cacheTiles(new TileIndex("scale.bin", "mapsmall_3", "mapsmall_3"));
        await(() -> AppHolder.get().map.dirty && ByteStore.read("mapsmall_3") != null);
        assertTrue(ResourceCache.images.isEmpty());
    }

    @Test
    public void confirmedFullLoadDownloadsEveryImageFromTheImgiosFolders() throws Exception {
        serve("imgios/1/a.png", redPng());
        serve("imgios/2/b.png", redPng());
        Resources.getStorage().files.add("a.png");
        Resources.getStorage().files.add("b.png");
        ScreenStack stack = new ScreenStack();
        LoadOptionsScreen s = new LoadOptionsScreen(stack);
        stack.push(s);
        // Click id 2002 on the options screen opens a Popup with a job thread. The test joins that
        // thread for up to 5 s, and then one stack update must return to the options screen.
        s.onItemClick(new HitRegion(2002, 0, 0, 0, 0, null, s), 0, 0);
        Popup popup = (Popup) stack.top();
        popup.job.join(5000);
        stack.update();
        assertSame(s, stack.top());
        // Both images are fetched from the imgios folders and saved under their own file names,
        // and the "arr_full" flag is enabled.
        assertNotNull(ByteStore.read("a.png"));
        assertNotNull(ByteStore.read("b.png"));
        assertTrue(Storage.isEnabled("arr_full"));
        assertEquals(1, Resources.count);
    }
}
