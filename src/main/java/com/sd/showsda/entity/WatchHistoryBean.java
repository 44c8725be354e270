/*
 * Records one viewing session of a launched resource: start and begin times, media type, a long
 * duration value, and counters for watch time, reached duration, completion rate and reward data.
 * The constructor fills the five values known at creation. The other fields keep their defaults
 * until setters run, so a caller must set endTime, userUnionId and the reward fields before they
 * hold anything but null or 0.
 */
package com.sd.showsda.entity;

import java.io.Serializable;

public class WatchHistoryBean implements Serializable {
    /**
     * startTime and beginTime are separate fields, each set by the constructor from its own
     * argument; setting one never changes the other.
     */
    private String startTime;
    private String endTime;
    private String beginTime;
    private String mediaType;
    /**
     * Both ids are primitive int, so they default to 0 and cannot hold null.
     */
    private int userUnionId;
    private int rsLaunchId;
    /**
     * 观看时长
     */
    private int watchTime = 0;
    /**
     * 达到时长
     */
    private int reachDuration;
    /**
     * 完成率
     */
    private int completionRate;
    /**
     * 是否奖励
     */
    private String isRewardEnum;

    /**
     * 行为类型
     */
    private String behaviorTypeEnum = "BROWSE_RESOURCES";

    /**
     * 奖励类型
     */
    private String rewardTypeEnum;


    /**
     * Primitive int, so it reads 0 unless setAdCategoryId is called.
     */
    private int adCategoryId;


    /**
     * Held as a long, unlike the int counters, and set from the constructor's last argument.
     */
    private long tempduration;

    public WatchHistoryBean(String startTime, String beginTime, int rsLaunchId, String mediaType, long tempduration) {
        this.startTime = startTime;
        this.beginTime = beginTime;
        this.rsLaunchId = rsLaunchId;
        this.mediaType = mediaType;
        this.tempduration = tempduration;
    }

    public int getAdCategoryId() {
        return adCategoryId;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public int getCompletionRate() {
        return completionRate;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Reads isRewardEnum; getRewardType and both matching setters likewise drop the Enum suffix
     * from the field names they use.
     */
    public String getIsReward() {
        return isRewardEnum;
    }

    public String getMediaType() {
        return mediaType;
    }

    public int getReachDuration() {
        return reachDuration;
    }

    public String getRewardType() {
        return rewardTypeEnum;
    }

    public int getRsLaunchId() {
        return rsLaunchId;
    }

    public String getStartTime() {
        return startTime;
    }

    public long getTempduration() {
        return tempduration;
    }

    public int getUserUnionId() {
        return userUnionId;
    }

    public int getWatchTime() {
        return watchTime;
    }

    public void setAdCategoryId(int adCategoryId) {
        this.adCategoryId = adCategoryId;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setCompletionRate(int completionRate) {
        this.completionRate = completionRate;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIsReward(String isReward) {
        this.isRewardEnum = isReward;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setReachDuration(int reachDuration) {
        this.reachDuration = reachDuration;
    }

    public void setRewardType(String rewardType) {
        this.rewardTypeEnum = rewardType;
    }

    public void setRsLaunchId(int rsLaunchId) {
        this.rsLaunchId = rsLaunchId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTempduration(long tempduration) {
        this.tempduration = tempduration;
    }

    public void setUserUnionId(int userUnionId) {
        this.userUnionId = userUnionId;
    }

    public void setWatchTime(int watchTime) {
        this.watchTime = watchTime;
    }
}
