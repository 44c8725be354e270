package com.sd.showsda.lockview;

import android.content.Context;
import android.text.TextUtils;

import com.sd.showsda.entity.EventModel;
import com.sd.showsda.entity.LockDataEvent;
import com.sd.showsda.entity.ShortVideoInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.lockscreen.ShortVideoAdapter;
import state.PageState;

/**
 * The lock screen's presenter: owns the feed items and their adapter, and knows which pages are
 * videos, which have buffered, and whether playing is allowed.
 */
public class LockPresenter implements LockContract.Presenter {
    private final LockContract.View2 view;
    private final List<ShortVideoInfo> items = new ArrayList<>();
    private final ShortVideoAdapter adapter;
    /** Video URLs that have buffered (preload is called off the main thread). */
    private final Set<String> bufferedUrls = Collections.synchronizedSet(new HashSet<String>());
    private boolean canLoad = true;
    private PageState pageState = PageState.LOADING;

    public LockPresenter(LockContract.View2 view) {
        this.view = view;
        this.adapter = new ShortVideoAdapter((Context) view, items);
        view.attachPresenter(this);
    }

    @Override
    public void bindState(boolean canLoad, PageState pageState) {
        this.canLoad = canLoad;
        this.pageState = pageState;
    }

    @Override
    public ShortVideoAdapter getDataSource() {
        return adapter;
    }

    @Override
    public void loadData(LockDataEvent event) {
        items.clear();
        if (event.getItems() != null) {
            items.addAll(event.getItems());
        }
        adapter.notifyDataSetChanged();
        pageState = items.isEmpty() ? PageState.EMPTY : PageState.READY;
        view.setIndicatorVisible(items.size() > 1);
        view.setNavVisible(!items.isEmpty());
        view.showBanner(!TextUtils.isEmpty(event.getBannerText()), event.getBannerText());
        view.setEnterAppNeeded(false);
        view.setCurrentPage(0);
    }

    @Override
    public void preloadPage(int page) {
        if (isVideoPage(page)) {
            adapter.notifyItemChanged(page);
        }
    }

    @Override
    public void preload(EventModel event) {
        if (event.getType() == EventModel.TYPE_BUFFERED) {
            bufferedUrls.add(event.getUrl());
        }
    }

    /** Progress changes nothing that the presenter answers. */
    @Override
    public void reportProgress(int position, int currentPosition, int duration) {
    }

    /** A page is a video when its item has no image URL, as VideoItemHolder shows it; ad pages are not. */
    @Override
    public boolean isVideoPage(int position) {
        if (position < 0 || position >= items.size()) {
            return false;
        }
        ShortVideoInfo item = items.get(position);
        return item.getFnDrawData() == null && TextUtils.isEmpty(item.getImgPicUrl());
    }

    @Override
    public boolean shouldPlay(int position) {
        return canLoad && isVideoPage(position);
    }

    @Override
    public void startLoading() {
        if (items.isEmpty()) {
            pageState = PageState.LOADING;
        }
    }

    @Override
    public boolean hasPendingTask() {
        return pageState == PageState.LOADING;
    }

    @Override
    public int getPageCount() {
        return items.size();
    }

    /** A page is ready once it is selected, whatever it shows, as long as its item is there. */
    @Override
    public boolean isPageReady(int position) {
        return position >= 0 && position < items.size();
    }

    @Override
    public void notifyPageChanged(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onPageSettled() {
        view.setEnterAppNeeded(true);
    }

    @Override
    public void releaseAll() {
        stopPlayers();
    }

    @Override
    public void pauseAll() {
        for (int i = 0; i < items.size(); i++) {
            if (isVideoPage(i)) {
                view.stopVideoAt(i);
            }
        }
    }

    /** Pauses every player and forgets what has loaded, so each video prepares again when shown. */
    @Override
    public void stopPlayers() {
        pauseAll();
        bufferedUrls.clear();
    }

    @Override
    public boolean isPageCached(int position) {
        return isVideoPage(position) && bufferedUrls.contains(items.get(position).getVideoUrl());
    }
}
