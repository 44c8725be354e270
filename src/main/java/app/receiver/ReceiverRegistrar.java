/*
 * Contract for attaching a receiver taken from a ReceiverProvider, then detaching it.
 */
package app.receiver;

import androidx.annotation.NonNull;

public interface ReceiverRegistrar {
    void attachReceiver(@NonNull ReceiverProvider receiverProvider);

    void detachReceiver();
}
