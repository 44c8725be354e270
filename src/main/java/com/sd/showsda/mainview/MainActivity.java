package com.sd.showsda.mainview;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.Map;

import bridge.AdBridge;
import channel.ChannelHelper;
import channel.ChannelStateKt;
import me.Event;
import org.greenrobot.eventbus.Subscribe;
import rh.m_2;

/**
 * Hosts the Flutter pages: it sets up the method channel to the Flutter side and forwards the
 * page requests to it.
 */
public class MainActivity extends FragmentActivity {
    public static final String CHANNEL = "com.sd.showsda/app";
    public static final String OPEN_PAGE = "openPage";
    /** Set by MyApplication.initSdk, so the SDKs start once per process. */
    public static boolean backgroundFlag = false;
    /** Page requests (me.Event) from the bus; SdkManager registers it. */
    public static final PageRequests PAGE_REQUESTS = new PageRequests();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        m_2 channel = new m_2(CHANNEL);
        channel.setMethodCallHandler(AdBridge.INSTANCE.getFlutterCallHandler());
        ChannelStateKt.setGMethodChannel(channel);
        PAGE_REQUESTS.sendPending();
    }

    /**
     * Sends each page request to the Flutter side. One made before the channel is set waits in
     * ChannelState's pendingValues until MainActivity sets it; a newer one replaces it.
     */
    public static class PageRequests {
        @Subscribe
        public void onPageRequest(Event event) {
            open(event.getPageName(), event.getParams());
        }

        public void open(String pageName, Map<String, Object> params) {
            final Map<String, Object> request = new HashMap<>();
            request.put("pageName", pageName);
            request.put("params", params);
            ChannelHelper.INSTANCE.invokeMethod(OPEN_PAGE, request, new ChannelHelper.Callback() {
                @Override
                public void onSuccess(Object result) {
                }

                @Override
                public void onFail(String fallBackCode, String fallBackMessage, Object details) {
                    if (ChannelHelper.NO_CHANNEL.equals(fallBackCode)) {
                        ChannelStateKt.getPendingValues().put(OPEN_PAGE, request);
                    }
                }

                @Override
                public void onComplete() {
                }
            });
        }

        @SuppressWarnings("unchecked")
        void sendPending() {
            Map<String, Object> request = (Map<String, Object>) ChannelStateKt.getPendingValues().remove(OPEN_PAGE);
            if (request != null) {
                open((String) request.get("pageName"), (Map<String, Object>) request.get("params"));
            }
        }
    }
}
