/* Stand-in for the DP content SDK (not served here): native news data and its listener. */
package com.bytedance.sdk.dp;

import java.util.List;

public interface IDPNativeData {
    interface DPNativeDataListener {
        void onDPNativeDataLoad(List<IDPNativeData> list);

        void onDPError(int code, String msg);
    }
}
