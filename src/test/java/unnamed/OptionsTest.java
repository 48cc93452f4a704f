/*
 * Tests LoadOptionsScreen, the settings screen backed by ArrConfig, clicking each control as a
 * press and release at its centre in screen coordinates. Every test starts from a new temporary
 * ByteStore directory and a cleared ArrConfig singleton, so reloading ArrConfig after a click
 * shows what was persisted. The remaining tests cover QualityLabels tiers, QualityPanel logging
 * and SettingChoiceDialog.
 */
package unnamed;

import static org.junit.Assert.*;

import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;

public class OptionsTest {
    ScreenStack stack = new ScreenStack();

    @Before
    public void freshStore() throws Exception {
        ByteStore.dir = Files.createTempDirectory("store").toFile();
        ArrConfig.instance = null;
        // These static Popup flags would otherwise carry over from one test to the next.
        Popup.fullReload = Popup.reloadRequested = false;
    }

    /** Clicks the middle of a control as the window does: a press and a release on the stack. */
    void click(BackgroundCacheLoader c) {
        BackgroundCacheLoader top = stack.top();
        // Control positions are relative to the top screen, so the top screen's x and y are added
        // to reach stack coordinates.
        int x = top.x + c.x + c.width / 2, y = top.y + c.y + c.height / 2;
        stack.press(x, y);
        stack.release(x, y);
    }

    LoadOptionsScreen show() {
        LoadOptionsScreen s = new LoadOptionsScreen(stack);
        stack.push(s);
        return s;
    }

    @Test
    public void screenSelectsTheStoredOptionsAndLocksSpeedAndReload() {
        ArrConfig.getInstance().setByte(27, 2);
        LoadOptionsScreen s = show();
        // With byte 27 stored as 2, the second selector shows 2. The third selector and the reload
        // button start locked.
        assertEquals(1, s.firstChoice.value);
        assertEquals(2, s.secondChoice.value);
        assertEquals(4, s.thirdChoice.value);
        assertTrue(s.thirdChoice.locked && s.reloadButton.locked);
        assertEquals("Mượt (60 FPS)", Strings.getInstance().getText(28));
        assertEquals("Mượt (60 FPS)", s.thirdValue);
        Canvas g = new Canvas(480, 320);
        stack.paint(g);
        // the first selector is drawn white at its place on the screen, its label in white 60 px left
        assertEquals(0xFFFFFFFF, g.target.getRGB(s.x + 120, s.y + 42));
        boolean label = false;
        for (int x = 30; x < 88; x++) {
            for (int y = 41; y < 56; y++) {
                label |= g.target.getRGB(x, y) == 0xFFFFFFFF;
            }
        }
        assertTrue(label);
    }

    @Test
    public void showingAfterTheCharacterQualityChangedOpensTheReloadPopup() {
        LoadOptionsScreen s = new LoadOptionsScreen(stack);
        // Setting flag 27 opposite to the screen's menuFlag before the push makes the push open a
        // Popup on top.
        ArrConfig.getInstance().setFlag(27, !s.menuFlag);
        stack.push(s);
        assertTrue(stack.top() instanceof Popup);
    }

    @Test
    public void choosingAnOptionStoresItAndSurvivesARestart() {
        LoadOptionsScreen s = show();
        // the stored 3 steps round to the first option
        click(s.secondChoice);
        assertEquals(0, s.secondChoice.value);
        // The click also opens a message ending in the reload notice, and after reloading
        // ArrConfig byte 27 reads 0. The reload button unlocks.
        assertTrue(((MenuScreen) stack.top()).message.endsWith("sẽ cần tải lại."));
        ArrConfig.instance = null;
        assertEquals(0, ArrConfig.getInstance().getByte(27));
        assertFalse(s.reloadButton.locked);
    }

    @Test
    public void lockedSelectorIgnoresClicks() {
        LoadOptionsScreen s = show();
        click(s.thirdChoice);
        assertEquals(4, s.thirdChoice.value);
    }

    @Test
    public void presetsSetBothQualitiesAndShowThem() {
        LoadOptionsScreen s = show();
        click(s.bestQualityButton);
        // The best quality preset sets byte 26 to 1 and byte 27 to 3. The lightest preset sets 27
        // to 0 and moves the first selector to 0.
        assertEquals(1, ArrConfig.getInstance().getByte(26));
        assertEquals(3, ArrConfig.getInstance().getByte(27));
        assertEquals(3, s.secondChoice.value);
        click(s.lightestButton);
        assertEquals(0, ArrConfig.getInstance().getByte(27));
        assertEquals(0, s.firstChoice.value);
    }

    @Test
    public void confirmedFullLoadShowsTheReloadPopupOnce() throws Exception {
        LoadOptionsScreen s = show();
        click(s.fullLoadButton);
        MenuScreen confirm = (MenuScreen) stack.top();
        // The confirm dialog's last component is clicked to accept it.
        click((BackgroundCacheLoader) confirm.components.lastElement());
        Popup popup = (Popup) stack.top();
        assertTrue(Popup.confirmed);
        // A second 2002 while the popup is up adds no screen, so the stack keeps exactly 2.
        s.onItemClick(new HitRegion(2002, 0, 0, 0, 0, null, s), 0, 0);
        assertEquals(2, stack.screens.size());
        // the reload thread saves the settings when done: let it end before the next test's store
        popup.job.join(10000);
    }

    @Test
    public void checkLabelStoresSettingEight() {
        LoadOptionsScreen s = show();
        click(s.titleLabel);
        ArrConfig.instance = null;
        assertTrue(ArrConfig.getInstance().isSet(8));
    }

    @Test
    public void qualityLabelsFollowTheTierAndResetOutOfRangeChoices() {
        // Tier count 2 yields two labels shared by both lists and clamps the stored 5 and 3 down
        // to 1. Count 1 with a stored -1 yields one label and resets to 0. The finally block
        // restores count 4 and rebuilds the labels for later tests.
        Settings.getTier().count = 2;
        try {
            ArrConfig.getInstance().setByte(26, 5);
            ArrConfig.getInstance().setByte(27, 3);
            QualityLabels.initQualityLabels();
            assertArrayEquals(new String[] {"Chất lượng thấp", "Chất lượng cao"}, QualityLabels.qualityLabels26);
            assertArrayEquals(QualityLabels.qualityLabels26, QualityLabels.qualityLabels27);
            assertEquals(1, ArrConfig.getInstance().getByte(26));
            assertEquals(1, ArrConfig.getInstance().getByte(27));
            Settings.getTier().count = 1;
            ArrConfig.getInstance().setByte(27, -1);
            QualityLabels.initQualityLabels();
            assertEquals(1, QualityLabels.qualityLabels26.length);
            assertEquals(0, ArrConfig.getInstance().getByte(27));
        } finally {
            Settings.getTier().count = 4;
            QualityLabels.initQualityLabels();
        }
    }

    @Test
    public void disabledHandlerLogsMessage8001() {
        QualityPanel h = new QualityPanel();
        h.onEvent(8001, "x", null);
        h.onEvent(8002, "y", null);
        // While disabled, only event 8001 is logged and 8002 is ignored. Once enabled, 8001 is no
        // longer logged. The logger is the first registered element.
        assertEquals("[x]", h.logger.lines.toString());
        assertSame(h.logger, h.registered.elementAt(0));
        h.enabled = true;
        h.onEvent(8001, "z", null);
        assertEquals(1, h.logger.lines.size());
    }

    @Test
    public void reloadIsOfferedOnlyAfterAQualityChange() {
        LoadOptionsScreen s = show();
        // Before any quality change the reload click does nothing and the screen stays on top.
        click(s.reloadButton);
        assertSame(s, stack.top());
        ResourceCache.images.put("tree_1", s);
        ResourceCache.images.put("map_1", s);
        ResourceCache.images.put("npc_1", s);
        click(s.firstChoice);
        // Changing the first quality evicts tree_1 and map_1 from the image cache but keeps npc_1.
        assertEquals("[npc_1]", ResourceCache.images.keySet().toString());
        stack.remove(stack.top());
        click(s.reloadButton);
        MenuScreen confirm = (MenuScreen) stack.top();
        click((BackgroundCacheLoader) confirm.components.lastElement());
        assertTrue(stack.top() instanceof Popup && Popup.reloadRequested);
    }

    @Test
    public void textInputDialogShowsAndStoresSettingNine() {
        SettingChoiceDialog s = new SettingChoiceDialog(stack);
        stack.push(s);
        // setting 9 starts at 1, the device's keyboard: the first row is the chosen one, drawn checked
        Canvas g = new Canvas(480, 320);
        stack.paint(g);
        // The checked row's mark is drawn in this green at an offset of (4, 6) from the row.
        assertEquals(0xFF2E7D32, g.target.getRGB(s.labelInfo.x + 4, s.labelInfo.y + 6));
        click(s.valueInfo);
        assertEquals(0, ArrConfig.getInstance().getByte(9));
        assertEquals(0, s.labelInfo.state);
        // the next dialog shows what was stored
        assertEquals(1, new SettingChoiceDialog(stack).label.state);
        click(s.labelInfo);
        assertEquals(1, ArrConfig.getInstance().getByte(9));
        // A new dialog's label state is the opposite of stored byte 9: 1 when the byte is 0 and 0
        // when it is 1.
        assertEquals(0, new SettingChoiceDialog(stack).label.state);
    }
}
