package startup;

import android.app.Application;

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
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(DelayWorker.class)
                .setInitialDelay(10, TimeUnit.SECONDS)
                .build();
        WorkManager.getInstance(application).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.KEEP, request);
    }
}
