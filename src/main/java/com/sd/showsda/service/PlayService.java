/*
 * Runs as a sticky foreground service that opens the lock screen whenever the screen turns off. It
 * first probes the greenrobot bus for a live LockActivity by clearing lockAlive and posting
 * LockLiveEvent. Only if no LockLiveEventRes arrives does it refresh widgetsSubject, post the
 * stored feed and banner as a sticky LockDataEvent, and start LockActivity. Both lists are parsed
 * from JSON strings in preferences, and an empty or missing string gives an empty list.
 */
package com.sd.showsda.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.sd.showsda.entity.LockDataEvent;
import com.sd.showsda.entity.LockLiveEvent;
import com.sd.showsda.entity.LockLiveEventRes;
import com.sd.showsda.entity.ShortVideoInfo;
import com.sd.showsda.entity.sd.ScreenLockModuleInfoDTO;
import com.sd.showsda.lockview.LockActivity;
import com.sd.showsda.network.JSON;
import com.sd.showsda.network.MyApplication;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.subjects.BehaviorSubject;
import prefs.PrefKeys;

/**
 * The foreground service behind the lock screen. When the screen goes off and no lock screen is
 * alive, it posts the stored feed as a sticky LockDataEvent and starts LockActivity.
 */
public class PlayService extends Service {
    private static final String CHANNEL_ID = "play_service";
    private static final int NOTIFICATION_ID = 1001;

    /** The lock-screen widgets; the first page of the feed shows the latest list. */
    public static BehaviorSubject<List<ScreenLockModuleInfoDTO>> widgetsSubject = BehaviorSubject.create();

    /**
     * Cleared before each probe and set by onLockAlive; it is read right after the post, so only a
     * reply delivered during that post counts.
     */
    private boolean lockAlive;

    private final BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                showLockScreen();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Goes foreground at once, with a notification whose channel buildNotification creates on
        // Android 8 and later.
        startForeground(NOTIFICATION_ID, buildNotification());
        EventBus.getDefault().register(this);
        registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        // Seeds the BehaviorSubject so subscribers get the stored widgets before the screen first
        // turns off.
        widgetsSubject.onNext(readWidgets());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Asks the system to recreate the service after it is killed; the intent is ignored.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Undoes the registrations made in onCreate so no broadcast or bus event reaches the
        // destroyed service.
        unregisterReceiver(screenOffReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** A live LockActivity answers LockLiveEvent with this, on the posting thread. */
    @Subscribe
    public void onLockAlive(LockLiveEventRes res) {
        lockAlive = true;
    }

    void showLockScreen() {
        lockAlive = false;
        // With the default posting thread mode, a live LockActivity's reply runs inside this call,
        // so lockAlive is settled when it returns; finish is false, so that screen stays open.
        EventBus.getDefault().post(new LockLiveEvent(false));
        if (lockAlive) {
            return;
        }
        widgetsSubject.onNext(readWidgets());
        // Sticky, so LockActivity still receives the feed when it registers after this post.
        EventBus.getDefault().postSticky(new LockDataEvent(readFeed(),
                MyApplication.getPrefString(PrefKeys.LOCK_BANNER, null)));
        Intent intent = new Intent(this, LockActivity.class);
        // Required when starting an activity from a Service, which has no task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private List<ShortVideoInfo> readFeed() {
        String json = MyApplication.getPrefString(PrefKeys.LOCK_FEED, "");
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        return MyApplication.gson.fromJson(json, new TypeToken<ArrayList<ShortVideoInfo>>() {
        }.getType());
    }

    private List<ScreenLockModuleInfoDTO> readWidgets() {
        String json = MyApplication.getPrefString(PrefKeys.LOCK_WIDGETS, "");
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        return new JSON().getGson().fromJson(json, new TypeToken<ArrayList<ScreenLockModuleInfoDTO>>() {
        }.getType());
    }

    private Notification buildNotification() {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(com.sd.showsda.R.string.app_name),
                    NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        return builder.setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(getString(com.sd.showsda.R.string.app_name))
                .build();
    }
}
