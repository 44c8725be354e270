package com.sd.showsda.entity;

import java.io.Serializable;

/**
 * The link an item promotes. linkJumpType is APPLET_JUMP (a WeChat mini program named by
 * appLinkAddress), PAGE_JUMP (a page of the app) or another value (an app, by package name).
 */
public class AppLinkFeignRes implements Serializable {
    private String linkJumpType;
    private String appLinkAddress;
    private String appLinkPic;
    private String productName;

    public String getLinkJumpType() {
        return linkJumpType;
    }

    public String getAppLinkAddress() {
        return appLinkAddress;
    }

    public String getAppLinkPic() {
        return appLinkPic;
    }

    public String getProductName() {
        return productName;
    }
}
