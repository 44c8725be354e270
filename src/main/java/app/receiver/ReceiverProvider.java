/*
 * Contract for supplying a non-null BroadcastReceiver on request.
 */
package app.receiver;

import android.content.BroadcastReceiver;

import androidx.annotation.NonNull;

public interface ReceiverProvider {
    @NonNull
    BroadcastReceiver getReceiver();
}
