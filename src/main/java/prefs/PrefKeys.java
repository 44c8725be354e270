package prefs;

/**
 * Keys of values kept in the "FlutterSharedPreferences" store (MyApplication.getPreferences).
 * The Flutter side writes its own keys with the "flutter." prefix.
 */
public final class PrefKeys {
    /** The device id the Flutter side stored; MyApplication.uuid prefers it to DeviceIdUtil's. */
    public static final String UUID_KEY = "flutter.uuid";
    /** The login token the Flutter side stores; DataManager counts the user logged in while it is set. */
    public static final String TOKEN_KEY = "flutter.token";
    /** rsLaunchIds of the items the user liked, and of those they collected. */
    public static final String MARKED_IDS = "marked_ids";
    public static final String COLLECTED_IDS = "collected_ids";
    /** The lock screen's data, as JSON the Flutter side stores: the feed (a list of ShortVideoInfo), the widget list (of ScreenLockModuleInfoDTO), and the banner text. */
    public static final String LOCK_FEED = "flutter.lock_feed";
    public static final String LOCK_WIDGETS = "flutter.lock_widgets";
    public static final String LOCK_BANNER = "flutter.lock_banner";
    /** How many times a lock-screen widget was used (ActionTracker). */
    public static final String WIDGET_USE_COUNT = "widget_use_count";
    /** Address of the chat server that LockChatActivity streams replies from. */
    public static final String CHAT_SERVER_URL = "chat_server_url";

    private PrefKeys() {
    }
}
