/*
 * Stores itself in the static instance during attachBaseContext; reading instance before that call
 * throws, because the field is lateinit.
 */
package com.alralin.common.utility

import android.app.Application
import android.content.Context

open class BaseApplication : Application() {

    companion object {
        lateinit var instance : BaseApplication
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        instance = this
    }
}
