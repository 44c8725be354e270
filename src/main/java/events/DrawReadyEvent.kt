package events

import bus.Event

/** The DP SDK's start has reported back; ready tells whether it succeeded. */
data class DrawReadyEvent(val ready: Boolean) : Event
