package com.sd.showsda.entity;

/** A feed video's load state: type 1 when it has buffered, type 2 when it started preparing. */
public class EventModel {
    public static final int TYPE_BUFFERED = 1;

    private final String url;
    private final int type;

    public EventModel(String url, int type) {
        this.url = url;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }
}
