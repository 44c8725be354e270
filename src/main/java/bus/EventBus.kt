/*
 * Delivers each posted event to every registered listener on the main thread: synchronously when
 * posted there, otherwise by re-posting through a main-looper Handler.
 */
package bus

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList

/** The app's in-process bus for Kotlin listeners; events reach them on the main thread. */
class EventBus private constructor() {
    private val listeners = CopyOnWriteArrayList<(Event) -> Unit>()
    private val mainHandler = Handler(Looper.getMainLooper())

    companion object {
        private val instance = EventBus()
        fun getInstance() = instance
    }

    fun register(listener: (Event) -> Unit) {
        // Registering the same function object twice keeps one entry, so it is not called twice
        // per event.
        listeners.addIfAbsent(listener)
    }

    fun unregister(listener: (Event) -> Unit) {
        listeners.remove(listener)
    }

    fun post(event: Event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            listeners.forEach { it(event) }
        } else {
            mainHandler.post { post(event) }
        }
    }
}
