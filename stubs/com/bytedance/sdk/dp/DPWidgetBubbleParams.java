/* Stand-in for the DP content SDK (not served here): the params of one of its widgets. */
package com.bytedance.sdk.dp;

public class DPWidgetBubbleParams {
}
