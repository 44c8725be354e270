package ipc;

import android.os.Binder;
import android.os.IBinder;

/** Hands a bound service's interface to its clients in this process. */
public final class ServiceHelper {
    private ServiceHelper() {
    }

    /** The binder a service returns from onBind, carrying its implementation. */
    public static class LocalBinder extends Binder {
        private final Object service;

        public LocalBinder(Object service) {
            this.service = service;
        }
    }

    /** The interface behind the binder, or null when the binder carries no such implementation. */
    public static <T> T toInterface(Class<T> type, IBinder binder) {
        if (binder instanceof LocalBinder && type.isInstance(((LocalBinder) binder).service)) {
            return type.cast(((LocalBinder) binder).service);
        }
        return null;
    }
}
