package com.sd.showsda.mainview;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.Map;

import channel.ChannelHelper;
import me.Event;
import org.greenrobot.eventbus.Subscribe;

/**
 * Hosts the Flutter pages. The method channel to the Flutter side is set up when the app starts
 * its SDKs (SdkManager), which also registers the route of page requests to it.
 */
public class MainActivity extends FragmentActivity {
    public static final String CHANNEL = "com.sd.showsda/app";
    public static final String OPEN_PAGE = "openPage";
    /** Set by MyApplication.initSdk, so the SDKs start once per process. */
    public static boolean sdkInitialized = false;
    /** Page requests (me.Event) from the bus; SdkManager registers it. */
    public static final PageRequests PAGE_REQUESTS = new PageRequests();

    /** Sends each page request to the Flutter side. */
    public static class PageRequests {
        @Subscribe
        public void onPageRequest(Event event) {
            open(event.getPageName(), event.getParams());
        }

        public void open(String pageName, Map<String, Object> params) {
            final Map<String, Object> request = new HashMap<>();
            request.put("pageName", pageName);
            request.put("params", params);
            ChannelHelper.INSTANCE.invokeMethod(OPEN_PAGE, request, null);
        }
    }
}
