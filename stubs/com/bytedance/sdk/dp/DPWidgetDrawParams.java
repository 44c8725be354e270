/* Stand-in for the DP content SDK (not served here): the draw (vertical video feed) widget's params. */
package com.bytedance.sdk.dp;

import android.view.View;

public class DPWidgetDrawParams {
    public String liveAdCodeId;
    public String liveNativeAdCodeId;
    public int adOffset;
    public int drawContentType;
    public boolean hideClose;
    public View.OnClickListener closeListener;
    public IDPDrawListener listener;

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    public DPWidgetDrawParams liveAdCodeId(String id) {
        liveAdCodeId = id;
        return this;
    }

    public DPWidgetDrawParams liveNativeAdCodeId(String id) {
        liveNativeAdCodeId = id;
        return this;
    }

    public DPWidgetDrawParams adOffset(int offset) {
        adOffset = offset;
        return this;
    }

    public DPWidgetDrawParams drawContentType(int type) {
        drawContentType = type;
        return this;
    }

    public DPWidgetDrawParams hideClose(boolean hide, View.OnClickListener listener) {
        hideClose = hide;
        closeListener = listener;
        return this;
    }

    public DPWidgetDrawParams listener(IDPDrawListener listener) {
        this.listener = listener;
        return this;
    }
}
