/* Stand-in for the ad SDK's express ad (not served here): an ad that renders into a view. */
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {
    /** The rendered ad, or null while it has not rendered. */
    View getExpressAdView();
}
