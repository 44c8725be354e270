/*
 * Drives HomeActivity end to end under Robolectric. It covers the short-video tab with its pager
 * of pages, the bottom buttons that open MainActivity and send openPage over the method channel,
 * and AdBridge's failure paths. It also covers the reward ring and panel, fed by show_ad_task
 * answers and by reward statuses sent from the Dart side. The Dart side is a handler on
 * MainActivity.CHANNEL that records each call, and AppStart.withConsent starts the app with
 * consent. Channel, SDK and Choreographer state is static and outlives a test, so reset clears it
 * and destroy ends the activity.
 */
package home;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.sdk.dp.DPSdk;
import com.sd.showsda.R;
import com.sd.showsda.alralin.business.main.HomeActivity;
import com.sd.showsda.mainview.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import bridge.AdBridge;
import bridge.AdScene;
import channel.ChannelHelper;
import channel.ChannelStateKt;
import io.flutter.plugin.common.MethodChannel;
import support.AppStart;
import welrivex.DrawFragment;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * Each Dart call recorded as the method name and its arguments' toString, for example
     * "openPage {params={}, pageName=user}".
     */
    private final List<String> dartCalls = new ArrayList<>();
    private ActivityController<HomeActivity> home;

    @Before
    public void reset() throws Exception {
        // Removes any handler left by an earlier test, so calls made before dart() is called get
        // no answer.
        MethodChannel.setDartHandler(MainActivity.CHANNEL, null);
        // gMethodChannel is a private static field, so it is cleared by reflection. The NO_CHANNEL
        // case depends on AdBridge starting without a channel.
        Field channel = ChannelStateKt.class.getDeclaredField("gMethodChannel");
        channel.setAccessible(true);
        channel.set(null, null);
        DPSdk.init(null, null); // the stand-in's started flag outlives a test
        // Runs work already queued on the main looper, so tasks posted during an earlier test
        // finish before this one begins.
        idle();
    }

    @After
    public void destroy() {
        // home stays null in tests that never start the activity.
        if (home != null) home.destroy();
    }

    /** Plays the Dart side: records each call and answers show_ad_task with the given task. */
    private void dart(Map<String, Object> task) {
        // Only show_ad_task gets the given task as its answer; every other call succeeds with
        // null.
        MethodChannel.setDartHandler(MainActivity.CHANNEL, (method, args, result) -> {
            dartCalls.add(method + " " + args);
            result.success("show_ad_task".equals(method) ? task : null);
        });
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View startHome() {
        // setup runs the lifecycle up to resume, and idle then runs the work it posted.
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        return home.get().findViewById(android.R.id.content);
    }

    private static ViewPager2 drawPages(View root) {
        // The pager of pages is the first child of the tab's container.
        return (ViewPager2) ((ViewGroup) root.findViewById(R.id.fl_container)).getChildAt(0);
    }

    /** The home's button row; the tab's layout holds hidden buttons with the same ids. */
    private static View buttons(View root) {
        return (View) root.findViewById(R.id.thrid_button).getParent();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int visibility(View root, int id) {
        return root.findViewById(id).getVisibility();
    }

    @Test
    public void startShowsTheShortVideoTabAndTheButtonsAndAsksForMissingPermissions() {
        AppStart.withConsent();
        View root = startHome();
        ViewPager vp = root.findViewById(R.id.vp);
        assertEquals(1, vp.getAdapter().getCount());
        assertTrue(home.get().getSupportFragmentManager().getFragments().get(0) instanceof DrawFragment);
        // The first row of the pager's RecyclerView is already bound, which shows the pages were
        // filled during start.
        assertEquals("视频 1", ((TextView) ((RecyclerView) drawPages(root).getChildAt(0)).getChildAt(0)).getText());
        View bar = buttons(root);
        assertEquals(Arrays.asList("小视频", "中心", "我的"), Arrays.asList(text(bar, R.id.first_button),
                text(bar, R.id.second_button), text(bar, R.id.thrid_button)));
        // None of the five permissions is granted yet, so the activity asks for all of them in one
        // request.
        assertEquals(5, shadowOf(home.get()).getLastRequestedPermission().requestedPermissions.length);

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE);
        // Once those five are granted, a freshly started activity makes no request.
        assertNull(shadowOf(Robolectric.buildActivity(HomeActivity.class).setup().get()).getLastRequestedPermission());
    }

    @Test
    public void withoutConsentTheTabStaysEmptyUntilTheSdkReportsReady() {
        // sdkInitialized is static and may still be true from an earlier test. Clearing it makes
        // the tab wait for the SDK.
        MainActivity.sdkInitialized = false;
        RuntimeEnvironment.getApplication().onCreate(); // a process start without the stored consent
        View root = startHome();
        // After five seconds the container is still empty, so the tab does not fill itself on a
        // timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, ((ViewGroup) root.findViewById(R.id.fl_container)).getChildCount());

        // the next start with consent inits the SDK; its DrawReadyEvent fills the waiting tab
        AppStart.withConsent();
        // Checked as soon as withConsent returns: the ready event filled the container that was
        // waiting.
        assertEquals(1, ((ViewGroup) root.findViewById(R.id.fl_container)).getChildCount());
    }

    @Test
    public void rightAndCentreButtonsOpenMainActivityAndTheirPageRequestReachesFlutter() {
        // Every call is answered with null, so no task is shown.
        dart(null);
        AppStart.withConsent();
        View root = startHome();
        Application app = RuntimeEnvironment.getApplication();

        root.findViewById(R.id.thrid_button).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // contains is used rather than the last call, because the page's task query is also
        // recorded.
        assertTrue(dartCalls.toString(), dartCalls.contains("openPage {params={}, pageName=user}"));

        // Searched inside the button row so that the tab's hidden button with the same id is not
        // picked.
        buttons(root).findViewById(R.id.second_button).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("openPage {params={}, pageName=center}", dartCalls.get(dartCalls.size() - 1));
    }

    /**
     * A task map in the shape the Dart side answers with: 4 of 30 done, with the complete flag
     * chosen by the caller.
     */
    private static Map<String, Object> task(boolean complete) {
        Map<String, Object> task = new HashMap<>();
        task.put("isComplete", complete);
        task.put("completedTimes", 4);
        task.put("totalTimes", 30);
        return task;
    }

    private static void fromDart(String status) {
        // Sends a reward status as if the Dart side had called the Android side, with no result
        // expected.
        MethodChannel.invokeFromDart(MainActivity.CHANNEL, AdBridge.REWARD_STATUS, status, null);
    }

    /**
     * Lets time pass in 100 ms steps: with a paused Choreographer a frame is drawn only as the
     * clock moves, so one long jump would be a single frame and distort the paused timer.
     */
    private static void play(int seconds) {
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void pagingWithAnUnfinishedTaskShowsTheRingThenTheCountsAndTheRewardButton() {
        dart(task(false));
        ShadowChoreographer.setPaused(true); // else one idle() runs the 90 s task timer to its end
        AppStart.withConsent();
        View root = startHome(); // the launcher comes first; no MainActivity has been created
        // One second of frames lets the first page settle and send its task query.
        play(1);
        // the first page shown asks the Flutter side for the task
        assertEquals(Arrays.asList("show_ad_task {scene=default, args=0}"), dartCalls);
        // An unfinished task shows the ring and keeps the reward panel hidden.
        assertEquals(VISIBLE, visibility(root, R.id.reward_progress_layout));
        assertEquals(GONE, visibility(root, R.id.reward_layout));

        ViewPager2 pages = drawPages(root);
        ((RecyclerView) pages.getChildAt(0)).findViewHolderForAdapterPosition(0).itemView.performClick();
        play(100); // a tapped page pauses the timer
        // After 100 seconds of play the panel is still hidden, so the 90 s timer did not run out
        // while paused.
        assertEquals(GONE, visibility(root, R.id.reward_layout));
        pages.setCurrentItem(1, false); // a new page continues it
        assertEquals(VISIBLE, visibility(root, R.id.reward_progress_layout));
        // 91 seconds of play carries the timer past its 90 seconds, which swaps the ring for the
        // panel.
        play(91);

        assertEquals(GONE, visibility(root, R.id.reward_progress_layout));
        assertEquals(VISIBLE, visibility(root, R.id.reward_layout));
        // The counts come straight from the task map: 4 done of 30.
        assertEquals("4/30", text(root, R.id.tv_complete) + "/" + text(root, R.id.tv_total));
        root.findViewById(R.id.bt_get_task).performClick();
        // The reward button asks the Dart side to show a reward ad, with null arguments.
        assertEquals("show_reward_ad {scene=default, args=null}", dartCalls.get(dartCalls.size() - 1));

        fromDart("success");
        // A success status raises the completed count by one, from 4 to 5, and swaps the get
        // button for the finish button.
        assertEquals("5", text(root, R.id.tv_complete));
        assertEquals(VISIBLE, visibility(root, R.id.bt_finish_task));
        assertEquals(GONE, visibility(root, R.id.bt_get_task));
    }

    @Test
    public void aFinishedTaskShowsNoRingAndRewardStatusesShowTheirResult() {
        dart(task(true));
        AppStart.withConsent();
        View root = startHome();
        drawPages(root).setCurrentItem(1, false);
        drawPages(root).setCurrentItem(2, false);
        // Paging twice more sends no new query, so only the first page asks for the task.
        assertEquals(1, dartCalls.stream().filter(c -> c.startsWith("show_ad_task")).count());
        // A finished task shows no ring.
        assertEquals(GONE, visibility(root, R.id.reward_progress_layout));

        fromDart("complete");
        // A complete status shows the panel with the icon and the two-line done title, and hides
        // the counts.
        assertEquals(VISIBLE, visibility(root, R.id.reward_layout));
        assertEquals(VISIBLE, visibility(root, R.id.iv_zan));
        assertEquals(GONE, visibility(root, R.id.ll_times));
        assertEquals("今日任务达成\n明天继续努力", text(root, R.id.tv_title));

        fromDart("close");
        // A close status hides the panel again.
        assertEquals(GONE, visibility(root, R.id.reward_layout));
    }

    @Test
    public void aTabKeptWithoutItsViewDropsLateAnswersAndRewardEventsUntilTheViewReturns() {
        List<MethodChannel.Result> unanswered = new ArrayList<>();
        // Results are kept unanswered so the test can answer them after the view is gone.
        MethodChannel.setDartHandler(MainActivity.CHANNEL, (method, args, result) -> unanswered.add(result));
        AppStart.withConsent();
        startHome();
        FragmentManager fragments = home.get().getSupportFragmentManager();
        Fragment tab = fragments.getFragments().get(0);
        fragments.beginTransaction().detach(tab).commitNow(); // the fragment stays, its view goes
        unanswered.get(0).success(task(false)); // the task query answers late
        // Both the late answer and this status arrive while the tab has no view. They must be
        // dropped without a crash, and nothing is shown from them.
        fromDart("complete");

        // Once reattached, the view is rebuilt and a fresh complete status shows the panel.
        fragments.beginTransaction().attach(tab).commitNow();
        fromDart("complete");
        // The reward views belong to the tab's layout, so they are looked up through the tab's own
        // view.
        assertEquals(VISIBLE, visibility(tab.requireView(), R.id.reward_layout));
        assertEquals(VISIBLE, visibility(tab.requireView(), R.id.iv_zan));
    }

    @Test
    public void failedOrUnansweredCallsGoToOnFailAndAFailedTaskCheckIsNotRepeated() {
        List<String> answers = new ArrayList<>();
        // Records each outcome; onComplete is expected after every success or failure.
        ChannelHelper.Callback callback = new ChannelHelper.Callback() {
            public void onSuccess(Object result) {
                answers.add("ok");
            }

            public void onFail(String code, String message, Object details) {
                answers.add(code);
            }

            public void onComplete() {
                answers.add("done");
            }
        };
        Runnable call = () -> AdBridge.INSTANCE.callMethodForResult(AdScene.DEFAULT, "show_ad_task", 0, callback);
        // No channel is set yet, so the call fails with NO_CHANNEL.
        call.run();
        ChannelStateKt.setGMethodChannel(new MethodChannel(MainActivity.CHANNEL));
        // The channel now exists but no Dart handler is set, which gives NOT_IMPLEMENTED.
        call.run();
        MethodChannel.setDartHandler(MainActivity.CHANNEL, (method, args, result) -> {
            dartCalls.add(method);
            // An error with a null code is reported to onFail as ERROR.
            result.error(null, "boom", null);
        });
        call.run();
        assertEquals(Arrays.asList("NO_CHANNEL", "done", "NOT_IMPLEMENTED", "done", "ERROR", "done"), answers);

        AppStart.withConsent();
        View root = startHome();
        // The first page's task check fails, and these later page changes send no further query.
        drawPages(root).setCurrentItem(1, false);
        drawPages(root).setCurrentItem(2, false);
        // one from the call above, one from the first page change only
        assertEquals(Arrays.asList("show_ad_task", "show_ad_task"), dartCalls);
    }
}
