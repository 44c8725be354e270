package ge

import android.app.Application
import androidx.fragment.app.Fragment

/** The media (DP) SDK as the app uses it: its start and its short-video tab. */
interface IMediaService {
    fun getDrawFragment(): Fragment?

    fun isDPInited(): Boolean

    fun hasDpSDK(): Boolean

    fun init(application: Application)
}
