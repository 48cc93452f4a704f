package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Vector;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A field's callbacks: its select hook (EventHandler) and the keyboard's edit-end check (Updater). */
public class FieldCallbacksTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    Context2 stack = new Context2();
    BackgroundCacheLoader owner = new BackgroundCacheLoader();

    @BeforeClass
    public static void natives() {
        GdxLauncher.launch();
    }

    @Before
    public void setUp() {
        ArrConfig.getInstance().data[9] = 0;
        ByteStore.dir = dir.getRoot();
        GameContext.getInstance().setCurrent(stack);
        stack.show(owner);
    }

    void tap(int x, int y) {
        stack.press(x, y);
        stack.release(x, y);
        stack.update();
    }

    @Test
    public void tappedChoiceFieldAppliesTheValueOfTheRunnersName() {
        BatchRunner runner = new BatchRunner();
        Vector<String> applied = new Vector<>();
        runner.output = applied::add;
        runner.items.addElement(new String[] {"Slow", "1"});
        runner.items.addElement(new String[] {"Fast", "2"});
        runner.label = "Fast";
        EventHandler field = new EventHandler(runner, 10, 40, 0, "Speed", owner, 0, 0);
        owner.addComponent(field);
        assertEquals(122, field.width);
        tap(15, 45);
        assertEquals("[2]", applied.toString());
        runner.label = "Medium";
        field.onSelect();
        assertEquals(1, applied.size());
    }

    void editWithUpdater(AutoArrayHelper slots, String text) {
        owner.components.clear();
        Buffer2 field = owner.addComponent(new Buffer2(10, 40, 100, "", owner, 7, 0));
        field.setText(text);
        tap(15, 45);
        KeyboardScreen kb = (KeyboardScreen) stack.top();
        kb.validator = new Updater(slots, new Item3(2, 0, 0, 0, 0, null, owner));
        Buffer2 enter = kb.keys[45];
        tap(kb.x + enter.x + 1, kb.y + enter.y + 1);
    }

    @Test
    public void letterTypedForASlotBecomesItsStoredCode() {
        AutoArrayHelper slots = new AutoArrayHelper(4);
        editWithUpdater(slots, "q");
        assertEquals(16, AutoArrayHelper.getCodes(slots)[2]);
        assertEquals("Q", AutoArrayHelper.getSlots(slots)[2].entry);
        assertEquals(16, CodeCache.load()[2]);
        assertTrue(new File(dir.getRoot(), "codes").exists());
        AutoArrayHelper later = new AutoArrayHelper(4);
        AutoArrayHelper.refresh(later);
        assertEquals("Q", AutoArrayHelper.getSlots(later)[2].entry);
        assertEquals(-1, AutoArrayHelper.getCodes(later)[0]);
    }

    @Test
    public void nonLetterShowsANoticeAndBlankIsIgnored() {
        AutoArrayHelper slots = new AutoArrayHelper(4);
        editWithUpdater(slots, "1");
        assertEquals(Texts.notLetter, ((MenuScreen) stack.top()).message);
        assertEquals(-1, AutoArrayHelper.getCodes(slots)[2]);
        stack.remove(stack.top());
        editWithUpdater(slots, "  ");
        assertSame(owner, stack.top());
        assertNull(CodeCache.load());
    }
}
