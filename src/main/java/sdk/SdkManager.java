package sdk;

import com.sd.showsda.alralin.business.media.MediaServiceImpl;
import com.sd.showsda.mainview.MainActivity;
import com.sd.showsda.network.MyApplication;

import org.greenrobot.eventbus.EventBus;

import bridge.AdBridge;
import channel.ChannelStateKt;
import io.flutter.plugin.common.MethodChannel;

/**
 * Starts the SDKs the app uses: the method channel to the Flutter side, the media (DP) SDK, and
 * the route of page requests to Flutter.
 */
public class SdkManager {
    public void init() {
        MethodChannel channel = new MethodChannel(MainActivity.CHANNEL);
        channel.setMethodCallHandler(AdBridge.INSTANCE.getFlutterCallHandler());
        ChannelStateKt.setGMethodChannel(channel);
        MediaServiceImpl.Companion.getInstance().init(MyApplication.instance);
        if (!EventBus.getDefault().isRegistered(MainActivity.PAGE_REQUESTS)) {
            EventBus.getDefault().register(MainActivity.PAGE_REQUESTS);
        }
    }
}
