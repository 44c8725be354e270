/* Stand-in for the DP content SDK (not served here): the factory of its widgets. */
package com.bytedance.sdk.dp;

import org.json.JSONObject;

public interface IDPWidgetFactory {
    interface Callback {
        void onSuccess(IDPWidget widget);

        void onError(int code, String msg);
    }

    IDPWidget createDoubleFeed(DPWidgetGridParams params);

    IDPWidget createDraw(DPWidgetDrawParams params);

    IDPWidget createGrid(DPWidgetGridParams params);

    IDPWidget createNewsOneTab(DPWidgetNewsParams params);

    IDPWidget createNewsTabs(DPWidgetNewsParams params);

    void enterNewsDetail(DPWidgetNewsParams params, long groupId, String log);

    void pushNews(DPWidgetNewsParams params);

    void loadNativeNews(DPWidgetNewsParams params, IDPNativeData.DPNativeDataListener listener);

    void loadInnerPush(DPWidgetInnerPushParams params, Callback callback);

    void loadCustomVideoCard(DPWidgetVideoCardParams params, Callback callback);

    void loadVideoCard(DPWidgetVideoCardParams params, Callback callback);

    void loadSmallVideoCard(DPWidgetVideoCardParams params, Callback callback);

    void loadBubble(DPWidgetBubbleParams params, Callback callback);

    void loadVideoSingleCard(DPWidgetVideoSingleCardParams params, Callback callback);

    void loadVideoSingleCard4News(DPWidgetVideoSingleCardParams params, Callback callback);

    void loadBanner(DPWidgetBannerParams params, Callback callback);

    void loadTextChain(DPWidgetTextChainParams params, Callback callback);

    void uploadLog(String module, String type, JSONObject data);
}
