/*
 * Tests the effects that run inside the singleton Scene. These are ElementListBuilder effects
 * played from Sequence tables by their code, SkillEffect movement, removal and drawing, and
 * BlockMatcher marking. Updates go through scene.update, which changes the scene's block list, so
 * the @After method clears the blocks, the selected screen and the started flag after each test.
 * Drawing is checked by counting pixels of a given colour on a Canvas.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

public class WorldEffectsTest {
    /**
     * This is the one shared Scene instance, so state left in it would carry into later tests.
     */
    final Scene scene = Scene.getInstance();

    @After
    public void clear() {
        scene.blocks.clear();
        scene.screen = null;
        GameContext.started = false;
    }

    /**
     * Builds a step of x and y offsets, a part type and a frame.
     */
    static Sequence.Step step(int x, int y, int type, int frame) {
        return new Sequence.Step(x, y, type, frame);
    }

    @Test
    public void effect328SpawnsA327TwoFramesBeforeItsCycleEnds() {
        ElementListBuilder fx = new ElementListBuilder(328, 40, 60, 2);
        fx.duration = 30;
        scene.blocks.add(fx);
        for (int i = 0; i < 28; i++) {
            scene.update();
        }
        assertEquals(1, scene.blocks.size());
        scene.update(); // the frame counter reaches 28
        assertEquals(2, scene.blocks.size());
        // The spawned 327 effect takes the parent's position (40, 60), and the parent's kind stays
        // 2.
        ElementListBuilder spawned = (ElementListBuilder) scene.blocks.get(1);
        assertEquals(327, spawned.code);
        assertEquals(40, spawned.x);
        assertEquals(60, spawned.y);
        assertEquals(25, spawned.mode);
        assertEquals(2, fx.kind());
    }

    @Test
    public void effectHandsScaledMirroredPartsToTheViewWhileRepeatsRemain() {
        // Effect 903 has two parts of type 901, at offsets (10, 2) and (-6, 0), due on frames 0
        // and 1.
        Sequence.table.put(903, new Sequence(4, new Sequence.Step[] {step(10, 2, 901, 0), step(-6, 0, 901, 1)}));
        Sequence.table.put(901, new Sequence(0, new Sequence.Step[] {step(0, 0, 1, 0), step(0, 0, 1, 0)}));
        ElementListBuilder fx = new ElementListBuilder(903, 100, 50, 1);
        ScaledBlock host = new ScaledBlock();
        host.scale = 2;
        fx.host = host;
        fx.flipped = true;
        scene.blocks.add(fx);
        scene.update();
        assertEquals(2, scene.blocks.size());
        Particle p = (Particle) scene.blocks.get(1);
        // The first part is placed from the effect's origin (100, 50) by its offset, scaled by the
        // host's scale of 2 and mirrored on x: 100 - 10*2 = 80 and 50 + 2*2 = 54.
        assertEquals(80, p.x);
        assertEquals(54, p.y);
        assertTrue(p.flipped);
        assertEquals(2, p.drawLayer);
        assertEquals(3, fx.duration); // the last part's 2 frames from index 1
        scene.update();
        scene.update();
        scene.update(); // the cycle wraps and uses up the last repeat: the part due now is dropped
        assertEquals(0, fx.mode);
        assertEquals(1, scene.blocks.size()); // the parts ran their frames and left the view
    }

    @Test
    public void effects273To275WaitARandomDelayOnceTheGameRuns() {
        // The delay applies only while GameContext.started is set.
        GameContext.started = true;
        Screen.get().tickCount = 40;
        ElementListBuilder fx = new ElementListBuilder(274, 0, 0, 1);
        fx.update();
        assertTrue(fx.pendingDelay >= 9 && fx.pendingDelay <= 99);
        assertEquals(-1, fx.tick); // no frame while the delay runs
    }

    static SkillEffect skillEffect(int id) {
        SkillClan skill = new SkillClan();
        skill.id = id;
        skill.name = "Ace";
        SkillEffect s = new SkillEffect();
        s.owner = new XYEntity();
        s.owner.sprite = skill;
        return s;
    }

    @Test
    public void skillEffectFliesToItsTargetInSixSteps() {
        SkillEffect s = skillEffect(7);
        // The 60 px in x over six steps gives a stepX of 10; stepY is 1 even though y does not
        // change.
        s.moveTo(100, 50, 40, 50);
        assertEquals(10, s.stepX);
        assertEquals(1, s.stepY);
        for (int i = 0; i < 6; i++) {
            s.update();
        }
        assertEquals(100, s.x);
        assertEquals(50, s.y);
        // At the target (100, 50), the left edge is 12 px to the left of x and the top is 17 px
        // above y.
        assertEquals(88, s.getLeft());
        assertEquals(33, s.getTop());
    }

    @Test
    public void skillEffectLeavesTheViewWhenItsCountdownReachesOne() {
        SkillEffect s = skillEffect(7);
        // With a countdown of 3, the effect survives one update and is removed on the second.
        s.removeCountdown = 3;
        scene.blocks.add(s);
        scene.update();
        assertTrue(scene.blocks.contains(s));
        scene.update();
        assertFalse(scene.blocks.contains(s));
    }

    @Test
    public void returningSkillEffectGrowsAndLeavesOnArrival() {
        SkillEffect s = skillEffect(7);
        s.moveTo(10, 10, 0, 10);
        // The dirty flag makes the effect return: the first update sets its scale to 75 percent,
        // and within ten updates it covers the 10 px and leaves the scene.
        s.dirty = true;
        scene.blocks.add(s);
        scene.update();
        assertEquals(75, s.scalePercent);
        for (int i = 0; i < 9; i++) {
            scene.update();
        }
        assertFalse(scene.blocks.contains(s));
    }

    @Test
    public void skill224CyclesItsFramesAndDrawsItsNameInRed() {
        SkillEffect s = skillEffect(224);
        s.setPosition(60, 60);
        s.targetX = 60;
        s.targetY = 60;
        Game.getInstance().tickCount = 3;
        s.update();
        assertEquals(1, s.spriteIndex);
        // Index 2 wraps back to 0, so the effect cycles through three frames.
        s.spriteIndex = 2;
        s.update();
        assertEquals(0, s.spriteIndex);
        Canvas g = new Canvas(120, 120);
        s.paint(g);
        assertTrue(count(g, 30, 20, 90, 40, 0xFF0000) > 0);
        assertTrue(count(g, 50, 48, 70, 60, 0x7030A0) > 0); // frame 41, the first again
        // scene.screen is null, so the effect is not selected and no pixel has the marker colour
        // 0xFFE000.
        assertEquals(0, count(g, 0, 0, 120, 120, 0xFFE000));
    }

    @Test
    public void selectedSkillEffectDrawsTheIndicatorAboveIt() {
        SkillEffect s = skillEffect(7);
        s.setPosition(60, 80);
        // Making the effect the scene's screen marks it as selected for painting.
        scene.screen = s;
        Canvas g = new Canvas(120, 120);
        s.paint(g);
        assertTrue(count(g, 50, 30, 70, 40, 0xFFE000) > 0); // the marker at top - 20
        assertTrue(count(g, 30, 45, 90, 62, 0x01FEE9) > 0); // the outlined name at top - 8
    }

    /**
     * Counts the pixels in the half-open box [x0, x1) by [y0, y1) whose RGB, ignoring alpha,
     * equals rgb.
     */
    static int count(Canvas g, int x0, int y0, int x1, int y1, int rgb) {
        int n = 0;
        for (int y = y0; y < y1; y++) {
            for (int x = x0; x < x1; x++) {
                if ((g.target.getRGB(x, y) & 0xFFFFFF) == rgb) {
                    n++;
                }
            }
        }
        return n;
    }

    @Test
    public void matcherMarksTheBlocksOfTheCurrentEntry() {
        Poller poller = new Poller();
        poller.entries = new Entry[] {new Entry(), new Entry()};
        // Only the blocks of the entry at the current target's index, 1, are marked.
        poller.current.target = new Entry();
        poller.current.target.index = 1;
        TextBlock on = new TextBlock(), noMode = new TextBlock(), off = new TextBlock();
        on.mode = 2;
        on.enabled = true;
        noMode.enabled = true;
        off.mode = 3;
        poller.entries[1].blocks = new TextBlock[] {on, noMode, off};
        off.result = MatchResult.primary;
        // An enabled block with mode 2 becomes primary; a block with mode 0, or with mode 3,
        // becomes secondary, and the mode 3 block loses its earlier primary.
        new BlockMatcher(poller).run();
        assertEquals(MatchResult.primary, on.result);
        assertEquals(MatchResult.secondary, noMode.result);
        assertEquals(MatchResult.secondary, off.result);
    }
}
