/*
 * Decides whether the screen has a notch or cutout by running several device-specific probes (a
 * system property, reflective calls, a system feature) and then the platform display-cutout API,
 * and converts between pixels and dp. Each probe handles its own failures and yields false or
 * zero, so a missing class or method reads as "no notch". getNotchPadding combines them: it
 * applies immersive flags, measures the real display height and subtracts the status bar only when
 * a notch is found.
 */
package notch

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object NotchHelper {
    fun hasNotch(activity: Activity): Boolean {
        // The checks run left to right and stop at the first true, so later reflective probes are
        // skipped once one matches.
        return getSystemPropertyInt("ro.miui.notch", activity) == 1 || hasHuaweiNotch(activity) || hasOppoNotch(activity) || isFtFeatureSupported(activity) || hasDisplayCutout(activity)
    }

    fun getSystemPropertyInt(key: String?, activity: Activity): Int {
        var value = 0
        // The property is read only when the ROM-specific Build class exists; on other devices the
        // result stays 0.
        if (isMiui()) {
            try {
                val clazz = activity.classLoader.loadClass("android.os.SystemProperties")
                val method = clazz.getMethod("getInt", String::class.java, Int::class.java)
                // SystemProperties is reached by reflection, and its static getInt gets 0 as the
                // default returned when the key is unset.
                value = method.invoke(clazz, key, 0) as Int
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }
        }
        return value
    }

    fun isMiui(): Boolean {
        return try {
            Class.forName("miui.os.Build")
            true
        } catch (e: Exception) {
            false
        }
    }

    fun hasHuaweiNotch(context: Context): Boolean {
        try {
            val clazz: Class<*> = context.classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
            val method: Method = clazz.getMethod("hasNotchInScreen")
            // Any failure, including a missing class or a non-Boolean result, is caught below and
            // ends in false.
            return method.invoke(clazz) as Boolean
        } catch (e: Throwable) {
        }
        return false
    }

    fun hasOppoNotch(context: Context): Boolean {
        return context.packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism")
    }

    @SuppressLint("PrivateApi")
    fun hasDisplayCutout(activity: Activity?): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                val windowInsetsClass = Class.forName("android.view.WindowInsets")
                val getDisplayCutout = windowInsetsClass.getMethod("getDisplayCutout")
                // If the activity is null or the view is not attached, the receiver is null,
                // invoke throws and the catch returns false.
                getDisplayCutout.invoke(activity?.window?.decorView?.rootWindowInsets) != null
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        } else false
    }

    @SuppressLint("PrivateApi")
    fun isFtFeatureSupported(context: Context): Boolean {
        return try {
            val clazz = context.classLoader.loadClass("android.util.FtFeature")
            val method = clazz.getMethod("isFeatureSupport", Int::class.javaPrimitiveType)
            // ftNotchFeature is passed as the feature id to the static isFeatureSupport.
            method.invoke(clazz, ftNotchFeature) as Boolean
        } catch (e: Throwable) {
            false
        }
    }

    fun getNotchPadding(activity: Activity): Float {
        // Flags are applied before measuring so the window already uses the immersive layout.
        applyImmersiveFlags(activity)
        val realHeight = getRealScreenHeight(activity)
        return if (hasNotch(activity)) {
            // Example at density 2.0: a 2400 px height and 80 px status bar give (2400 - 80) / 2 +
            // 0.5 = 1160.5 dp.
            pxToDp(activity, realHeight.toFloat() - getStatusBarHeight(activity))
        } else {
            pxToDp(activity, realHeight.toFloat())
        }
    }

    fun getStatusBarHeight(context: Context): Float {
        // getIdentifier returns 0 when the platform dimen is missing, which makes the height 0.
        val resourceId: Int = context.applicationContext.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            context.applicationContext.resources.getDimensionPixelSize(resourceId).toFloat()
        } else 0f
    }

    fun applyImmersiveFlags(activity: Activity?) {
        if (activity != null) {
            try {
                // Immersive layout with hidden navigation bar, plus translucent navigation
                activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun dpToPx(context: Context, dpValue: Float): Float {
        val scale: Float = context.resources.displayMetrics.density
        // The 0.5 offset stays in the float result, so 10 dp at density 3 gives 30.5.
        return dpValue * scale + 0.5f
    }

    fun pxToDp(context: Context, pxValue: Float): Float {
        val scale: Float = context.resources.displayMetrics.density
        val scaleFactor: Float = if (scale <= 0) 1f else scale // Prevent divide by zero
        return pxValue / scaleFactor + 0.5f
    }

    fun getScreenWidthDp(context: Context): Float {
        val scale: Float = context.resources.displayMetrics.density
        val scaleFactor: Float = if (scale <= 0) 1f else scale // Prevent divide by zero
        return context.resources.displayMetrics.widthPixels / scaleFactor + 0.5f
    }

    fun getRealScreenHeight(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val metrics = DisplayMetrics()
        display.getRealMetrics(metrics)
        return metrics.heightPixels
    }

    val ftNotchFeature = 0x00000020

    val notchStatusFlag = 0x00000008
}
