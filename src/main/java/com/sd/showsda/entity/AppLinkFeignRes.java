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

    public void setLinkJumpType(String linkJumpType) {
        this.linkJumpType = linkJumpType;
    }

    public String getAppLinkAddress() {
        return appLinkAddress;
    }

    public void setAppLinkAddress(String appLinkAddress) {
        this.appLinkAddress = appLinkAddress;
    }

    public String getAppLinkPic() {
        return appLinkPic;
    }

    public void setAppLinkPic(String appLinkPic) {
        this.appLinkPic = appLinkPic;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
