/* Stand-in for the video player library's option builder (not served here): collects the options, build() hands them to a player. */
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.Map;

public class GSYVideoOptionBuilder {
    /**
     * This stub's player reads only the title, thumbnail, URL, cache flag and the three listeners.
     * The touch, rotation, lock, looping, tag, header, animation and position options change
     * nothing here, unlike in the library, which applies them.
     */
    public boolean isTouchWiget = true;
    public View thumbImageView;
    public String url;
    public String videoTitle;
    public boolean cacheWithPlay;
    public boolean rotateViewAuto;
    public boolean lockLand;
    public boolean looping;
    public String playTag;
    public Map<String, String> mapHeadData;
    public boolean showFullAnimation;
    public boolean needLockFull;
    public int playPosition = -1;
    public GSYStateUiListener stateUiListener;
    public GSYVideoProgressListener progressListener;
    public GSYSampleCallBack callBack;

    public GSYVideoOptionBuilder setIsTouchWiget(boolean value) {
        isTouchWiget = value;
        return this;
    }

    public GSYVideoOptionBuilder setThumbImageView(View view) {
        thumbImageView = view;
        return this;
    }

    public GSYVideoOptionBuilder setUrl(String value) {
        url = value;
        return this;
    }

    public GSYVideoOptionBuilder setVideoTitle(String value) {
        videoTitle = value;
        return this;
    }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean value) {
        cacheWithPlay = value;
        return this;
    }

    public GSYVideoOptionBuilder setRotateViewAuto(boolean value) {
        rotateViewAuto = value;
        return this;
    }

    public GSYVideoOptionBuilder setLockLand(boolean value) {
        lockLand = value;
        return this;
    }

    public GSYVideoOptionBuilder setLooping(boolean value) {
        looping = value;
        return this;
    }

    public GSYVideoOptionBuilder setPlayTag(String value) {
        playTag = value;
        return this;
    }

    public GSYVideoOptionBuilder setMapHeadData(Map<String, String> value) {
        mapHeadData = value;
        return this;
    }

    public GSYVideoOptionBuilder setShowFullAnimation(boolean value) {
        showFullAnimation = value;
        return this;
    }

    public GSYVideoOptionBuilder setNeedLockFull(boolean value) {
        needLockFull = value;
        return this;
    }

    public GSYVideoOptionBuilder setPlayPosition(int value) {
        playPosition = value;
        return this;
    }

    public GSYVideoOptionBuilder setGSYStateUiListener(GSYStateUiListener listener) {
        stateUiListener = listener;
        return this;
    }

    public GSYVideoOptionBuilder setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        progressListener = listener;
        return this;
    }

    public GSYVideoOptionBuilder setVideoAllCallBack(GSYSampleCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public void build(StandardGSYVideoPlayer player) {
        // The player keeps this very builder, so setters called after build() still change what it
        // sees. The library's build copies each option into the player instead.
        player.applyOptions(this);
    }
}
