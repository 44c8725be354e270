package me;

import java.util.Map;

/** A request to open a page of the Flutter side, with its parameters. */
public class Event {
    private final String pageName;
    private final Map<String, Object> params;

    public Event(String pageName, Map<String, Object> params) {
        this.pageName = pageName;
        this.params = params;
    }

    public String getPageName() {
        return pageName;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
