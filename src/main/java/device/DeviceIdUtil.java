package device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * A stable id of this device: ANDROID_ID, or where the system has none, an id generated once and
 * kept in this app's own preferences.
 */
public final class DeviceIdUtil {
    private static final String PREFS = "device";
    private static final String GENERATED_ID = "generated_id";

    private DeviceIdUtil() {
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(GENERATED_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(GENERATED_ID, id).commit();
        }
        return id;
    }
}
