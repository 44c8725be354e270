/* Stand-in for the DP content SDK (not served here): a widget the factory creates. */
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();
}
