package com.sd.showsda.entity;

import java.util.List;

/** The feed of the lock screen, posted sticky by PlayService before it starts LockActivity. */
public class LockDataEvent {
    private final List<ShortVideoInfo> items;
    /** The text showBanner shows on the lock screen; may be null. */
    private final String bannerText;

    public LockDataEvent(List<ShortVideoInfo> items, String bannerText) {
        this.items = items;
        this.bannerText = bannerText;
    }

    public List<ShortVideoInfo> getItems() {
        return items;
    }

    public String getBannerText() {
        return bannerText;
    }
}
