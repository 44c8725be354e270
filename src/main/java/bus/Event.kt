package bus

/** An event of the app's in-process bus ([EventBus]). */
interface Event
