/*
 * Declares the contract between the lock-screen view and its presenter. The view exposes page,
 * banner, indicator and video controls, while the presenter owns the ShortVideoAdapter data
 * source, loading, preloading and the player lifecycle.
 */
package com.sd.showsda.lockview;

import app.lockscreen.ShortVideoAdapter;

import com.sd.showsda.entity.EventModel;
import com.sd.showsda.entity.LockDataEvent;

import mvp.BasePresenter;
import mvp.BaseView;

import state.PageState;

public class LockContract {


    /**
     * Calls the presenter can make back on the view; LockActivity carries them out on its pager
     * and overlay views.
     */
    public interface View2 extends BaseView<Presenter> {
        void stopVideoAt(int position);
        void setIndicatorVisible(boolean isVisible);
        void setNavVisible(boolean isVisible);
        void setEnterAppNeeded(boolean needed);
        void showBanner(boolean isVisible, String content);
        void setCurrentPage(int page);
    }

    /**
     * The view queries it per page position for video type, playback, readiness and caching, and
     * informs it of data, lifecycle and settled pages.
     */
    public interface Presenter extends BasePresenter {
        void bindState(boolean canLoad, PageState pageState);
        ShortVideoAdapter getDataSource();
        void loadData(LockDataEvent event);
        void preloadPage(int page);
        void preload(EventModel event);
        void reportProgress(int position, int currentPosition, int duration);
        boolean isVideoPage(int position);
        boolean shouldPlay(int position);
        void startLoading();
        boolean hasPendingTask();
        int getPageCount();
        boolean isPageReady(int position);
        void notifyPageChanged(int position);
        void onPageSettled();
        void releaseAll();
        void pauseAll();
        void stopPlayers();
        boolean isPageCached(int position);
    }
}
