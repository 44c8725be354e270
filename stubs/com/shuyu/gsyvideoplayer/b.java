/* Stand-in for the video player library's manager (not served here): mute setting and the cache of played URLs. */
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class b {
    private static final b INSTANCE = new b();

    private final Set<String> cachedUrls = new HashSet<>();
    private String currentUrl;

    public static b D() {
        return INSTANCE;
    }

    /** Sets whether sound is muted; the stand-in plays no sound. */
    public void v(boolean mute) {
    }

    /** Clears the cache of url (the file argument names a cache folder; the stand-in keeps none). */
    public void f(Context context, File cacheDir, String url) {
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
