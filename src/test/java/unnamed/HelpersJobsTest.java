/*
 * Unit tests for small helpers: named wait locks, the instance pool and reflection wrappers with
 * their error messages, key-catch flags, saving a tile's size, title matching and the file-list
 * checks in Config. match rebuilds the TitleData singleton from titles before each lookup, so
 * every title test runs against the same four entries.
 */
package unnamed;

import static org.junit.Assert.*;

import com.badlogic.gdx.utils.GdxRuntimeException;
import java.nio.file.Files;
import org.junit.Test;

public class HelpersJobsTest {

    @Test
    public void namedLocksAreSharedAndWakeAWaiter() throws Exception {
        LockRegistry.WaitLock lock = LockRegistry.lockFor("Main");
        // Lock names match without regard to case, so Main and main return the same object.
        assertSame(lock, LockRegistry.lockFor("main"));
        // Nothing notifies, so the 30 ms wait times out and answers false.
        assertFalse(lock.waitObject(30));
        // The helper thread spins until the lock reports a waiter, so its notify cannot arrive
        // before the wait begins.
        new Thread(() -> {
            while (!lock.waiting) {
                Thread.yield();
            }
            lock.notifyObject();
        }).start();
        assertTrue(lock.waitObject(5000));
    }

    public static class Hidden {
        private Hidden() {
        }
    }

    @Test
    public void poolCreatesThroughTheNoArgConstructorOrFails() {
        assertEquals("", new InstanceFactory<>(StringBuilder.class, 16, 100).obtain().toString());
        // For a class whose no-arg constructor is private, the wrapped constructor is made
        // accessible.
        assertTrue(new InstanceFactory<>(Hidden.class, 1, 1).constructor.wrapped.canAccess(null));
        try {
            // Integer has no no-arg constructor, so building the pool throws at once with this
            // message.
            new InstanceFactory<>(Integer.class, 1, 1);
            fail();
        } catch (RuntimeException e) {
            assertEquals("Class cannot be created (missing no-arg constructor): java.lang.Integer", e.getMessage());
        }
    }

    @Test
    public void constructorWrapperWrapsFailures() throws Exception {
        ConstructorWrapper w = new ConstructorWrapper(String.class.getConstructor(String.class));
        assertEquals("a", w.newInstance("a"));
        try {
            // Calling a one-argument constructor with no arguments comes out as a
            // GdxRuntimeException with the illegal-argument message.
            w.newInstance();
            fail();
        } catch (GdxRuntimeException e) {
            assertEquals("Illegal argument(s) supplied to constructor for class: java.lang.String", e.getMessage());
        }
        assertArrayEquals(new int[3], (int[]) ArrayFactory.newArray(int.class, 3));
        try {
            // A negative length is passed straight through, and the platform's
            // NegativeArraySizeException is expected.
            ArrayFactory.newArray(String.class, -1);
            fail();
        } catch (NegativeArraySizeException e) {
        }
    }

    @Test
    public void flagsByIdAndTheTwoNamedFlags() {
        KeyCatcherBase f = new KeyCatcherBase() {
        };
        f.setCatchBackKey(true);
        f.setCatchMenuKey(true);
        // The named flags are stored by key code. The menu flag reads back as key 82, and clearing
        // key 4 clears the back flag.
        assertTrue(f.isCatchBackKey() && f.isCatchKey(82));
        f.setCatchKey(4, false);
        assertFalse(f.isCatchBackKey());
        assertFalse(FlagHolder.isSupported());
    }

    @Test
    public void tileStateSavesItsSize() throws Exception {
        // ByteStore.dir is static, so it is pointed at a fresh temporary directory before the
        // save.
        ByteStore.dir = Files.createTempDirectory("store").toFile();
        TileState t = new TileState(1);
        t.width = 3;
        t.height = 4;
        // Saving tile 5,7 writes the size as width x height to 5_7.txt.
        t.save(5, 7);
        assertEquals("3x4", new String(ByteStore.read("5_7.txt")));
    }

    /**
     * Each row holds a title and its raw style. The rows cover a plain colour, a number list with
     * a space in it, the literal text null, and a malformed value.
     */
    String[][] titles = {{"title Hero", "DANHHIEU,123"}, {"title Star", "DANHHIEU2,1, 2,3"}, {"title Gone", "null"}, {"title Bad", "x"}};

    TitleMatcher match(String text) {
        TitleData.getInstance().entries = new TitleData.Entry[titles.length];
        for (int i = 0; i < titles.length; i++) {
            TitleData.getInstance().entries[i] = new TitleData.Entry(titles[i][0], titles[i][1]);
        }
        TitleMatcher m = new TitleMatcher();
        m.text = text;
        m.update();
        return m;
    }

    @Test
    public void titleStylesByKey() {
        // Matching ignores case and surrounding spaces, so " hero " finds "title Hero".
        TitleMatcher hero = match(" hero ");
        assertTrue(hero.hasTitle);
        assertEquals(123, hero.color);
        TitleMatcher star = match("Star");
        // The numbers after the first field are parsed in spite of the space, and the colour falls
        // back to 0xff00ffff.
        assertTrue(star.usesNumbers);
        assertArrayEquals(new int[] {1, 2, 3}, star.numbers);
        assertEquals(0xff00ffff, star.color);
        // A null style and a text with no matching entry both end the match.
        assertTrue(match("Gone").done);
        assertTrue(match("Nobody").done);
        TitleMatcher bad = match("Bad");
        // A malformed style leaves the matcher not done, with the fallback colour.
        assertFalse(bad.done);
        assertEquals(0xff00ffff, bad.color);
    }

    @Test
    public void manifestListsTheDistributionFiles() {
        Config c = new Config();
        // The entry a/gdx.jar still counts as the jar although it sits in a folder. b.zip does not
        // count as the music and sound zip.
        c.fileList = "a/gdx.jar;b.zip";
        assertTrue(c.hasGdxJar());
        assertFalse(c.hasMusicSoundZip());
        assertEquals("c#hoa", TagKeys.getTagHoa());
    }
}
