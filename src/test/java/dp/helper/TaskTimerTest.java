/*
 * Tests TaskTimer, which drives an animator for a progress ring and remembers the last key passed
 * to start. Passing the same key again pauses the animator, and a new key starts or resumes it.
 * While suspended or cancelled, start returns null and only records the key. bindProgressBar seeds
 * the remembered key with "0", so start("0") right after binding counts as a repeat.
 */
package dp.helper;

import com.dinuscxj.progressbar.CircleProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TaskTimerTest {

    @Test
    public void aRepeatedKeyPausesForGoodAndANewKeyResumes() {
        TaskTimer timer = new TaskTimer();
        timer.bindProgressBar(new CircleProgressBar(RuntimeEnvironment.getApplication()));
        assertFalse(timer.start("0")); // seeded by bindProgressBar
        assertFalse(timer.animator.isStarted());
        assertTrue(timer.start("a"));
        assertTrue(timer.animator.isRunning());

        // Repeating "a" returns false and pauses. resume with that same key leaves the animator
        // paused, and only a different key resumes it.
        assertFalse(timer.start("a"));
        assertTrue(timer.animator.isPaused());
        timer.resume("a");
        assertTrue(timer.animator.isPaused());
        timer.resume("b");
        assertFalse(timer.animator.isPaused());

        // After an explicit pause, a new key passed to start returns true and leaves the animator
        // running.
        timer.pause();
        assertTrue(timer.start("c"));
        assertFalse(timer.animator.isPaused());
    }

    @Test
    public void whileSuspendedOrCancelledStartsOnlyRecordTheirKeys() {
        TaskTimer timer = new TaskTimer();
        timer.start("a");
        // Suspending also sets cancelled and stops the animator before it has started.
        timer.setSuspended(true);
        assertTrue(timer.getCancelled());
        assertFalse(timer.animator.isStarted());
        assertNull(timer.start("b"));
        assertFalse(timer.animator.isStarted());

        timer.setSuspended(false);
        // Cancelled stays set after the suspension is lifted, so only setCancelled(false) lets
        // starts through again.
        assertNull(timer.start("c")); // still cancelled
        timer.setCancelled(false);
        // "b" was recorded while cancelled, so it now counts as a repeat and returns false. Only
        // the new key "d" starts the animator.
        assertFalse(timer.start("b"));
        assertTrue(timer.start("d"));
        assertTrue(timer.animator.isStarted());
    }
}
