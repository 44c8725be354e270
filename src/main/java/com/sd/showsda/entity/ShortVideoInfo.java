/*
 * Describes one item shown in a short-video list: display type, pinned flag, text, image and video
 * links, creator and jump-link data, plus fields mirrored from RsPoolCenterFeignRes and an
 * optional express ad object. Every accessor only reads or replaces a field. The object carries
 * whatever the code building it copied in; nothing is derived or checked here.
 */
package com.sd.showsda.entity;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.sd.showsda.entity.v2.CreatorInfoWithFocusDTO;
import com.sd.showsda.entity.v2.RsBrowsingV2SimplifyRedisDTO;

import java.io.Serializable;

public class ShortVideoInfo implements Serializable {

    /**
     * Fixed serial version, also returned by the static getSerialVersionUID; changing it makes
     * previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /*显示类型*/
    private int type;
    /*是否是置顶信息*/
    private Boolean isTop = false;
    /*标题*/
    private String title;
    /*文字内容*/
    private String textContent;
    /*图片链接*/
    private String imgPicUrl;
    /*视频链接*/
    private String videoUrl;
    /*视频封面*/
    private String videoCover;
    /*广告下载信息*/
    private String downloadUrl;
    /*授权作者信息*/
    private CreatorInfoWithFocusDTO creatorInfoWithFocusDTO;
    /**热点跳转链接**/
    private AppLinkFeignRes appLink;

    /**以下参数对照 RsPoolCenterFeignRes **/
    private String mediaType;
    private RsBrowsingV2SimplifyRedisDTO rsBrowsingV2SimplifyRedisDTO;
    /**
     * Primitive int, so it reads 0 until set, and setRsLaunchId cannot take null: passing a null
     * Integer, such as RsPoolCenterFeignRes.getRsLaunchId() for a missing key, throws
     * NullPointerException on unboxing.
     */
    private int rsLaunchId;
    /**
     * Primitive, so a new item starts unchecked (false).
     */
    private boolean checked; //是否选中


    /**
     * Public, so it can be assigned directly as well as through setFnDrawData; an item that never
     * gets an ad keeps it null.
     */
    public TTNativeExpressAd fnDrawData;  //自定义的广告的

    public TTNativeExpressAd getFnDrawData() {
        return fnDrawData;
    }

    public void setFnDrawData(TTNativeExpressAd fnDrawData) {
        this.fnDrawData = fnDrawData;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public RsBrowsingV2SimplifyRedisDTO getRsBrowsingV2SimplifyRedisDTO() {
        return rsBrowsingV2SimplifyRedisDTO;
    }

    public void setRsBrowsingV2SimplifyRedisDTO(RsBrowsingV2SimplifyRedisDTO rsBrowsingV2SimplifyRedisDTO) {
        this.rsBrowsingV2SimplifyRedisDTO = rsBrowsingV2SimplifyRedisDTO;
    }

    public int getRsLaunchId() {
        return rsLaunchId;
    }

    public void setRsLaunchId(int rsLaunchId) {
        this.rsLaunchId = rsLaunchId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Returns 0 for an item whose type was never set, since the field is a primitive int.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public String getImgPicUrl() {
        return imgPicUrl;
    }

    public void setImgPicUrl(String imgPicUrl) {
        this.imgPicUrl = imgPicUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * isTop starts as false, but setTop accepts null, after which unboxing getTop() into a boolean
     * throws NullPointerException.
     */
    public Boolean getTop() {
        return isTop;
    }

    public void setTop(Boolean top) {
        isTop = top;
    }

    public CreatorInfoWithFocusDTO getCreatorInfoWithFocusDTO() {
        return creatorInfoWithFocusDTO;
    }

    public void setCreatorInfoWithFocusDTO(CreatorInfoWithFocusDTO creatorInfoWithFocusDTO) {
        this.creatorInfoWithFocusDTO = creatorInfoWithFocusDTO;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public AppLinkFeignRes getAppLink() {
        return appLink;
    }

    public void setAppLink(AppLinkFeignRes appLink) {
        this.appLink = appLink;
    }
}
