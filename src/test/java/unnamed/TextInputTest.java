/*
 * Drives text editing through a ScreenStack with touch coordinates. tapField() pushes a
 * KeyboardScreen for the field. key() presses and releases inside one key and then calls update,
 * so the keyboard applies it. The tests cover accents merged into the previous letter, numeric
 * clamping, the shift and symbol layouts, painting, and the key layout at 320 width. They also
 * cover WordWrapper's insertion of a pending key, a choice field fed by BatchRunner, and an
 * Updater that stores a slot letter as a code. setUp makes a fresh stack current before each test.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Vector;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A tapped text field edited on the on-screen keyboard (setting 9 = 0), and a field's callbacks: its
 * select hook (EventHandler) and the keyboard's edit-end check (Updater).
 */
public class TextInputTest {

    /**
     * Gives each test a new folder, and editWithUpdater points ByteStore at it, so codes stored by
     * one test are not seen by the next.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    ScreenStack stack;
    Button field;
    BackgroundCacheLoader owner = new BackgroundCacheLoader();

    @BeforeClass
    public static void natives() {
        // Loads the native libraries once for the class, before any canvas or image work.
        GdxLauncher.launch();
    }

    @Before
    public void setUp() {
        // ArrConfig is a shared singleton, so the setting is reset before every test.
        ArrConfig.getInstance().data[9] = 0;
        stack = new ScreenStack();
        GameContext.getInstance().setCurrent(stack);
        // The field sits at (10, 40) and is 100 wide, so the touch at (15, 45) in tapField lands
        // inside it.
        field = owner.addComponent(new Button(10, 40, 100, "", owner, 7, 0));
        stack.push(owner);
    }

    void tapField() {
        stack.press(15, 45);
        stack.release(15, 45);
    }

    void key(int id) {
        BackgroundCacheLoader kb = stack.top();
        // Key ids start at 1000, so id 1045 maps to keys[45].
        Button k = ((KeyboardScreen) kb).keys[id - 1000];
        // Key positions are relative to the keyboard, so its origin is added; the +1 keeps the
        // touch just inside the key's edge.
        stack.press(kb.x + k.x + 1, kb.y + k.y + 1);
        stack.release(kb.x + k.x + 1, kb.y + k.y + 1);
        // Typed keys take effect only after update, which is why each assertion in the tests
        // follows a call to key().
        stack.update();
    }

    @Test
    public void toneKeyAfterAEndsInTheField() {
        tapField();
        KeyboardScreen kb = (KeyboardScreen) stack.top();
        assertSame(kb, TileRenderer.currentHolder);
        // While editing, the field is moved from y 40 to -23; after enter, the asserts below
        // expect it back at (10, 40).
        assertEquals(-23, field.y);
        key(1036); // b
        key(1021); // a
        // The tone key does not add a character: it merges with the preceding "a" into one
        // accented letter.
        key(1005); // the acute key
        assertEquals("b\u00e1", field.getText());
        key(1045); // enter
        assertEquals("b\u00e1", field.getText());
        assertFalse(stack.screens.contains(kb));
        assertNull(TileRenderer.currentHolder);
        assertTrue(owner.components.contains(field));
        assertEquals(10, field.x);
        assertEquals(40, field.y);
    }

    @Test
    public void numberFieldIsClampedToItsRange() {
        field.mode = 2;
        field.maxValue = 10;
        field.minValue = 5;
        tapField();
        key(1000);
        key(1001);
        key(1015); // not a digit: typed as nothing
        assertEquals("12", field.getText());
        key(1045);
        // On enter, 12 is above maxValue 10 and is clamped down to 10.
        assertEquals("10", field.getText());
        tapField();
        // Two deletes clear "10" and key 1002 types 3; on enter, 3 is below minValue 5 and is
        // raised to 5.
        key(1039);
        key(1039);
        key(1002);
        key(1045);
        assertEquals("5", field.getText());
    }

    @Test
    public void shiftLayoutDeleteAndTapOutside() {
        field.setText("x");
        tapField();
        key(1031); // shift
        key(1010);
        assertEquals("xQ", field.getText());
        key(1040); // digits and symbols
        key(1000);
        assertEquals("xQ1", field.getText());
        key(1039); // delete
        assertEquals("xQ", field.getText());
        key(1041); // ".com" on a field that is not enabled
        assertEquals("xQ.com", field.getText());
        BackgroundCacheLoader kb = stack.top();
        stack.press(5, 5);
        stack.release(5, 5); // above the keys: the edit ends
        assertFalse(stack.screens.contains(kb));
    }

    @Test
    public void paintsKeysAndThePressedKeyBubble() {
        tapField();
        KeyboardScreen kb = (KeyboardScreen) stack.top();
        // The key is pressed but not released, so paint also draws its enlarged bubble, which is
        // sampled above the key at k.y - k.height.
        Button k = kb.keys[12];
        stack.press(kb.x + k.x + 1, kb.y + k.y + 1);
        Canvas g = new Canvas(480, 320);
        stack.paint(g);
        // Key 3 is sampled two pixels inside its corner, where the plain key face is drawn.
        assertEquals(0xFF000000 | -7056866, g.target.getRGB(kb.x + kb.keys[3].x + 2, kb.y + kb.keys[3].y + 2));
        assertEquals(0xFF000000 | -7978471, g.target.getRGB(kb.x + k.x + 2, kb.y + k.y - k.height));
    }

    @Test
    public void layoutOf320WidePanel() {
        Screen.metrics().width = 320;
        try {
            KeyboardScreen kb = new KeyboardScreen(stack, field, false, true);
            // At width 320, keys are 26 wide and placed 28 apart, so key 3 starts at 20 + 84 =
            // 104; delete (39) and enter (45) both end at 312, 8 short of the edge.
            assertEquals(26, kb.keyWidth);
            assertEquals(20 + 28 * 3, kb.keys[3].x);
            assertEquals(1045, kb.keys[45].id);
            assertEquals(312, kb.keys[39].x + kb.keys[39].width);
            assertEquals(312, kb.keys[45].x + kb.keys[45].width);
            assertEquals(145, kb.height);
        } finally {
            // The width is restored in finally, so a failed assertion does not leave later tests
            // with a 320-wide screen.
            Screen.metrics().width = 480;
        }
    }

    @Test
    public void wordWrapperTypesAndReplacesOnlyInTheWord() {
        WordWrapper w = new WordWrapper();
        new KeyboardScreen(stack, field, false, true);
        w.field = field;
        w.pendingKey = 'a';
        // layoutText inserts pendingKey into the field, resets it to -1 and marks the field
        // modified.
        w.layoutText();
        assertEquals("a", field.getText());
        assertEquals(-1, w.pendingKey);
        assertTrue(field.modified);
        field.setText("ba ca");
        // A combining mark changes only the last vowel of the current word: "ba ca" becomes "ba
        // cà" and the "a" in "ba" is untouched.
        w.pendingKey = '\u02cb'; // grave
        w.layoutText();
        assertEquals("ba c\u00e0", field.getText());
        field.setText("xoo");
        w.pendingKey = '\u02ca'; // acute: only the first of the two o
        w.layoutText();
        assertEquals("x\u00f3o", field.getText());
        field.setText("ba c\u00e0");
        // "ba cà" is 5 characters long, so with maxLength 6 the 'x' fits; the 'y' that would make
        // 7 is not inserted and stays in pendingKey.
        field.maxLength = 6;
        w.pendingKey = 'x';
        w.layoutText();
        assertEquals("ba c\u00e0x", field.getText());
        w.pendingKey = 'y';
        w.layoutText(); // full: the key stays waiting
        assertEquals('y', w.pendingKey);
    }

    @Test
    public void tappedChoiceFieldAppliesTheValueOfTheRunnersName() {
        BatchRunner runner = new BatchRunner();
        Vector<String> applied = new Vector<>();
        runner.output = applied::add;
        runner.items.addElement(new String[] {"Slow", "1"});
        runner.items.addElement(new String[] {"Fast", "2"});
        // The label selects the item of the same name, so tapping the field outputs that item's
        // value, "2".
        runner.label = "Fast";
        EventHandler choice = new EventHandler(runner, 10, 80, 0, "Speed", owner, 0, 0);
        owner.addComponent(choice);
        assertEquals(122, choice.width);
        stack.press(15, 85);
        stack.release(15, 85);
        assertEquals("[2]", applied.toString());
        // A label that matches no item outputs nothing, so the list keeps its single entry.
        runner.label = "Medium";
        choice.onSelect();
        assertEquals(1, applied.size());
    }

    /**
     * Opens the keyboard on the given text, installs an Updater built for slot 2 as the validator,
     * and presses enter so the validator runs.
     */
    void editWithUpdater(KeySlots slots, String text) {
        ByteStore.dir = dir.getRoot();
        field.setText(text);
        tapField();
        ((KeyboardScreen) stack.top()).validator = new Updater(slots, new HitRegion(2, 0, 0, 0, 0, null, owner));
        key(1045);
    }

    @Test
    public void letterTypedForASlotBecomesItsStoredCode() {
        KeySlots slots = new KeySlots(4);
        editWithUpdater(slots, "q");
        // "q" is stored upper-cased as "Q" with code 16, both in memory and through CodeCache; a
        // new KeySlots refreshed from storage sees the same entry, while slot 0 stays at -1.
        assertEquals(16, KeySlots.getCodes(slots)[2]);
        assertEquals("Q", KeySlots.getSlots(slots)[2].entry);
        assertEquals(16, CodeCache.load()[2]);
        KeySlots later = new KeySlots(4);
        KeySlots.refresh(later);
        assertEquals("Q", KeySlots.getSlots(later)[2].entry);
        assertEquals(-1, KeySlots.getCodes(later)[0]);
    }

    @Test
    public void nonLetterShowsANoticeAndBlankIsIgnored() {
        KeySlots slots = new KeySlots(4);
        editWithUpdater(slots, "1");
        // "1" is not a letter, so a MenuScreen with the notice is pushed and slot 2 keeps -1.
        assertEquals(Texts.notLetter, ((MenuScreen) stack.top()).message);
        assertEquals(-1, KeySlots.getCodes(slots)[2]);
        stack.remove(stack.top());
        // Blank text pushes no screen and saves nothing, so CodeCache.load() returns null.
        editWithUpdater(slots, "  ");
        assertSame(owner, stack.top());
        assertNull(CodeCache.load());
    }
}
