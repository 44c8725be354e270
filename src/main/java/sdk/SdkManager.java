package sdk;

import com.sd.showsda.alralin.business.media.MediaServiceImpl;
import com.sd.showsda.mainview.MainActivity;
import com.sd.showsda.network.MyApplication;

import org.greenrobot.eventbus.EventBus;

import bridge.AdBridge;
import channel.ChannelStateKt;
import rh.m_2;

/**
 * Starts the SDKs the app uses: the method channel to the Flutter side, the media (DP) SDK, and
 * the route of page requests to Flutter.
 */
public class SdkManager {
    public void init() {
        m_2 channel = new m_2(MainActivity.CHANNEL);
        channel.setMethodCallHandler(AdBridge.INSTANCE.getFlutterCallHandler());
        ChannelStateKt.setGMethodChannel(channel);
        MediaServiceImpl.Companion.getInstance().init(MyApplication.instance);
        if (!EventBus.getDefault().isRegistered(MainActivity.PAGE_REQUESTS)) {
            EventBus.getDefault().register(MainActivity.PAGE_REQUESTS);
        }
    }
}
