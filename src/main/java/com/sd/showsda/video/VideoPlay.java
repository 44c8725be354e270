package com.sd.showsda.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The feed's player view. It keeps the pager index now shown (-1 when stopped) and the index at
 * which it was paused.
 */
public class VideoPlay extends StandardGSYVideoPlayer {
    private int nowPosition = -1;
    private int pausePosition = -1;

    public VideoPlay(Context context) {
        super(context);
    }

    public VideoPlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNowPosition(int position) {
        nowPosition = position;
    }

    public int getNowPosition() {
        return nowPosition;
    }

    public void setPausePosition(int position) {
        pausePosition = position;
    }

    public int getPausePosition() {
        return pausePosition;
    }

    /** Milliseconds played so far. */
    public int getProgress() {
        return (int) getCurrentPositionWhenPlaying();
    }
}
