package sdk;

import com.sd.showsda.alralin.business.media.MediaServiceImpl;
import com.sd.showsda.mainview.MainActivity;
import com.sd.showsda.network.MyApplication;

import org.greenrobot.eventbus.EventBus;

/** Starts the SDKs the app uses: the media (DP) SDK, and the route of page requests to Flutter. */
public class SdkManager {
    public void init() {
        MediaServiceImpl.Companion.getInstance().init(MyApplication.instance);
        if (!EventBus.getDefault().isRegistered(MainActivity.PAGE_REQUESTS)) {
            EventBus.getDefault().register(MainActivity.PAGE_REQUESTS);
        }
    }
}
