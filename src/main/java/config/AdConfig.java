package config;

public final class AdConfig {
    /** The most ads a day: MyApplication.canShowAd allows one more while the day's count is below it. */
    public static int maxDailyAdCount = 30;

    private AdConfig() {
    }
}
