package config;

public final class AdConfig {
    /** MyApplication.canShowAd allows ads while the day's count is at most this. */
    public static int maxDailyAdCount = 30;

    private AdConfig() {
    }
}
