/*
 * Checks that a Runner, run on its own thread, passes its boolean to the task's execute(boolean)
 * and then sets both static TaskStatus flags, and that a task which throws leaves both unset.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

public class RunnerTest {
    final List<Object> ran = new ArrayList<>();

    /**
     * Only execute(boolean) does any work: it records the flag in ran, then throws when fails is
     * set so the exception escapes the runner's thread.
     */
    Task task(boolean fails) {
        return new Task() {
            public void reset() {}
            public void execute(Action action) {}
            public void clear() {}
            public void execute(boolean flag) {
                ran.add(flag);
                if (fails) throw new IllegalStateException();
            }
        };
    }

    @Before
    public void clearStatus() {
        // The status fields are static, so they are cleared before each test to keep one test's
        // result from leaking into the next.
        TaskStatus.finished = TaskStatus.done = false;
    }

    @Test
    public void runsTheTaskOnItsThreadThenMarksTheStatusDone() throws Exception {
        Thread t = new Thread(new Runner(task(false), true));
        t.start();
        t.join();
        assertEquals(List.of(true), ran);
        assertTrue(TaskStatus.finished);
        assertTrue(TaskStatus.done);
    }

    @Test
    public void aTaskThatThrowsIsNeverMarkedDone() throws Exception {
        Thread t = new Thread(new Runner(task(true), false));
        // The handler appends the exception's class after the recorded flag, which gives the
        // expected list [false, IllegalStateException].
        t.setUncaughtExceptionHandler((th, e) -> ran.add(e.getClass()));
        t.start();
        t.join();
        assertEquals(List.of(false, IllegalStateException.class), ran);
        assertFalse(TaskStatus.finished);
        assertFalse(TaskStatus.done);
    }
}
