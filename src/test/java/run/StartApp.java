package run;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.sd.showsda.R;
import com.sd.showsda.alralin.business.main.HomeActivity;
import com.sd.showsda.mainview.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.MethodChannel;
import support.AppStart;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program under Robolectric: MyApplication, then the launcher HomeActivity, and prints
 * the visible views of its screen with their texts. Run it as the README says; with
 * -Dflutter.AskPolicy=true the consent flag is stored first, as the Flutter side stores it. With
 * -Dflutter.adTask=4/30 it plays the Flutter side's answer to show_ad_task (4 of 30 done), moves
 * to the next page, lets the task's 90 s pass and prints the screen again.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        String[] adTask = System.getProperty("flutter.adTask", "").split("/");
        if (adTask.length == 2) {
            Map<String, Object> task = new HashMap<>();
            task.put("isComplete", false);
            task.put("completedTimes", Integer.parseInt(adTask[0]));
            task.put("totalTimes", Integer.parseInt(adTask[1]));
            MethodChannel.setDartHandler(MainActivity.CHANNEL, (method, args, result) -> result.success(
                    "show_ad_task".equals(method) ? task : null));
            ShadowChoreographer.setPaused(true); // frames follow the clock, so the timer runs as time passes
        }
        if (Boolean.getBoolean("flutter.AskPolicy")) {
            AppStart.withConsent();
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        play(10);
        System.out.println("== " + home.getClass().getSimpleName());
        print(home.getWindow().getDecorView(), "");
        if (adTask.length == 2) {
            ViewGroup tab = home.findViewById(R.id.fl_container);
            ((ViewPager2) tab.getChildAt(0)).setCurrentItem(1, false);
            play(910);
            System.out.println("== " + home.getClass().getSimpleName() + ", page 2, 91 s later");
            print(home.getWindow().getDecorView(), "");
        }
    }

    /** Lets time pass in 100 ms steps, a frame each. */
    private static void play(int steps) {
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String id = (view.getId() >>> 24) == 0x7f ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
