/*
 * Exposes the SDK widget factory through one process-wide instance, and each method forwards its
 * arguments unchanged to DPSdk.factory(). The create methods return the built widget. The load and
 * news methods return nothing and hand results to the supplied callback or listener. The helper
 * holds no state of its own, so whatever the SDK needs before its factory works must already be
 * done before any of these calls.
 */
package dp.helper;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetBannerParams;
import com.bytedance.sdk.dp.DPWidgetBubbleParams;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.DPWidgetInnerPushParams;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.DPWidgetTextChainParams;
import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;
import com.bytedance.sdk.dp.IDPNativeData;
import com.bytedance.sdk.dp.IDPWidget;
import com.bytedance.sdk.dp.IDPWidgetFactory;

import org.json.JSONObject;

/**
 * Thin singleton wrapper around the DPSdk widget factory.
 */
public final class DPWidgetHelper {

    /**
     * Volatile so that a thread passing the unsynchronized null check sees a fully constructed
     * instance.
     */
    public volatile static DPWidgetHelper instance;

    /**
     * Uses double-checked locking: the lock is taken only while the instance is still null. The
     * second check stops two threads that both saw null from each creating an instance.
     */
    public static DPWidgetHelper getInstance() {
        if (instance == null) {
            synchronized (DPWidgetHelper.class) {
                if (instance == null) {
                    instance = new DPWidgetHelper();
                }
            }
        }

        return instance;

    }

    public void prepare() {

    }

    /**
     * Double feed and grid both take DPWidgetGridParams, so which widget gets built depends only
     * on the method called.
     */
    public IDPWidget createDoubleFeed(DPWidgetGridParams params) { return getFactory().createDoubleFeed(params); }
    public IDPWidget createDraw(DPWidgetDrawParams params) { return getFactory().createDraw(params); }

    public IDPWidget createGrid(DPWidgetGridParams params) { return getFactory().createGrid(params); }
    /**
     * The one-tab and tabbed news widgets share DPWidgetNewsParams in the same way.
     */
    public IDPWidget createNewsOneTab(DPWidgetNewsParams params) { return getFactory().createNewsOneTab(params); }
    public IDPWidget createNewsTabs(DPWidgetNewsParams params) { return getFactory().createNewsTabs(params); }

    public void enterNewsDetail(DPWidgetNewsParams params, long groupId, String log) { getFactory().enterNewsDetail(params, groupId, log); }
    public void pushNews(DPWidgetNewsParams params) { getFactory().pushNews(params); }
    /**
     * Returns nothing; news data reaches the caller only through the listener.
     */
    public void loadNativeNews(DPWidgetNewsParams params, IDPNativeData.DPNativeDataListener listener) {
        getFactory().loadNativeNews(params, listener);
    }

    public void loadInnerPush(DPWidgetInnerPushParams params, IDPWidgetFactory.Callback callback) { getFactory().loadInnerPush(params, callback); }
    public void loadCustomVideoCard(DPWidgetVideoCardParams params, IDPWidgetFactory.Callback callback) { getFactory().loadCustomVideoCard(params, callback); }
    public void loadVideoCard(DPWidgetVideoCardParams params, IDPWidgetFactory.Callback callback) { getFactory().loadVideoCard(params, callback); }
    public void loadSmallVideoCard(DPWidgetVideoCardParams params, IDPWidgetFactory.Callback callback) { getFactory().loadSmallVideoCard(params, callback); }
    public void loadBubble(DPWidgetBubbleParams params, IDPWidgetFactory.Callback callback) { getFactory().loadBubble(params, callback); }
    public void loadVideoSingleCard(DPWidgetVideoSingleCardParams params, IDPWidgetFactory.Callback callback) { getFactory().loadVideoSingleCard(params, callback); }
    public void loadVideoSingleCard4News(DPWidgetVideoSingleCardParams params, IDPWidgetFactory.Callback callback) { getFactory().loadVideoSingleCard4News(params, callback); }
    public void loadBanner(DPWidgetBannerParams params, IDPWidgetFactory.Callback callback) { getFactory().loadBanner(params, callback); }
    public void loadTextChain(DPWidgetTextChainParams params, IDPWidgetFactory.Callback callback) { getFactory().loadTextChain(params, callback); }

    public void uploadLog(String module, String type, JSONObject data) { getFactory().uploadLog(module, type, data); }

    /**
     * Asks DPSdk for the factory on every call instead of caching it, so each forwarded call uses
     * whatever factory the SDK currently returns.
     */
    public final IDPWidgetFactory getFactory() {
        return DPSdk.factory();
    }

}
