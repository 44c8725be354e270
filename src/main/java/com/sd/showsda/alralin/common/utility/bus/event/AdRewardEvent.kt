package com.sd.showsda.alralin.common.utility.bus.event

import bus.Event

/** The status of the reward ad, as the Flutter side reports it. */
data class AdRewardEvent(val statusCode: StatusCode) : Event {
    enum class StatusCode(val value: String) {
        /** The day's task is finished. */
        COMPLETE("complete"),
        /** One reward round is earned. */
        SUCCESS("success"),
        CLOSE("close"),
        ERROR("error");

        companion object {
            /** Unknown values count as ERROR. */
            fun fromValue(value: String?): StatusCode = values().firstOrNull { it.value == value } ?: ERROR
        }
    }
}
