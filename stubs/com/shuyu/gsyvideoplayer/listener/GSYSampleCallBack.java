/* Stand-in for the video player library's sample callback (not served here): every call does nothing. */
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {
    /** Prepared. */
    public void onPrepared(String url, Object... objects) {
    }

    /** Completed (stopped). */
    public void onComplete(String url, Object... objects) {
    }

    /** Preparing started. */
    public void onStartPrepared(String url, Object... objects) {
    }

    /** Reached its end by itself. */
    public void onAutoComplete(String url, Object... objects) {
    }

    /** Play error. */
    public void onPlayError(String url, Object... objects) {
    }

    /** Entered full screen. */
    public void onEnterFullscreen(String url, Object... objects) {
    }
}
