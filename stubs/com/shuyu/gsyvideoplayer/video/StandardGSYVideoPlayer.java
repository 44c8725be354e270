/*
 * Stand-in for the video player library's player view (not served here; the player is a
 * renderer). It draws no video: it keeps the player's state and playback clock and calls the
 * listeners in the library's order: start preparing, then (on the main thread) prepared and
 * playing; pause and resume; full screen.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

public class StandardGSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;

    protected GSYVideoOptionBuilder options = new GSYVideoOptionBuilder();
    protected int currentState = CURRENT_STATE_NORMAL;
    protected int bufferPoint;
    private long playedMs;
    private long playingSince;
    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        addView(titleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        backButton = new ImageView(context);
        backButton.setBackgroundColor(Color.GRAY);
        addView(backButton, new LayoutParams(48, 48, Gravity.TOP | Gravity.START));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setBackgroundColor(Color.LTGRAY);
        addView(fullscreenButton, new LayoutParams(48, 48, Gravity.BOTTOM | Gravity.END));
    }

    /** Called by the option builder's build(). */
    public void applyOptions(GSYVideoOptionBuilder options) {
        this.options = options;
        titleTextView.setText(options.videoTitle);
        View thumb = options.thumbImageView;
        if (thumb != null && thumb.getParent() != this) {
            if (thumb.getParent() != null) {
                ((ViewGroup) thumb.getParent()).removeView(thumb);
            }
            addView(thumb, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /** Back to the state before any play. */
    public void initUIState() {
        playedMs = 0;
        bufferPoint = 0;
        setState(CURRENT_STATE_NORMAL);
    }

    public void startPlayLogic() {
        playedMs = 0;
        setState(CURRENT_STATE_PREPAREING);
        if (options.callBack != null) {
            options.callBack.onStartPrepared(options.url, options.videoTitle, this);
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (currentState != CURRENT_STATE_PREPAREING) {
                    return;
                }
                GSYVideoManager.instance().onPlay(options.url, options.cacheWithPlay);
                // nothing is fetched, so the whole source counts as buffered
                bufferPoint = 100;
                if (options.callBack != null) {
                    options.callBack.onPrepared(options.url, options.videoTitle, StandardGSYVideoPlayer.this);
                }
                setState(CURRENT_STATE_PLAYING);
                // Progress is reported only this once, with a duration of 0, and no completion
                // callback ever follows. The library reports progress repeatedly while the video
                // plays.
                if (options.progressListener != null) {
                    options.progressListener.onProgress(0, bufferPoint, getCurrentPositionWhenPlaying(), 0);
                }
            }
        });
    }

    public void onVideoPause() {
        if (currentState == CURRENT_STATE_PLAYING) {
            playedMs = getCurrentPositionWhenPlaying();
            setState(CURRENT_STATE_PAUSE);
        } else if (currentState == CURRENT_STATE_PREPAREING) {
            setState(CURRENT_STATE_PAUSE);
        }
    }

    private void setState(int state) {
        if (state == CURRENT_STATE_PLAYING) {
            playingSince = SystemClock.uptimeMillis();
        }
        currentState = state;
        View thumb = options.thumbImageView;
        if (thumb != null && thumb.getParent() == this) {
            thumb.setVisibility(state == CURRENT_STATE_PLAYING ? View.GONE : View.VISIBLE);
        }
        if (options.stateUiListener != null) {
            options.stateUiListener.onStateChanged(state);
        }
    }

    public int getCurrentState() {
        return currentState;
    }

    /** Milliseconds played so far. */
    public long getCurrentPositionWhenPlaying() {
        if (currentState == CURRENT_STATE_PLAYING) {
            // The position comes from the uptime clock, not from a decoder, so it grows for as
            // long as the state stays playing and there is no duration to stop at. For example,
            // 1500 ms played before a pause plus 2000 ms of playing since gives 3500.
            return playedMs + SystemClock.uptimeMillis() - playingSince;
        }
        return playedMs;
    }

    public int getBuffterPoint() {
        return bufferPoint;
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /** The stand-in plays full screen in place, so the player shown is this one. */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (options.callBack != null) {
            options.callBack.onEnterFullscreen(options.url, options.videoTitle, this);
        }
        return this;
    }
}
