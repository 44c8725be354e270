package data;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.sd.showsda.network.MyApplication;

import java.util.HashSet;
import java.util.Set;

import io.reactivex.Observable;
import prefs.PrefKeys;

/**
 * The user's login state and their liked ("marked") and collected items, kept in the
 * FlutterSharedPreferences store. Ids are the items' rsLaunchId.
 */
public class DataManager {

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(MyApplication.getPrefString(PrefKeys.TOKEN_KEY, null));
    }

    public boolean isMarked(Integer id) {
        return getMarkedIds().contains(id);
    }

    public boolean isCollected(Integer id) {
        return readIds(PrefKeys.COLLECTED_IDS).contains(id);
    }

    public Set<Integer> getMarkedIds() {
        return readIds(PrefKeys.MARKED_IDS);
    }

    /** Likes or unlikes the item; emits true when the change was stored. */
    public Observable<Boolean> toggleMark(Integer id) {
        return toggle(PrefKeys.MARKED_IDS, id);
    }

    /** Collects or uncollects the item; emits true when the change was stored. */
    public Observable<Boolean> toggleCollect(Integer id) {
        return toggle(PrefKeys.COLLECTED_IDS, id);
    }

    private Observable<Boolean> toggle(final String key, final Integer id) {
        return Observable.fromCallable(() -> {
            Set<Integer> ids = readIds(key);
            if (!ids.remove(id)) {
                ids.add(id);
            }
            Set<String> stored = new HashSet<>();
            for (Integer each : ids) {
                stored.add(String.valueOf(each));
            }
            return MyApplication.getPreferences().edit().putStringSet(key, stored).commit();
        });
    }

    private Set<Integer> readIds(String key) {
        SharedPreferences prefs = MyApplication.getPreferences();
        Set<Integer> ids = new HashSet<>();
        for (String each : prefs.getStringSet(key, new HashSet<String>())) {
            ids.add(Integer.valueOf(each));
        }
        return ids;
    }
}
