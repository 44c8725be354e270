package support;

import android.os.Looper;

import com.sd.showsda.mainview.MainActivity;
import com.sd.showsda.network.MyApplication;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app under Robolectric as a process start would, with or without the stored consent. */
public final class AppStart {
    private AppStart() {
    }

    /**
     * Robolectric creates MyApplication before a test can store anything, so this stores the
     * consent flag as the Flutter side does ("flutter.AskPolicy" in FlutterSharedPreferences) and
     * runs onCreate again, as the next start of the process would.
     */
    public static MyApplication withConsent() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        MyApplication.putPrefBoolean("flutter.AskPolicy", true);
        // statics outlive a test in Robolectric's sandbox: start as a new process does
        MainActivity.sdkInitialized = false;
        app.onCreate();
        shadowOf(Looper.getMainLooper()).idle();
        return app;
    }
}
