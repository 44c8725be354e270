/* Stand-in for the DP content SDK (not served here): callbacks of the draw widget. */
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPDrawListener {
    public void onDPRefreshFinish() {
    }

    /** A page became the current one; extraInfo holds its "group_id". */
    public void onDPPageChange(int position, Map<String, Object> extraInfo) {
    }

    public void onDPVideoPause(Map<String, Object> extraInfo) {
    }

    public void onDPVideoContinue(Map<String, Object> extraInfo) {
    }
}
