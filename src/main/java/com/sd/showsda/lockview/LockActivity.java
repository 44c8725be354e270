/*
 * Runs a full-screen lock-screen activity that shows a vertical ViewPager2 of pages from the
 * presenter's adapter and plays or pauses the video in the selected page. Page callbacks, EventBus
 * events and Aria download callbacks all lead either into the presenter or into video players
 * found through the pager's RecyclerView. The flags dragging, pageReady, needEnterApp and
 * currentPosition link the scroll callbacks to the enter-app popup. Confirming that popup opens
 * MainActivity, asks the bound Flutter service to open a page and finishes.
 */
package com.sd.showsda.lockview;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import databinding.LockBinding;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.sd.showsda.base.BaseSwipeFinishActivity;
import com.sd.showsda.binder.FlutterService;
import com.sd.showsda.binder.IFlutterService;
import com.sd.showsda.entity.DownLoadInfo;
import com.sd.showsda.entity.EventModel;
import com.sd.showsda.entity.LockDataEvent;
import com.sd.showsda.entity.LockLiveEvent;
import com.sd.showsda.entity.LockLiveEventRes;
import com.sd.showsda.entity.ShowEnterAppEvent;
import com.sd.showsda.mainview.MainActivity;
import com.sd.showsda.view.TipPopwindow;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import video.feed.VideoItemHolder;

import razerdp.basepopup.BasePopupWindow;

import ipc.ServiceHelper;

import state.PageState;

public class LockActivity extends BaseSwipeFinishActivity
        implements LockContract.View2, ServiceConnection {

    private String tag = getClass().getSimpleName();
    private LockBinding binding;
    private LockContract.Presenter presenter;

    /**
     * Progress of the last video paused by pauseVideo.
     */
    private int savedProgress;
    /**
     * Readiness of the selected page as reported by the presenter; with dragging, it decides in
     * onPageScrolled whether the enter-app popup opens.
     */
    private boolean pageReady = false;
    /**
     * Refreshed on start and stop, and whenever the popup is cancelled or dismissed.
     */
    private long lastActiveTime;
    private boolean stopped;
    private boolean dragging = false;
    /**
     * When true, a qualifying drag also shows the timer view next to the enter-app popup.
     */
    private boolean needEnterApp = false;
    /**
     * Set once any video starts playing; onDestroy reads it to decide whether players are
     * released.
     */
    private boolean wasPlaying = false;
    private boolean autoSwitch = false;
    /**
     * Last selected page; with scrollDirection (+1 forward, -1 back), currentPosition -
     * scrollDirection gives the page just left.
     */
    public int currentPosition = 0;
    public int scrollDirection = 1;
    /**
     * Stays null until onServiceConnected delivers the binder.
     */
    private IFlutterService flutterService;

    /**
     * Most recently shown popup, dismissed in onStop.
     */
    private TipPopwindow popup;

    @Override
    public void attachPresenter(LockContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setCurrentPage(int index) {
        // Passing false jumps without animation; ViewPager2 still reports the new page through
        // onPageSelected, so the play and pause logic runs.
        binding.pager.setCurrentItem(index, false);
    }

    @Override
    public void setIndicatorVisible(boolean show) {
        binding.indicatorView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setNavVisible(boolean show) {
        binding.navView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showBanner(boolean show, String msg) {
        if (show) {
            binding.bannerLayout.setVisibility(View.VISIBLE);
            // A null or empty message leaves the banner's previous text in place.
            if (!TextUtils.isEmpty(msg)) {
                binding.bannerText.setText(msg);
            }
        } else {
            binding.bannerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the timer view whenever this is set, whichever value it takes.
     */
    @Override
    public void setEnterAppNeeded(boolean needed) {
        needEnterApp = needed;
        if (binding.timerView.getVisibility() == View.VISIBLE) {
            binding.timerView.setVisibility(View.GONE);
        }
        // With autoSwitch on and more than two pages this jumps to index 1; with three pages, for
        // example, the second page is shown.
        if (autoSwitch && presenter.getPageCount() > 2) {
            setCurrentPage(1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Show over the lock screen and dismiss the keyguard
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        setTransparentStatusBar(this);
        binding = LockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
       // presenter is set only through attachPresenter, and setupPager below dereferences it, so
       // it must be attached by this point.
       new LockPresenter(this);
        initSwipeFinish();
        // Static handle to this activity, overwritten on every create and cleared when it is destroyed.
        instance = this;
        binding.timerView.setTimePeriod(2);
        setupPager();
        // Registration immediately delivers any sticky LockDataEvent to getList, so the presenter
        // and pager must already be set up when loadData runs.
        EventBus.getDefault().register(this);
        // Aria reaches the @Download handlers through LockActivity$$DownloadListenerProxy.
        Aria.download(this).register();
        presenter.hasPendingTask();
            presenter.startLoading();
        // The public static shouldFinish flag can be set from elsewhere; when it is true, the
        // activity closes right after loading starts.
        if (shouldFinish) finish();
        // BIND_AUTO_CREATE creates FlutterService if needed. The binding arrives asynchronously,
        // so flutterService stays null until onServiceConnected.
        bindService(new Intent(this, FlutterService.class), this, BIND_AUTO_CREATE);
    }

    private void setupPager() {
        binding.pager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        binding.pager.setAdapter(presenter.getDataSource());
        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            double lastOffset;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                Log.e(tag, "onPageScrolled: " + pageReady + "--" + position + "--" + positionOffset + "--" + positionOffsetPixels);
                // A zero pixel offset while dragging means the finger moves but the page has not
                // shifted, for example at a drag's first callback or when pulling past an end. On
                // a ready page this opens the enter-app popup, and also the timer if needEnterApp
                // is set.
                if (pageReady && dragging && positionOffsetPixels == 0) {
                    if (needEnterApp)
                        binding.timerView.setVisibility(View.VISIBLE);
                    showEnterApp(new ShowEnterAppEvent());
                }
                // The same zero-offset drag, with autoSwitch on, flags the enter-app need and lets
                // the presenter react to the settled page.
                if (dragging && positionOffsetPixels == 0 && autoSwitch) {
                    needEnterApp = true;
                    presenter.onPageSettled();
                }
                Log.e("drag", dragging + "--" + positionOffset + "---" + positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Readiness is re-read on every selection, even when the position is unchanged.
                pageReady = presenter.isPageReady(position);
                // Example: moving from page 2 to 3 sets direction 1 and marks page 3 with its own
                // position. If page 3 is a video page, page 2's player is given the new position
                // 3, and then page 2 is paused. Moving from 3 to 2 sets -1 and pauses page 3.
                if (position != currentPosition) {
                    if (position > currentPosition) {
                        scrollDirection = 1;
                    } else {
                        scrollDirection = -1;
                    }
                    currentPosition = position;
                    applyNowPosition(currentPosition);
                    if (presenter.isVideoPage(position)) {
                        updateNowPosition(currentPosition - scrollDirection, currentPosition);
                    }
                    pauseVideo(currentPosition - scrollDirection);
                }
                // The presenter decides playback for every selection, including a reselected
                // position.
                if (presenter.shouldPlay(position)) {
                    playVideo(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Only the DRAGGING state counts; SETTLING and IDLE both clear the flag, so the
                // zero-offset checks fire only while a finger is on the pager.
                dragging = state == ViewPager2.SCROLL_STATE_DRAGGING;
            }
        });
    }

    @Override
    public void stopVideoAt(int position) {
        // ViewPager2 holds its pages in an internal RecyclerView as its first child.
        // findViewHolderForAdapterPosition returns null for pages not laid out, so such positions
        // are skipped here and in the helpers below.
        RecyclerView recyclerView = (RecyclerView) binding.pager.getChildAt(0);
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null && holder instanceof VideoItemHolder) {
            VideoItemHolder vh = (VideoItemHolder) holder;
            // Only pages with a video URL are touched; the player's now position is set to -1
            // before pausing, whereas pauseVideo records a pause position instead.
            if (vh.getVideoInfo().getVideoUrl() != null) {
                vh.getVideoPlayer().setNowPosition(-1);
                vh.getVideoPlayer().onVideoPause();
            }
        }
    }

    /**
     * Pauses the video on the given page, first saving its progress into savedProgress and telling
     * its player which position it paused at.
     */
    private void pauseVideo(int position) {
        RecyclerView recyclerView = (RecyclerView) binding.pager.getChildAt(0);
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null && holder instanceof VideoItemHolder) {
            VideoItemHolder vh = (VideoItemHolder) holder;
            if (vh.getVideoInfo().getVideoUrl() != null) {
                Log.i("honor pausePosition 暂停", "" + position);
                savedProgress = vh.getVideoPlayer().getProgress();
                vh.getVideoPlayer().setPausePosition(position);
                vh.getVideoPlayer().onVideoPause();
            }
        }
    }

    /**
     * Starts the player of a video page with a URL and sets wasPlaying; other and off-screen pages
     * are ignored.
     */
    private void playVideo(int position) {
        RecyclerView recyclerView = (RecyclerView) binding.pager.getChildAt(0);
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null && holder instanceof VideoItemHolder) {
            VideoItemHolder videoItemHolder = (VideoItemHolder) holder;
            if (videoItemHolder.getVideoInfo().getVideoUrl() != null) {
                Log.i("honor playPosition", videoItemHolder.getVideoInfo().getImgPicUrl()
                        + videoItemHolder.getVideoInfo().getVideoUrl());
                videoItemHolder.getVideoPlayer().startPlayLogic();
                wasPlaying = true;
            }
        }
    }

    /**
     * Tells the player on oldPosition which page is now current; onPageSelected calls it for the
     * page just left.
     */
    public void updateNowPosition(int oldPosition, int nowPosition) {
        RecyclerView recyclerView = (RecyclerView) binding.pager.getChildAt(0);
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(oldPosition);
        if (holder != null && holder instanceof VideoItemHolder) {
            VideoItemHolder videoItemHolder = (VideoItemHolder) holder;
            videoItemHolder.getVideoPlayer().setNowPosition(nowPosition);
        }
    }

    /**
     * Tells the player on the given page that its own position is now current.
     */
    public void applyNowPosition(int position) {
        RecyclerView recyclerView = (RecyclerView) binding.pager.getChildAt(0);
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null && holder instanceof VideoItemHolder) {
            VideoItemHolder videoItemHolder = (VideoItemHolder) holder;
            videoItemHolder.getVideoPlayer().setNowPosition(position);
        }
    }

    @Subscribe
    public void askIsLive(LockLiveEvent lockLiveEvent) {
        // A finish request closes the activity; otherwise it replies with a LockLiveEventRes,
        // which subscribers to that event receive while this activity is registered.
        if (lockLiveEvent.getFinish()) {
            finish();
        } else {
            EventBus.getDefault().post(new LockLiveEventRes());
        }
    }

    /**
     * BACKGROUND mode keeps preload off the main thread: events posted from the main thread are
     * delivered on EventBus's background thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void startPreLoad(EventModel event) {
        presenter.preload(event);
    }

    /**
     * Passes the load permission and page state straight to the presenter.
     */
    public void updateState(boolean canLoad, PageState pageState) {
        presenter.bindState(canLoad, pageState);
    }

    /**
     * Because the subscription is sticky, the last LockDataEvent posted before registration is
     * delivered as soon as onCreate registers, so data sent before the activity started still
     * loads.
     */
    @Subscribe(sticky = true)
    public void getList(LockDataEvent lockDataEvent) {
        presenter.loadData(lockDataEvent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        stopped = false;
        lastActiveTime = System.currentTimeMillis();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored on the lock screen
    }

    @Override
    protected void onDestroy() {
        // Releases the EventBus, Aria and service registrations made in onCreate.
        EventBus.getDefault().unregister(this);
        Aria.download(this).unRegister();
        unbindService(this);
        // Clears the static handle only if it still points here, so a newer LockActivity created
        // before this one is destroyed keeps its reference.
        if (instance == this) instance = null;
        // Players are released only when the nav view is showing and some video has played.
        if (binding.navView.getVisibility() == View.VISIBLE && wasPlaying) {
            presenter.releaseAll();
        }
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        lastActiveTime = System.currentTimeMillis();
        // Dismissing here also runs the popup's dismiss listener, which refreshes lastActiveTime
        // again.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        stopped = true;
        // All players are paused first and then stopped.
        presenter.pauseAll();
        presenter.stopPlayers();
    }

    @Download.onTaskRunning
    public void onDownloadRunning(DownloadTask task) {
        int percent = task.getPercent();
        // Running progress is capped at 99; a task reporting 100 is posted as 99 with false, so
        // only onDownloadComplete marks completion.
        if (percent == 100) percent = 99;
        EventBus.getDefault().post(new DownLoadInfo(percent, false));
    }

    @Download.onTaskComplete
    public void onDownloadComplete(DownloadTask task) {
        // Completion also reports 99, with the second argument true marking the download done.
        EventBus.getDefault().post(new DownLoadInfo(99, true));
    }

    @Subscribe
    public void showEnterApp(ShowEnterAppEvent enterAppEvent) {
        // Each call builds a new popup and replaces the field, so onStop dismisses only the newest
        // one.
        popup = new TipPopwindow(LockActivity.this, new TipPopwindow.TipListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(LockActivity.this, MainActivity.class);
                startActivity(intent);
                // If the service has not connected yet, MainActivity still opens but no page is
                // requested.
                if (flutterService != null) {
                    if (enterAppEvent.getOpenPageEvent() != null) {
                        Log.e("binder", enterAppEvent.getOpenPageEvent().getPageName());
                        flutterService.openPage(enterAppEvent.getOpenPageEvent().getPageName(), enterAppEvent.getOpenPageEvent().getParams());
                    } else {
                        // Without an open-page event, an empty page name and an empty parameter
                        // map are sent.
                        flutterService.openPage("", new HashMap<>());
                    }
                }
                finish();
            }

            @Override
            public void cancel() {
                // Cancelling counts as activity and refreshes the timestamp.
                lastActiveTime = System.currentTimeMillis();
            }
        }, enterAppEvent.getContent());
        popup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lastActiveTime = System.currentTimeMillis();
            }
        });
        popup.showPopupWindow();
    }

    /**
     * Lets content draw under the status bar; FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for
     * setStatusBarColor to take effect.
     */
    public static void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Read once in onCreate, after loading starts.
     */
    static public Boolean shouldFinish = false;
    /**
     * Set in onCreate and cleared in onDestroy only by the same instance.
     */
    static public Context instance = null;

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Converts the binder to IFlutterService, which the popup's confirm handler then calls.
        flutterService = ServiceHelper.toInterface(IFlutterService.class, service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {}


}
