/* Stand-in for the DP content SDK (not served here): native news data and its listener. */
package com.bytedance.sdk.dp;

public interface IDPNativeData {
    interface DPNativeDataListener {
        void onDPError(int code, String msg);
    }
}
