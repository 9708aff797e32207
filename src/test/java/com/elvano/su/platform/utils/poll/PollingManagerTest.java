/*
 * Tests PollingManager with three Counter tasks: one limited to a set number of runs, one
 * unlimited, and one stopped until it is restored. Each Counter adds one per run and subtracts 100
 * when its limit is passed.
 */
package com.elvano.su.platform.utils.poll;

import static com.elvano.su.platform.utils.SdkServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class PollingManagerTest {

    /** Counts its runs; maxCountOver counts as -100. */
    private static class Counter extends PollingRunnable {
        final AtomicInteger runs = new AtomicInteger();

        @Override
        public void execute() {
            runs.incrementAndGet();
        }

        @Override
        public void maxCountOver() {
            runs.addAndGet(-100);
        }
    }

    @Test
    public void countsStopsAndRestoresTasks() throws Exception {
        PollingManager manager = PollingManager.getInstance();
        Counter limited = new Counter();
        Counter endless = new Counter();
        Counter paused = new Counter();
        // The fourth argument is 2 here and 0 for the other tasks, and only this task passes its
        // limit.
        manager.addTask("limited", 0, 1, 2, limited);
        manager.addTask("endless", 0, 1, 0, endless);
        manager.addTask("paused", 1, 1, 0, paused);
        manager.stopTask("paused");
        // A negative count means maxCountOver has fired.
        waitFor(() -> limited.runs.get() < 0 && endless.runs.get() >= 3);
        // The task stopped right after it was added has not run at all.
        assertEquals(0, paused.runs.get());
        manager.restoreTask("paused");
        waitFor(() -> paused.runs.get() == 1);
        // two runs, then the third removed the task: no more runs
        assertEquals(2 - 100, limited.runs.get());
        // Removing an unknown name returns false.
        assertFalse(manager.removeTask(""));
        // Both remaining tasks are removed so the singleton keeps nothing from this test.
        manager.removeTask("endless");
        manager.removeTask("paused");
    }
}
