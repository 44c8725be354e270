package com.sd.showsda.binder;

import java.util.Map;

/** What FlutterService offers its clients: opening a page on the Flutter side. */
public interface IFlutterService {
    void openPage(String pageName, Map<String, Object> params);
}
