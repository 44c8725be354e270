/*
 * Checks the keep-alive chain that an app start with consent sets up: a delay work under
 * StartupInitializer.WORK_NAME, then the unique periodic work "worker1", whose period starts
 * PlayService only while the activity manager lists no running PlayService. The second test wraps
 * the application context so startForegroundService throws, as Android 12 and later do for
 * background apps, and expects CleanUpWorker to ask for a retry. The test WorkManager is set per
 * test and cleared in tearDown.
 */
package lock;

import android.app.ActivityManager;
import android.app.Application;
import android.app.ForegroundServiceStartNotAllowedException;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import androidx.work.Configuration;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.TestDriver;
import androidx.work.testing.TestWorkerBuilder;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.sd.showsda.service.PlayService;
import com.sd.showsda.work.CleanUpWorker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import startup.StartupInitializer;
import support.AppStart;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KeepAliveTest {

    @After
    public void tearDown() {
        WorkManagerImpl.setDelegate(null); // the test WorkManager is static: leave none behind
    }

    @Test
    public void appStartChainsDelayWorkerToCleanUpWorkerWhichStartsPlayServiceWhenNotRunning() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The synchronous executor runs each work on the calling thread, so a driver call has
        // finished the work before the next assertion; this comes before AppStart.withConsent so
        // the work its rerun onCreate enqueues lands in this test WorkManager.
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        AppStart.withConsent();
        WorkManager work = WorkManager.getInstance(app);
        TestDriver driver = WorkManagerTestInitHelper.getTestDriver(app);

        // The delay work is enqueued but still waiting, and nothing has started a service yet.
        WorkInfo delay = work.getWorkInfosForUniqueWork(StartupInitializer.WORK_NAME).get().get(0);
        assertEquals(WorkInfo.State.ENQUEUED, delay.getState());
        assertNull(shadowOf(app).getNextStartedService());
        // DelayWorker schedules CleanUpWorker, whose first period runs at once
        driver.setInitialDelayMet(delay.getId());
        // DelayWorker enqueues this unique periodic work; a periodic work goes back to ENQUEUED
        // after a run, so its state stays ENQUEUED.
        WorkInfo cleanUp = work.getWorkInfosForUniqueWork("worker1").get().get(0);
        assertEquals(WorkInfo.State.ENQUEUED, cleanUp.getState());
        // getNextStartedService takes the intent off Robolectric's queue, so the null check at the
        // end sees only starts made after this point.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(PlayService.class.getName(), start.getComponent().getClassName());

        // once PlayService runs, the next period leaves it alone
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, PlayService.class);
        // The worker is expected to find PlayService in this faked running-service list by its
        // component name.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        // Runs the next period at once.
        driver.setPeriodDelayMet(cleanUp.getId());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void aForegroundStartRefusedInTheBackgroundIsTriedAgainLater() {
        // Android 12 and later refuse an app in the background a foreground-service start
        Context background = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public ComponentName startForegroundService(Intent service) {
                throw new ForegroundServiceStartNotAllowedException("app is in background");
            }
        };
        // Built outside WorkManager, so doWork runs directly against the throwing context.
        CleanUpWorker worker = TestWorkerBuilder.from(background, CleanUpWorker.class, new SynchronousExecutor()).build();
        assertEquals(ListenableWorker.Result.retry(), worker.doWork());
    }
}
