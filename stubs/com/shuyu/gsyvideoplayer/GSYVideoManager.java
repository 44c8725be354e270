/* Stand-in for the video player library's manager (not served here): mute setting and the cache of played URLs. */
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private final Set<String> cachedUrls = new HashSet<>();
    private String currentUrl;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** Sets whether sound is muted; the stand-in plays no sound. */
    public void setNeedMute(boolean mute) {
    }

    /** Clears the cache of url (the file argument names a cache folder; the stand-in keeps none). */
    public void clearCache(Context context, File cacheDir, String url) {
        cachedUrls.remove(url);
    }

    /** Whether the URL now playing is cached. */
    public boolean isCacheFile() {
        return currentUrl != null && cachedUrls.contains(currentUrl);
    }

    public void onPlay(String url, boolean cache) {
        currentUrl = url;
        if (cache) {
            cachedUrls.add(url);
        }
    }
}
