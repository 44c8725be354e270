/*
 * Stand-in for the DP content SDK (not served here). It starts when given a context, reporting
 * back on the main thread as the SDK does, and its factory makes widgets of plain vertical pages
 * (DrawPagesWidget); the widgets it cannot stand in for report an error to their callbacks.
 */
package com.bytedance.sdk.dp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public final class DPSdk {
    /** Told once, on the main thread, whether the start succeeded. */
    public interface InitListener {
        void onInitComplete(boolean success, String message);
    }

    private static volatile boolean initSuccess;

    private DPSdk() {
    }

    public static void init(final Context context, final InitListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                initSuccess = context != null;
                if (listener != null) {
                    listener.onInitComplete(initSuccess, initSuccess ? "ok" : "no context");
                }
            }
        });
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }

    private static final String UNAVAILABLE = "not available in the stand-in";

    private static final IDPWidgetFactory FACTORY = new IDPWidgetFactory() {
        @Override
        public IDPWidget createDoubleFeed(DPWidgetGridParams params) {
            return new DrawPagesWidget(null);
        }

        @Override
        public IDPWidget createDraw(DPWidgetDrawParams params) {
            return new DrawPagesWidget(params.listener);
        }

        @Override
        public IDPWidget createGrid(DPWidgetGridParams params) {
            return new DrawPagesWidget(null);
        }

        @Override
        public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
            return new DrawPagesWidget(null);
        }

        @Override
        public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
            return new DrawPagesWidget(null);
        }

        @Override
        public void enterNewsDetail(DPWidgetNewsParams params, long groupId, String log) {
        }

        @Override
        public void pushNews(DPWidgetNewsParams params) {
        }

        @Override
        public void loadNativeNews(DPWidgetNewsParams params, IDPNativeData.DPNativeDataListener listener) {
            // Fails at once, on the calling thread, before this method returns. The real SDK loads
            // over the network and answers later.
            listener.onDPError(-1, UNAVAILABLE);
        }

        @Override
        public void loadInnerPush(DPWidgetInnerPushParams params, Callback callback) {
            callback.onError(-1, UNAVAILABLE);
        }

        @Override
        public void loadCustomVideoCard(DPWidgetVideoCardParams params, Callback callback) {
            callback.onError(-1, UNAVAILABLE);
        }

        @Override
        public void loadVideoCard(DPWidgetVideoCardParams params, Callback callback) {
            callback.onError(-1, UNAVAILABLE);
        }

        @Override
        public void loadSmallVideoCard(DPWidgetVideoCardParams params, Callback callback) {
            callback.onError(-1, UNAVAILABLE);
        }

        @Override
        public void loadBubble(DPWidgetBubbleParams params, Callback callback) {
            callback.onError(-1, UNAVAILABLE);
        }

        @Override
        public void loadVideoSingleCard(DPWidgetVideoSingleCardParams params, Callback callback) {
            callback.onError(-1, UNAVAILABLE);
        }

        @Override
        public void loadVideoSingleCard4News(DPWidgetVideoSingleCardParams params, Callback callback) {
            callback.onError(-1, UNAVAILABLE);
        }

        @Override
        public void loadBanner(DPWidgetBannerParams params, Callback callback) {
            callback.onError(-1, UNAVAILABLE);
        }

        @Override
        public void loadTextChain(DPWidgetTextChainParams params, Callback callback) {
            callback.onError(-1, UNAVAILABLE);
        }

        @Override
        public void uploadLog(String module, String type, JSONObject data) {
        }
    };
}
