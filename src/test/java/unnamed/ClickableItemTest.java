/*
 * Builds a ClickableItem over a 40x20 DeltaFormatter and checks refresh and updateSlot against the
 * log of FakeAudio. setUp points ByteStore.dir at a new temp directory, sets flag 0 in ArrConfig
 * and clears SoundManager.instance. restore puts Channels.pool back and clears the instance again,
 * so the manager does not carry over into other tests.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ClickableItemTest {
    /**
     * Captured when the test object is built, before setUp runs, so that restore can put it back.
     */
    final ChunkCodec saved = Channels.pool;
    FakeAudio audio;
    ClickableItem item = new ClickableItem(new BufferSettings(), ArrConfig.getInstance());

    @Before
    public void setUp() throws Exception {
        ByteStore.dir = java.nio.file.Files.createTempDirectory("store").toFile();
        audio = FakeAudio.install();
        ArrConfig.getInstance().setFlag(0, true);
        SoundManager.instance = null;
        item.entries = new DeltaFormatter();
        item.entries.width = 40;
        item.entries.height = 20;
    }

    @After
    public void restore() {
        Channels.pool = saved;
        SoundManager.instance = null;
    }

    @Test
    public void refreshBuildsTheLayoutOverTheEntriesAndClicksUnlessMuted() {
        item.refresh();
        assertEquals(40, item.layout.image.width);
        assertEquals(20, item.layout.image.height);
        // The last logged entry is expected to be sound26.mp3 played at 0.05.
        assertEquals("play sound26.mp3 0.05", audio.log.get(audio.log.size() - 1));

        // Once muted, a second refresh still builds a layout but adds nothing to the log.
        SoundManager.getInstance().muted = true;
        int played = audio.log.size();
        item.refresh();
        assertNotNull(item.layout);
        assertEquals(played, audio.log.size());
    }

    @Test
    public void updateSlotRebuildsTheEntriesOnItsTickAndDisposesTheLayoutEachCall() {
        item.entries.source.addAll(Arrays.asList("a", "b"));
        item.entries.items.add("old");
        item.entries.count = 5;
        item.layout = new Layout(206, 40, 20, 1);

        // At tick 2 the entries keep "old" and the layout's image is null afterward. At tick 7 the
        // entries are rebuilt from source and count returns to 0.
        Screen.current().tickCount = 2;
        item.updateSlot(4);
        assertEquals(Arrays.asList("old"), item.entries.items);
        assertNull(item.layout.image);

        Screen.current().tickCount = 7;
        item.updateSlot(4);
        assertEquals(Arrays.asList("a", "b"), item.entries.items);
        assertEquals(0, item.entries.count);
    }
}
