package startup;

import android.app.Application;

import androidx.work.Configuration;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.sd.showsda.work.DelayWorker;

import java.util.concurrent.TimeUnit;

/** Start-up work: enqueues DelayWorker, which schedules the keep-alive CleanUpWorker. */
public final class StartupInitializer {
    public static final String WORK_NAME = "delay_worker";

    private StartupInitializer() {
    }

    public static void init(Application application) {
        // The manifest's start-up provider initialises WorkManager where providers run; start it here otherwise.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(application, new Configuration.Builder().build());
        }
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(DelayWorker.class)
                .setInitialDelay(10, TimeUnit.SECONDS)
                .build();
        WorkManager.getInstance(application).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.KEEP, request);
    }
}
