/*
 * Reads the app's label, version name and version code from PackageManager once and caches them in
 * static fields shared by the whole process. When the lookup fails, the getters return fixed
 * fallback values instead. It also turns a count of seconds into an "MM:SS" string.
 */
package dp.helper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

public class AppInfo {

    public static String versionName;
    public static int versionCode;
    public static String appName;
    
    /**
     * The lookup is retried on each call while the cached label is still empty, so an earlier
     * failed load gets another attempt.
     */
    public static String getAppName(Context context) {
        if (TextUtils.isEmpty(appName)) {
            loadPackageInfo(context);
        }
        return TextUtils.isEmpty(appName) ? "dpdemo" : appName;
    }

    public static int getVersionCode(Context context) {
        if (TextUtils.isEmpty(versionName)) {
            loadPackageInfo(context);
        }
        return versionCode;
    }

    public static String getChannel(Context context) {
        return "dpdemo-default";
    }

    public static String getVersionName(Context context) {
        if (TextUtils.isEmpty(versionName)) {
            loadPackageInfo(context);
        }

        return TextUtils.isEmpty(versionName) ? "1.0" : versionName;
        }

    /**
     * Any failure, including a missing package, leaves the cached fields as they were. Callers
     * then see the fallback values, and versionCode stays 0.
     */
    public static void loadPackageInfo(Context context) {
        try {
            String pkgName = context.getPackageName();
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(pkgName, 0);
            versionName = info.versionName;
            versionCode = info.versionCode;
            appName = info.applicationInfo.loadLabel(pm).toString();
        } catch (Throwable ignored) {
            // ignored
        }
    }

    @NonNull
    public static long[] toMinutesAndSeconds(long duration) {
        long seconds = duration%60;
        long minutes = (duration-seconds)/60;
        return new long[]{minutes, seconds};
    }

    /**
     * Each part below 10 gets a leading zero, so 125 gives {2, 5} and then "02:05". Minutes are
     * not capped, so 6000 gives "100:00".
     */
    public static String formatDuration(long duration) {
        long[] numbers = toMinutesAndSeconds(duration);
        StringBuilder builder = new StringBuilder();
        if (numbers[0] > 9) {
            builder.append(numbers[0]).append(":");
        } else {
            builder.append(0).append(numbers[0]).append(":");
        }
        if (numbers[1] > 9) {
            builder.append(numbers[1]);
        } else {
            builder.append(0).append(numbers[1]);
        }
        return builder.toString();
    }
}
