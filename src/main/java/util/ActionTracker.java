package util;

import android.content.Context;

import com.sd.showsda.network.MyApplication;

import prefs.PrefKeys;

/** Counts the uses of lock-screen widgets in the app's stored state. */
public final class ActionTracker {
    private static final ActionTracker INSTANCE = new ActionTracker();

    public static ActionTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void record(Context context) {
        MyApplication.putPrefInt(PrefKeys.WIDGET_USE_COUNT, MyApplication.getPrefInt(PrefKeys.WIDGET_USE_COUNT, 0) + 1);
    }
}
