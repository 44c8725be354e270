/*
 * Models one resource entry read from JSON with Gson, carrying links, region codes, exposure
 * counts, rates, type names and tags. Each annotated field is bound to the JSON key named in
 * @SerializedName. The getters and setters only read or replace the stored value, so the object
 * holds whatever the parsed data or later setter calls put into it. All fields are reference
 * types, so any key absent from the JSON leaves its field null, and callers must allow for that
 * before unboxing or dereferencing.
 */
package com.sd.showsda.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public class RsPoolCenterFeignRes implements Serializable {

    /**
     * Each key here equals its field name; editing a key string changes which JSON value lands in
     * the field, even if the field name stays the same.
     */
    @SerializedName("abridgeCdnLink")
    private String abridgeCdnLink;
    /**
     * Parsed as a nested AppLinkFeignRes object, null when the key is missing or holds JSON null.
     */
    @SerializedName("appLink")
    private AppLinkFeignRes appLink;
    @SerializedName("cdnLink")
    private String cdnLink;
    @SerializedName("cityCode")
    private String cityCode;
    /**
     * BigDecimal keeps the JSON number exactly, so 0.1 stays 0.1 rather than becoming a binary
     * double approximation.
     */
    @SerializedName("completionRate")
    private BigDecimal completionRate;
    @SerializedName("content")
    private String content;
    /**
     * Integer rather than int, so a missing key gives null instead of 0.
     */
    @SerializedName("currentExposure")
    private Integer currentExposure;
    @SerializedName("districtCode")
    private String districtCode;
    @SerializedName("estimateExposure")
    private Integer estimateExposure;

    private Object expectUnderTime;
    @SerializedName("flowPoolTypeEnum")
    private String flowPoolTypeEnum;
    /**
     * Read and written through getMediaType and setMediaType, which use the shorter name while the
     * JSON key stays mediaTypeEnum.
     */
    @SerializedName("mediaTypeEnum")
    private String mediaTypeEnum;
    /**
     * Bound from a JSON array: an empty JSON array gives a zero-length array, and a missing key
     * gives null.
     */
    @SerializedName("nameCode")
    private String[] nameCode;
    @SerializedName("originalLink")
    private String originalLink;
    @SerializedName("provinceCode")
    private String provinceCode;
    @SerializedName("ratio")
    private BigDecimal ratio;
    @SerializedName("rewardTypeEnum")
    private String rewardTypeEnum;
    /**
     * Boxed, so copying a null value into an int, such as ShortVideoInfo.setRsLaunchId, throws
     * NullPointerException on unboxing.
     */
    @SerializedName("rsLaunchId")
    private Integer rsLaunchId;
    @SerializedName("rsLibraryId")
    private String rsLibraryId;
    @SerializedName("rsTypeId")
    private Integer rsTypeId;
    @SerializedName("rsTypeName")
    private String rsTypeName;
    @SerializedName("seq")
    private Integer seq;
    @SerializedName("tagName")
    private String[] tagName;
    @SerializedName("title")
    private String title;
    @SerializedName("townCode")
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

    /**
     * Returns the stored array itself, not a copy, so changing its elements changes this object;
     * getTagName behaves the same way.
     */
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

    /**
     * Stores into mediaTypeEnum; the parameter name differs from the field it sets.
     */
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
