/*
 * Tests state that MyApplication keeps in the FlutterSharedPreferences file. One part is a per-day
 * ad counter keyed by the date and capped by AdConfig.maxDailyAdCount. The other is a watch
 * history list under the key history, with add, restore from JSON, merge and clear. The tests read
 * the same preferences file directly to check what was written. The static ad ceiling outlives a
 * test, so it is put back after each one.
 */
package core;

import android.content.SharedPreferences;

import com.sd.showsda.entity.WatchHistoryBean;
import com.sd.showsda.network.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import config.AdConfig;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class StoredStateTest {
    private SharedPreferences flutterPrefs;

    @Before
    public void setUp() {
        flutterPrefs = RuntimeEnvironment.getApplication().getSharedPreferences("FlutterSharedPreferences", 0);
    }

    @After
    public void restore() {
        // The ad test lowers this static ceiling; restoring 30 keeps its change from reaching
        // later tests.
        AdConfig.maxDailyAdCount = 30;
    }

    /**
     * Builds a history entry with the given id and watch time. The other constructor values are
     * constant.
     */
    private static WatchHistoryBean item(int id, int watchTime) {
        WatchHistoryBean b = new WatchHistoryBean("s", "b", id, "VIDEO", 0);
        b.setWatchTime(watchTime);
        return b;
    }

    @Test
    public void adsAreCountedPerDayUpToTheCeiling() {
        // The counter is keyed by the local date as yyyy-MM-dd; the read of flutterPrefs under
        // this key confirms that form.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // A large count stored for an old day must neither block today's ads nor be changed, as
        // the last assertion checks.
        MyApplication.putPrefInt("2000-01-01", 99);
        AdConfig.maxDailyAdCount = 3;
        // With a ceiling of 3, ads are allowed at counts 0 and 2 and refused at 3, so the rule is
        // count below ceiling.
        assertTrue(MyApplication.canShowAd());
        for (int i = 0; i < 2; i++) MyApplication.addAdCount();
        assertTrue(MyApplication.canShowAd()); // one below the ceiling: one more is allowed
        MyApplication.addAdCount();
        assertEquals(3, flutterPrefs.getInt(today, 0));
        assertFalse(MyApplication.canShowAd());
        assertEquals(99, flutterPrefs.getInt("2000-01-01", 0));
    }

    @Test
    public void watchHistoryAddRestoreMergeClear() {
        assertTrue(MyApplication.getWatchHistory().isEmpty());
        // A null list and an empty list both write nothing, so the history key stays absent.
        MyApplication.addWatchHistory(null);
        MyApplication.addWatchHistory(new ArrayList<>());
        assertFalse(flutterPrefs.contains("history"));

        // Adding keeps both entries with id 7; duplicates are not removed.
        MyApplication.addWatchHistory(new ArrayList<>(Arrays.asList(item(7, 30), item(7, 30))));
        // The restored entry comes after the two added ones, so a restore appends. An empty string
        // changes nothing.
        MyApplication.restoreWatchHistory("[{\"rsLaunchId\":8,\"watchTime\":5}]");
        MyApplication.restoreWatchHistory("");
        // A matching entry keeps the larger watch time: both id 7 entries go from 30 to 50, while
        // id 8 keeps 5 rather than dropping to 1. Each id 0 merge appends a new entry, and null is
        // ignored.
        MyApplication.mergeWatchHistory(item(7, 50));
        MyApplication.mergeWatchHistory(item(8, 1));
        MyApplication.mergeWatchHistory(item(0, 1));
        MyApplication.mergeWatchHistory(item(0, 2));
        MyApplication.mergeWatchHistory(null);

        List<WatchHistoryBean> h = MyApplication.getWatchHistory();
        assertEquals(5, h.size()); // duplicates kept; id 0 never matches
        int[] ids = new int[5], times = new int[5];
        for (int i = 0; i < 5; i++) { ids[i] = h.get(i).getRsLaunchId(); times[i] = h.get(i).getWatchTime(); }
        assertArrayEquals(new int[]{7, 7, 8, 0, 0}, ids);
        assertArrayEquals(new int[]{50, 50, 5, 1, 2}, times);

        MyApplication.clearWatchHistory();
        assertTrue(MyApplication.getWatchHistory().isEmpty());
    }
}
