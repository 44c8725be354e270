/*
 * Android Application that fills static shared state in onCreate and exposes static helpers used
 * across the app. Every helper reaches one SharedPreferences file through getPreferences, which
 * depends on the context set in onCreate, and the watch-history helpers also need the Gson created
 * there. Stored data covers typed key-value pairs, a per-day ad counter keyed by the formatted
 * current date, and a watch-history list kept as one JSON string under the key history.
 * Third-party SDK setup runs only when a stored policy flag is true, and at most once through
 * initSdk.
 */
package com.sd.showsda.network;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import com.alralin.common.utility.BaseApplication;
import com.google.gson.Gson;
import com.sd.showsda.entity.WatchHistoryBean;
import com.sd.showsda.mainview.MainActivity;
import com.tencent.bugly.crashreport.CrashReport;

import client.ServiceClient;

import config.AdConfig;

import data.DataManager;

import device.DeviceIdUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import prefs.PrefKeys;

import provider.ServiceClientProvider;

import sdk.SdkManager;

import startup.StartupInitializer;

import util.DateUtil;

public class MyApplication extends BaseApplication {

    public static Context context;
    public static MyApplication instance;
    //单机deviceId
    public static String uuid;
    public static Gson gson;
    public static DataManager dataManager;
    public static SdkManager sdkManager;

    public static Boolean askPolicyFlag = false;
    public static ServiceClient serviceClient;


    /**
     * 记录用户1天时间内累计的广告数量
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public static void addAdCount() {
        // The key is the current time formatted by DateUtil.formatNow with yyyy-MM-dd, so each new
        // day starts a counter at 0. Both branches store the old count plus one; for example, 0
        // becomes 1 and 3 becomes 4, and commit writes before returning.
        int todayCount = MyApplication.getPreferences().getInt(DateUtil.formatNow(dateFormat), 0);
        if (todayCount == 0) {
            getPreferences().edit().putInt(DateUtil.formatNow(dateFormat), 1).commit();
            Log.e("addAdCount", "1");
        } else {
            getPreferences().edit().putInt(DateUtil.formatNow(dateFormat), ++todayCount).commit();
            Log.e("addAdCount", todayCount + "");
        }
    }

    public static List<WatchHistoryBean> getWatchHistory() {
        // Missing or empty text gives a new empty list; otherwise the stored JSON is parsed as an
        // ArrayList, so callers can add to the result and write it back.
        String data = getPreferences().getString("history", "");
        if (TextUtils.isEmpty(data)) {
            return new ArrayList<>();
        } else {
            Type type = new TypeToken<ArrayList<WatchHistoryBean>>() {
            }.getType();
            return gson.fromJson(data, type);
        }

    }

    public static ServiceClient getServiceClient() {
        if (serviceClient == null) {
            serviceClient = ServiceClientProvider.getInstance().getClient(getContext());
        }
        return serviceClient;
    }

    public static void addWatchHistory(ArrayList<WatchHistoryBean> history) {
        // Appends without checking for duplicates, then rewrites the whole list; null or empty
        // input leaves storage untouched.
        if (history != null && history.size() > 0) {
            List<WatchHistoryBean> watchHistory = getWatchHistory();
            watchHistory.addAll(history);
            getPreferences().edit().putString("history", gson.toJson(watchHistory)).commit();
        }
    }

    public static void restoreWatchHistory(String data) {
        if (!TextUtils.isEmpty(data)) {
            List<WatchHistoryBean> watchHistory = getWatchHistory();
            Type type = new TypeToken<ArrayList<WatchHistoryBean>>() {
            }.getType();
            // data must be a JSON array of the same bean shape; its entries are appended after the
            // stored ones with no duplicate check.
            List<WatchHistoryBean> history = gson.fromJson(data, type);
            watchHistory.addAll(history);
            getPreferences().edit().putString("history", gson.toJson(watchHistory)).commit();
        }
    }

    public static void mergeWatchHistory(WatchHistoryBean item) {
        // Entries are matched by rsLaunchId: a stored entry with the same nonzero id blocks the
        // append and keeps the larger watch time. For example, stored 30 and incoming 50 yield 50,
        // while incoming 20 leaves 30. An item whose id is 0 never matches, so it is always
        // appended.
        if (item != null) {
            boolean needAdd = true;
            List<WatchHistoryBean> watchHistory = getWatchHistory();
            for (WatchHistoryBean history : watchHistory) {
                if (history.getRsLaunchId() != 0 && history.getRsLaunchId() == item.getRsLaunchId()) {
                    needAdd = false;
                    if (item.getWatchTime() > history.getWatchTime()) {
                        history.setWatchTime(item.getWatchTime());
                    }
                }
            }
            if (needAdd) {
                watchHistory.add(item);
            }
            // The list is rewritten even when only a watch time changed, because the loop edits
            // the parsed objects in place.
            getPreferences().edit().putString("history", gson.toJson(watchHistory)).commit();
        }
    }


    public static boolean canShowAd() {
        int todayCount = MyApplication.getPreferences().getInt(DateUtil.formatNow(dateFormat), 0);
        Log.e("addAdCount", (todayCount < AdConfig.maxDailyAdCount) + "");
        // With a limit of 3, counts 0 through 2 allow an ad and 3 or more do not; only today's
        // counter is read.
        if (todayCount < AdConfig.maxDailyAdCount) {
            return true;
        } else {
            return false;
        }
    }

    public static void clearWatchHistory() {
        // getWatchHistory treats an empty string as no history, so readers here see an empty list
        // afterwards.
        getPreferences().edit().putString("history", "").commit();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install must run here, before onCreate, so that classes in secondary dex files
        // can load; instance is available from this point on.
        MultiDex.install(this);
        instance=this;
    }

    public  void  initWebViewDirectory(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            // Only secondary processes get a suffix named after the process, because WebView data
            // directories cannot be shared between processes; the main process keeps the default
            // directory.
            if (!getPackageName().equals(processName)) {
                // setDataDirectorySuffix()是安卓9以上才有的API,需要注意
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }
    public void initSdk(){
        // The static flag is set before any setup, so repeated calls return at once. The WebView
        // directory comes first because its suffix must be set before any WebView is created in
        // the process.
        if (MainActivity.sdkInitialized) {
            return;
        }
        MainActivity.sdkInitialized = true;
        Log.e("initSDK", "initSDK");
        initWebViewDirectory();
        initCrashReport();
        sdkManager =new SdkManager();
        sdkManager.init();
    }
    public void initCrashReport(){
        Log.e("testAd","Application初始化");
        // Crash reporting starts before StartupInitializer and, through initSdk, before
        // SdkManager.init.
        CrashReport.initCrashReport(getApplicationContext(),"YOUR_BUGLY_APP_ID", false);
        StartupInitializer.init(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // context is assigned before any preference read, since getPreferences goes through it.
        context = this;
        gson = new Gson();
        dataManager=new DataManager();
        Boolean isAgreePolicy = getPrefBoolean("flutter.AskPolicy", false);
        // Unless true is stored under flutter.AskPolicy, onCreate starts no SDK and leaves uuid
        // null.
        if(isAgreePolicy){
            // A stored uuid wins; DeviceIdUtil supplies the value only when none is stored,
            // although it is called either way.
            uuid = getPrefString(PrefKeys.UUID_KEY, DeviceIdUtil.getDeviceId(context));
            Log.e("uuid", uuid);
            initSdk();
        }

    }


    /**
     * A null defaultValue throws NullPointerException when unboxed for getBoolean.
     */
    public static Boolean getPrefBoolean(String key, Boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);

    }


    public static Context getContext() {
        return context;
    }

    public static int getPrefInt(String key, int defaultValue) {
        return getPreferences().getInt(key, defaultValue);
    }

    public static long getPrefLong(String key, long defaultValue) {
        return getPreferences().getLong(key, defaultValue);

    }

    public static SharedPreferences getPreferences() {
        // All helpers share this file, opened with MODE_MULTI_PROCESS. A call made before onCreate
        // sets context fails with NullPointerException.
        return getContext().getSharedPreferences("FlutterSharedPreferences",MODE_MULTI_PROCESS);
    }

    public static String getPrefString(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);

    }

    public static DataManager getDataManager() {
        return dataManager;
    }

    public static void putPrefBoolean(String key, Boolean value) {
        // Each put helper uses commit, which writes synchronously, and its boolean result is
        // ignored.
        getPreferences().edit().putBoolean(key, value).commit();
    }

    public static void putPrefInt(String key, int value) {
        getPreferences().edit().putInt(key, value).commit();
    }

    public static void putPrefLong(String key, long value) {
        getPreferences().edit().putLong(key, value).commit();
    }

    public static void putPrefString(String key, String value) {
        getPreferences().edit().putString(key, value).commit();
    }
}
