/*
 * Contract for tying a BroadcastReceiver to a Lifecycle and later releasing that binding through
 * unbind.
 */
package app.receiver;

import android.content.BroadcastReceiver;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

public interface LifecycleReceiverBinder {
    void bindReceiver(@NonNull BroadcastReceiver receiver,
                       @NonNull Lifecycle lifecycle);

    void unbind();
}
