/* Stand-in for the video player library's option builder (not served here): collects the options, build() hands them to a player. */
package lf;

import android.view.View;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.Map;

public class a_2 {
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
    public nf.c stateUiListener;
    public nf.e_2 progressListener;
    public nf.b callBack;

    public a_2 setIsTouchWiget(boolean value) {
        isTouchWiget = value;
        return this;
    }

    public a_2 setThumbImageView(View view) {
        thumbImageView = view;
        return this;
    }

    public a_2 setUrl(String value) {
        url = value;
        return this;
    }

    public a_2 setVideoTitle(String value) {
        videoTitle = value;
        return this;
    }

    public a_2 setCacheWithPlay(boolean value) {
        cacheWithPlay = value;
        return this;
    }

    public a_2 setRotateViewAuto(boolean value) {
        rotateViewAuto = value;
        return this;
    }

    public a_2 setLockLand(boolean value) {
        lockLand = value;
        return this;
    }

    public a_2 setLooping(boolean value) {
        looping = value;
        return this;
    }

    public a_2 setPlayTag(String value) {
        playTag = value;
        return this;
    }

    public a_2 setMapHeadData(Map<String, String> value) {
        mapHeadData = value;
        return this;
    }

    public a_2 setShowFullAnimation(boolean value) {
        showFullAnimation = value;
        return this;
    }

    public a_2 setNeedLockFull(boolean value) {
        needLockFull = value;
        return this;
    }

    public a_2 setPlayPosition(int value) {
        playPosition = value;
        return this;
    }

    public a_2 setGSYStateUiListener(nf.c listener) {
        stateUiListener = listener;
        return this;
    }

    public a_2 setGSYVideoProgressListener(nf.e_2 listener) {
        progressListener = listener;
        return this;
    }

    public a_2 setVideoAllCallBack(nf.b callBack) {
        this.callBack = callBack;
        return this;
    }

    public void build(StandardGSYVideoPlayer player) {
        player.applyOptions(this);
    }
}
