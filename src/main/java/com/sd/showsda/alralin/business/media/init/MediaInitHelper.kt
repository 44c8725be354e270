package com.sd.showsda.alralin.business.media.init

import android.app.Application
import bus.EventBus
import com.bytedance.sdk.dp.DPSdk
import events.DrawReadyEvent

/** Starts the DP SDK and tells the bus, with DrawReadyEvent, once its start has reported back. */
object MediaInitHelper {
    @Volatile
    private var inited = false

    fun init(application: Application) {
        DPSdk.init(application) { success, _ ->
            inited = success
            EventBus.getInstance().post(DrawReadyEvent(success))
        }
    }

    fun isDPInited(): Boolean = inited
}
