/*
 * Shows a centered popup titled for a video or an image; confirming starts an Aria download of url
 * into targetFile. It joins the greenrobot bus only when the download starts and leaves it on
 * dismiss, so DownLoadInfo progress reaches it only in between. Progress arrives on the main
 * thread and updates the bar and percent text, which stay hidden until then.
 */
package com.sd.showsda.view;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.arialyy.aria.core.Aria;
import com.sd.showsda.R;
import com.sd.showsda.entity.DownLoadInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;

import razerdp.basepopup.BasePopupWindow;

/**
 * Offers to save a feed item. The download runs with Aria; LockActivity, registered with Aria,
 * posts its progress as DownLoadInfo, which this popup shows.
 */
public class DownLoadTipPopwindow extends BasePopupWindow {
    private final String url;
    private final boolean isVideo;
    private final ProgressBar progressBar;
    private final TextView percentText;

    public DownLoadTipPopwindow(Context context, String url, boolean isVideo) {
        super(context);
        this.url = url;
        this.isVideo = isVideo;
        setContentView(R.layout.popup_download);
        setPopupGravity(Gravity.CENTER);
        ((TextView) findViewById(R.id.tv_download_title)).setText(isVideo ? R.string.download_video : R.string.download_image);
        progressBar = findViewById(R.id.progress_download);
        percentText = findViewById(R.id.tv_download_percent);
        findViewById(R.id.bt_download).setOnClickListener(v -> startDownload());
        findViewById(R.id.bt_download_cancel).setOnClickListener(v -> dismiss());
    }

    private void startDownload() {
        // Disabling the button keeps a second tap from starting the same download again.
        findViewById(R.id.bt_download).setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        percentText.setVisibility(View.VISIBLE);
        // greenrobot throws when a subscriber registers twice, so the check guards repeat calls.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Aria.download(this).load(url).setFilePath(targetFile().getAbsolutePath()).create();
    }

    /** The file the item is saved to, in the app's download folder. */
    File targetFile() {
        // getExternalFilesDir returns null when shared storage is unavailable, hence the internal
        // files folder as the fallback.
        File dir = getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = getContext().getFilesDir();
        }
        // Example: a url ending in /v/abc.mp4 saves as abc.mp4; one with no path saves as
        // download.mp4 or download.jpg.
        String name = Uri.parse(url).getLastPathSegment();
        if (name == null || name.isEmpty()) {
            name = "download" + (isVideo ? ".mp4" : ".jpg");
        }
        return new File(dir, name);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgress(DownLoadInfo info) {
        progressBar.setProgress(info.getPercent());
        // Once done, the finished text replaces the percentage.
        percentText.setText(info.isDone()
                ? getContext().getString(R.string.download_done)
                : info.getPercent() + "%");
    }

    @Override
    public void onDismiss() {
        EventBus.getDefault().unregister(this);
        super.onDismiss();
    }
}
