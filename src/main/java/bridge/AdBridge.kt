package bridge

import channel.ChannelHelper
import com.sd.showsda.alralin.common.utility.bus.event.AdRewardEvent
import bus.EventBus
import io.flutter.plugin.common.MethodChannel

/** The ad calls between the native pages and the Flutter side, which shows the ads. */
object AdBridge {
    /** The method by which the Flutter side reports the reward ad's status (a StatusCode value). */
    const val REWARD_STATUS = "reward_status"

    fun callMethod(scene: AdScene, method: String, args: Any?) {
        callMethodForResult(scene, method, args, null)
    }

    fun callMethodForResult(scene: AdScene, method: String, args: Any?, callback: ChannelHelper.Callback?) {
        ChannelHelper.invokeMethod(method, mapOf("scene" to scene.value, "args" to args), callback)
    }

    /** Handles the calls the Flutter side makes on the method channel. */
    val flutterCallHandler = MethodChannel.MethodCallHandler { method, arguments, result ->
        if (method == REWARD_STATUS) {
            EventBus.getInstance().post(AdRewardEvent(AdRewardEvent.StatusCode.fromValue(arguments as? String)))
            result.success(null)
        } else {
            result.notImplemented()
        }
    }
}
