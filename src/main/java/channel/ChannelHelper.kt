package channel

import io.flutter.plugin.common.MethodChannel

/**
 * Invokes a method on the Flutter side through [gMethodChannel] and turns its answer into a
 * [Callback]. Until the channel is set (or while [isEnabled] is false) the call fails through the
 * callback with [NO_CHANNEL]; it never throws.
 */
object ChannelHelper {
    const val NO_CHANNEL = "NO_CHANNEL"
    const val NOT_IMPLEMENTED = "NOT_IMPLEMENTED"

    interface Callback {
        fun onSuccess(result: Any?)
        fun onFail(errorCode: String, errorMessage: String?, details: Any?)
        fun onComplete()
    }

    fun invokeMethod(method: String, arguments: Any?, callback: Callback?) {
        val channel = try {
            gMethodChannel
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        if (channel == null || !isEnabled) {
            callback?.onFail(NO_CHANNEL, "method channel is not ready: $method", null)
            callback?.onComplete()
            return
        }
        channel.invokeMethod(method, arguments, object : MethodChannel.Result {
            override fun success(result: Any?) {
                callback?.onSuccess(result)
                callback?.onComplete()
            }

            override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) {
                callback?.onFail(errorCode ?: "ERROR", errorMessage, errorDetails)
                callback?.onComplete()
            }

            override fun notImplemented() {
                callback?.onFail(NOT_IMPLEMENTED, method, null)
                callback?.onComplete()
            }
        })
    }
}
