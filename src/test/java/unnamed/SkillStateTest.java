/*
 * Tests SkillState over a single Record. updateTimestamp starts the cooldown and computeDelta
 * reports what remains of it. process(entry) decides whether an entry passes and posts a red level
 * notice at most once. The type, index, label and clone helpers are also covered. state() builds a
 * state that needs level 5 and has a record of the given type, and restore() resets the static
 * timeScale and Locks.busy that some tests change.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

/** A skill state over its record: cooldown, the level check and its notice, type tests, options, copies. */
public class SkillStateTest {

    private static SkillState state(int type) {
        Record r = new Record(0);
        r.type = type;
        r.description = "needs level 5";
        SkillState s = new SkillState();
        s.config.getSettings().records = new Record[] {r};
        s.header = new Metadata();
        s.header.title = "Fire";
        s.requiredLevel = 5;
        return s;
    }

    private static ElementEntry entry(boolean complete, int stage, int dueTime) {
        ElementEntry e = new ElementEntry();
        e.complete = complete;
        e.stage = stage;
        e.dueTime = dueTime;
        return e;
    }

    @After
    public void restore() {
        ElementEntry.timeScale = new Expression.Constant(1);
        Locks.busy = false;
    }

    @Test
    public void cooldownRunsFromNowAndDeltaIsWhatRemains() {
        SkillState s = state(1);
        s.cooldown = 1000;
        // Time passes between the two calls, so the remaining time is checked within a window
        // rather than for an exact value.
        s.updateTimestamp();
        float left = s.computeDelta();
        assertTrue(left > 900 && left <= 1000);
    }

    @Test
    public void staleDeadlineOfAScaledCooldownIsResetOnce() {
        SkillState s = state(0);
        // Worked: a 100 ms cooldown at scale 1.5 lasts 150 ms, and a deadline 100000 ms ahead
        // exceeds that, so it is reset from now and the result lies above 100 and at most 150.
        ElementEntry.timeScale = new Expression.Constant(1.5f);
        s.cooldown = 100;
        s.timestamp = Clock.now() + 100000;
        float left = s.computeDelta();
        assertTrue(left > 100 && left <= 150);
    }

    @Test
    public void processPassesAnIncompleteEntryOrAnExpiredOneAtLevel() {
        SkillState s = state(1);
        // An incomplete entry passes and leaves state at 1; once the timestamp is in the past, a
        // complete entry at stage 9 also passes and state drops to 0.
        assertTrue(s.process(entry(false, 0, 0)));
        assertEquals(1, s.state);
        s.timestamp = Clock.now() - 1;
        assertTrue(s.process(entry(true, 9, 5)));
        assertEquals(0, s.state);
    }

    @Test
    public void processPostsTheRedNoticeBelowTheLevel() {
        SkillState s = state(1);
        MessageLog log = MessageLog.getInstance();
        int before = log.messages.size();
        // With the deadline still ahead and stage 2 below level 5, the entry fails and state stays
        // 1. The title plus the description is posted in red, and a second call posts nothing
        // more.
        s.timestamp = Clock.now() + 100000;
        assertFalse(s.process(entry(true, 2, 9)));
        assertEquals(1, s.state);
        assertEquals("Fire needs level 5", log.messages.lastElement());
        assertEquals(0xffff0000, (int) log.colors.lastElement());
        assertFalse(s.process(entry(true, 2, 9)));
        assertEquals(before + 1, log.messages.size());
    }

    @Test
    public void heldNoticeIsPostedOnceWhenDueBelowTheLevel() {
        SkillState s = state(1);
        int before = MessageLog.getInstance().messages.size();
        s.timestamp = Clock.now() + 100000;
        // The busy lock is cleared by the call, and even after state is set back to 0 a second
        // call adds no further message.
        Locks.busy = true;
        assertFalse(s.process(entry(true, 9, 2)));
        assertFalse(Locks.busy);
        s.state = 0;
        assertFalse(s.process(entry(true, 9, 2)));
        assertEquals(before + 1, MessageLog.getInstance().messages.size());
    }

    @Test
    public void recordTypeAndRowSpanTests() {
        // Types 1 and 2 split isReady, types 4 and 6 are finished while 5 is not, and recordIndex
        // 36 has the special code while 12 does not.
        assertTrue(state(1).isReady());
        assertFalse(state(2).isReady());
        assertTrue(state(4).isFinished());
        assertTrue(state(6).isFinished());
        assertFalse(state(5).isFinished());
        SkillState s = state(1);
        s.recordIndex = 36;
        assertTrue(s.hasSpecialCode());
        s.recordIndex = 12;
        assertFalse(s.hasSpecialCode());
    }

    @Test
    public void labelSplitsIntoOptionsAndNoLabelGivesNone() {
        SkillState s = state(1);
        // Semicolons split the label into parts and commas split the values, so the second part
        // "4,5,6" has 5 at index 1; an empty label gives null.
        s.label = "1,2,3;4,5,6";
        ItemOption[] parts = s.parseParts();
        assertEquals(2, parts.length);
        assertEquals(5, parts[1].values[1]);
        s.label = "";
        assertNull(s.parseParts());
    }

    @Test
    public void cloneIsAShallowCopy() {
        SkillState s = state(1);
        s.label = "1,2,3";
        s.cooldown = 7;
        // The clone is a separate object, but its fields are copied, so it shares the same label
        // string.
        SkillState c = (SkillState) s.clone();
        assertNotSame(s, c);
        assertEquals(7, c.cooldown);
        assertSame(s.label, c.label);
    }
}
