/*
 * Offers one shared IMediaService instance whose getDrawFragment returns
 * DrawFragment.createFragment(), while init and isDPInited are passed on to MediaInitHelper.
 * hasDpSDK always answers true.
 */
package com.sd.showsda.alralin.business.media

import android.app.Application
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import com.sd.showsda.alralin.business.media.init.MediaInitHelper
import ge.IMediaService
import welrivex.DrawFragment

@Keep
class MediaServiceImpl: IMediaService {

    companion object {
        private val instance = MediaServiceImpl()
        fun getInstance() = instance
    }

    override fun getDrawFragment(): Fragment {
        return DrawFragment.createFragment()
    }

    override fun isDPInited(): Boolean {
        return MediaInitHelper.isDPInited()
    }

    override fun hasDpSDK(): Boolean {
        return true
    }

    override fun init(application: Application) {
        MediaInitHelper.init(application)
    }

}
