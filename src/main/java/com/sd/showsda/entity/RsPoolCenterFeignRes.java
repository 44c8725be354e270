package com.sd.showsda.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import zb.c;

public class RsPoolCenterFeignRes implements Serializable {

    @c("abridgeCdnLink")
    private String abridgeCdnLink;
    @c("appLink")
    private AppLinkFeignRes appLink;
    @c("cdnLink")
    private String cdnLink;
    @c("cityCode")
    private String cityCode;
    /**
     * BigDecimal equals also compares scale, so 0.5 and 0.50 are unequal. Use compareTo when
     * comparing values.
     */
    @c("completionRate")
    private BigDecimal completionRate;
    @c("content")
    private String content;
    @c("currentExposure")
    private Integer currentExposure;
    @c("districtCode")
    private String districtCode;
    @c("estimateExposure")
    private Integer estimateExposure;

    private Object expectUnderTime;
    @c("flowPoolTypeEnum")
    private String flowPoolTypeEnum;
    @c("mediaTypeEnum")
    private String mediaTypeEnum;
    /**
     * The array setters and getters store and return the same reference. Changes made to an array
     * obtained from a getter show up in this object.
     */
    @c("nameCode")
    private String[] nameCode;
    @c("originalLink")
    private String originalLink;
    @c("provinceCode")
    private String provinceCode;
    @c("ratio")
    private BigDecimal ratio;
    @c("rewardTypeEnum")
    private String rewardTypeEnum;
    /**
     * The boxed Integer fields are null when unset. Passing one straight to an int parameter, such
     * as ShortVideoInfo.setRsLaunchId(int), unboxes it and throws NullPointerException on null.
     */
    @c("rsLaunchId")
    private Integer rsLaunchId;
    @c("rsLibraryId")
    private String rsLibraryId;
    @c("rsTypeId")
    private Integer rsTypeId;
    @c("rsTypeName")
    private String rsTypeName;
    @c("seq")
    private Integer seq;
    @c("tagName")
    private String[] tagName;
    @c("title")
    private String title;
    @c("townCode")
    private String townCode;

    public String getAbridgeCdnLink() {
        return abridgeCdnLink;
    }

    public AppLinkFeignRes getAppLink() {
        return appLink;
    }

    public String getCdnLink() {
        return cdnLink;
    }

    public String getCityCode() {
        return cityCode;
    }

    public BigDecimal getCompletionRate() {
        return completionRate;
    }

    public String getContent() {
        return content;
    }

    public Integer getCurrentExposure() {
        return currentExposure;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public Integer getEstimateExposure() {
        return estimateExposure;
    }

    public Object getExpectUnderTime() {
        return expectUnderTime;
    }

    public String getMediaType() {
        return mediaTypeEnum;
    }

    public String[] getNameCode() {
        return nameCode;
    }

    public String getOriginalLink() {
        return originalLink;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public BigDecimal getRatio() {
        return ratio;
    }

    public Integer getRsLaunchId() {
        return rsLaunchId;
    }

    public String getRsLibraryId() {
        return rsLibraryId;
    }

    public Integer getRsTypeId() {
        return rsTypeId;
    }

    public String getRsTypeName() {
        return rsTypeName;
    }

    public Integer getSeq() {
        return seq;
    }

    public String[] getTagName() {
        return tagName;
    }

    public String getTitle() {
        return title;
    }

    public String getTownCode() {
        return townCode;
    }

    public void setAbridgeCdnLink(String abridgeCdnLink) {
        this.abridgeCdnLink = abridgeCdnLink;
    }

    public void setAppLink(AppLinkFeignRes appLink) {
        this.appLink = appLink;
    }

    public void setCdnLink(String cdnLink) {
        this.cdnLink = cdnLink;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCompletionRate(BigDecimal completionRate) {
        this.completionRate = completionRate;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCurrentExposure(Integer currentExposure) {
        this.currentExposure = currentExposure;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public void setEstimateExposure(Integer estimateExposure) {
        this.estimateExposure = estimateExposure;
    }

    public void setExpectUnderTime(Object expectUnderTime) {
        this.expectUnderTime = expectUnderTime;
    }

    public void setMediaType(String mediaType) {
        this.mediaTypeEnum = mediaType;
    }

    public void setNameCode(String[] nameCode) {
        this.nameCode = nameCode;
    }

    public void setOriginalLink(String originalLink) {
        this.originalLink = originalLink;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setRatio(BigDecimal ratio) {
        this.ratio = ratio;
    }

    public void setRsLaunchId(Integer rsLaunchId) {
        this.rsLaunchId = rsLaunchId;
    }

    public void setRsLibraryId(String rsLibraryId) {
        this.rsLibraryId = rsLibraryId;
    }

    public void setRsTypeId(Integer rsTypeId) {
        this.rsTypeId = rsTypeId;
    }

    public void setRsTypeName(String rsTypeName) {
        this.rsTypeName = rsTypeName;
    }

    public void setSeq(Integer seq) {
        this.seq = seq;
    }

    public void setTagName(String[] tagName) {
        this.tagName = tagName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTownCode(String townCode) {
        this.townCode = townCode;
    }
}
