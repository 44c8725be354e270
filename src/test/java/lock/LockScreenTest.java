/*
 * Drives the lock screen under Robolectric from a screen-off broadcast to what the user sees and
 * taps. setUp stores a feed, widgets and a banner in prefs, records every call the app makes on
 * MainActivity.CHANNEL, binds FlutterService and creates PlayService; each test then sends
 * ACTION_SCREEN_OFF, and screenOff turns the resulting LockActivity intent into a running
 * activity. Raw touch events dispatched by swipe page the ViewPager2, and the tests check players,
 * popups, like and collect counts, widgets, the download popup fed through Aria's scheduler, and
 * the app-link bars. Static state touched by the app is reset in setUp, and every activity a test
 * builds is kept in started so tearDown can destroy it.
 */
package lock;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.arialyy.aria.core.download.DTaskWrapper;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.listener.ISchedulers;
import com.arialyy.aria.core.scheduler.TaskSchedulers;
import com.arialyy.aria.core.task.DownloadTask;
import com.sd.showsda.R;
import com.sd.showsda.binder.FlutterService;
import com.sd.showsda.entity.LockDataEvent;
import com.sd.showsda.entity.ShortVideoInfo;
import com.sd.showsda.lockview.LockActivity;
import com.sd.showsda.lockview.chat.LockChatActivity;
import com.sd.showsda.mainview.MainActivity;
import com.sd.showsda.network.MyApplication;
import com.sd.showsda.service.PlayService;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import data.DataManager;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import prefs.PrefKeys;
import io.flutter.plugin.common.MethodChannel;
import support.AppStart;
import video.feed.AdContainerViewHolder;
import video.feed.VideoItemHolder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    // what the Flutter side stores: an image page with an app link, two videos (the first with counts, creator, page link)
    private static final String FEED = "[{\"imgPicUrl\":\"http://img/0.jpg\",\"textContent\":\"zero\",\"rsLaunchId\":10,"
            + "\"appLink\":{\"linkJumpType\":\"APP\",\"appLinkAddress\":\"com.example.app\",\"productName\":\"App\"}},"
            + "{\"videoUrl\":\"http://v/1.mp4\",\"title\":\"p1\",\"textContent\":\"one\",\"rsLaunchId\":11,"
            + "\"rsBrowsingV2SimplifyRedisDTO\":{\"likeCount\":5,\"collectCount\":2},"
            + "\"creatorInfoWithFocusDTO\":{\"creatorInfoId\":7,\"creatorUnionId\":8},"
            + "\"appLink\":{\"linkJumpType\":\"PAGE_JUMP\",\"appLinkAddress\":\"/shop\",\"productName\":\"Shop\"}},"
            + "{\"videoUrl\":\"http://v/2.mp4\",\"textContent\":\"two\",\"rsLaunchId\":12}]";
    /**
     * Grid children follow this order: 0 opens a web page, 1 launches the package that installApp
     * registers, 2 is "Chat", whose tap starts nothing and whose long press opens
     * LockChatActivity.
     */
    private static final String WIDGETS = "[{\"componentName\":\"Web\",\"componentTypeEnum\":\"WEBPAGE\",\"jumpAddress\":\"https://example.com/w\"},"
            + "{\"componentName\":\"App\",\"componentTypeEnum\":\"APP\",\"jumpAddress\":\"com.example.app\"},"
            + "{\"componentName\":\"Chat\",\"componentTypeEnum\":\"APP\",\"jumpAddress\":\"do_fn_dada\"}]";
    /**
     * Tip text expected in the popup when like is tapped while no TOKEN_KEY is stored.
     */
    private static final String LOGIN_TEXT = "此操作需要登录，请进入应用内部进行登录操作。";

    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<PlayService> service;
    /**
     * Every activity controller a test builds; tests reach the first lock screen as
     * started.get(0).
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * Arguments of each channel call, in call order; tests read page requests sent to Flutter from
     * it.
     */
    private final List<Object> dart = new ArrayList<>();

    @Before
    public void setUp() {
        // A sticky LockDataEvent left by an earlier test, as adPageShowsExpressAdAndCountsAsReady
        // posts one, would otherwise feed the next LockActivity.
        EventBus.getDefault().removeAllStickyEvents();
        // A BehaviorSubject replays its last value to new subscribers, so a fresh one keeps an
        // earlier test's widgets from reaching this one.
        PlayService.widgetsSubject = BehaviorSubject.create();
        // Reset so a value set by an earlier test doesn't carry over to the next lock screen.
        LockActivity.shouldFinish = false;
        AppStart.withConsent(); // the process the keep-alive chain runs in has started its SDKs
        // Answering success(null) lets the app's result callbacks complete.
        MethodChannel.setDartHandler(MainActivity.CHANNEL, (method, args, result) -> {
            dart.add(args);
            result.success(null);
        });
        MyApplication.putPrefString(PrefKeys.LOCK_FEED, FEED);
        MyApplication.putPrefString(PrefKeys.LOCK_WIDGETS, WIDGETS);
        MyApplication.putPrefString(PrefKeys.LOCK_BANNER, "Good night");
        // Binding FlutterService returns the binder of a real, set-up FlutterService, so the app's
        // bindService connects inside Robolectric.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FlutterService.class),
                Robolectric.setupService(FlutterService.class).onBind(null));
        // Only create() is called, no start command; screenOff relies on this PlayService reacting
        // to ACTION_SCREEN_OFF.
        service = Robolectric.buildService(PlayService.class).create();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : started) {
            // Skips activities a test has already destroyed itself.
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        service.destroy();
        // Removing the handler keeps later tests from recording into this test's list.
        MethodChannel.setDartHandler(MainActivity.CHANNEL, null);
    }

    @Test
    public void screenOffShowsStoredFeedWithBannerAndWidgetsOnce() {
        LockActivity lock = screenOff();
        // One page per FEED item.
        assertEquals(3, pager(lock).getAdapter().getItemCount());
        assertEquals("Good night", text(lock, R.id.banner_text));
        assertEquals(View.VISIBLE, lock.findViewById(R.id.banner_layout).getVisibility());
        assertEquals(View.VISIBLE, lock.findViewById(R.id.indicator_view).getVisibility());
        View page0 = holder(lock, 0).itemView;
        // Clock text in two-digit hours and minutes, such as 21:05.
        assertTrue(text(page0, R.id.tv_time).matches("\\d\\d:\\d\\d"));
        // The image page has no like button.
        assertEquals(View.GONE, page0.findViewById(R.id.iv_like).getVisibility());
        ViewGroup grid = page0.findViewById(R.id.small_widget);
        assertEquals(View.VISIBLE, grid.getVisibility());
        // One grid child per WIDGETS entry.
        assertEquals(3, grid.getChildCount());
        assertEquals("Chat", text(grid.getChildAt(2), R.id.text_view));
        // a live lock screen answers LockLiveEvent, so a second screen-off starts nothing
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void pagingPlaysLandedVideoPausesLeftOneAndStopPausesAll() {
        LockActivity lock = screenOff();
        // A drag of -300 moves from page 0 to page 1.
        swipe(lock, -300);
        VideoItemHolder first = holder(lock, 1);
        assertEquals(1, pager(lock).getCurrentItem());
        assertEquals(2, first.getVideoPlayer().getCurrentState());
        swipe(lock, -300);
        VideoItemHolder second = holder(lock, 2);
        assertEquals(2, second.getVideoPlayer().getCurrentState());
        assertEquals(5, first.getVideoPlayer().getCurrentState());
        assertEquals(1, first.getVideoPlayer().getPausePosition());
        // a video page landed on the first time is ready: pulling past the end opens the popup
        swipe(lock, -300);
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
        // Pausing and stopping the activity pauses the player of the page still shown.
        started.get(0).pause().stop();
        assertEquals(5, second.getVideoPlayer().getCurrentState());
        assertEquals(-1, second.getVideoPlayer().getNowPosition());

        // a closed feed's pages stop their clocks
        started.get(0).destroy();
        TextView clock = second.itemView.findViewById(R.id.tv_time);
        // Clearing the clock means any tick during the next 2 s would write new text; it staying
        // empty shows the destroyed feed's timers no longer run.
        clock.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("", clock.getText().toString());
    }

    @Test
    public void edgeDragOpensEnterAppPopupAndConfirmHandsCreatorPageToFlutter() {
        LockActivity lock = screenOff();
        swipe(lock, 300); // pull down on the first page: nothing moves
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Text of the enter-app tip; the cancel button closes the popup.
        assertEquals("进入应用查看更多精彩内容", text(popup.getContentView(), R.id.tv_tip_content));
        popup.getContentView().findViewById(R.id.bt_cancel).performClick();
        idle();
        assertFalse(popup.isShowing());

        swipe(lock, -300);
        // Tapping the author of page 1 opens the enter-app popup; confirming finishes the lock
        // screen, starts MainActivity and sends Flutter a creator page request.
        holder(lock, 1).itemView.findViewById(R.id.tv_author).performClick();
        idle();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.bt_confirm).performClick();
        idle();
        assertTrue(lock.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        Map<?, ?> request = (Map<?, ?>) dart.get(0);
        assertEquals("/cr-personal-page", request.get("pageName"));
        // 7 is the creatorInfoId of FEED's first video, passed through as an Integer.
        assertEquals(7, ((Map<?, ?>) request.get("params")).get("creatorInfoId"));
    }

    @Test
    public void likeNeedsLoginThenTogglesAndSurvivesRestart() {
        LockActivity lock = screenOff();
        swipe(lock, -300);
        View page = holder(lock, 1).itemView;
        page.findViewById(R.id.iv_like_img).performClick();
        idle();
        // Without a token the like is refused: the login tip shows and the count stays at FEED's
        // 5.
        assertEquals(LOGIN_TEXT, text(shadowOf(app).getLatestPopupWindow().getContentView(), R.id.tv_tip_content));
        assertEquals("5", text(page, R.id.iv_like_text));

        // With a token stored, the next tap changes the count and icon at once, before any idle: 5
        // becomes 6.
        MyApplication.putPrefString(PrefKeys.TOKEN_KEY, "t");
        page.findViewById(R.id.iv_like_img).performClick();
        assertEquals("6", text(page, R.id.iv_like_text));
        assertEquals(R.mipmap.icon_like_checked, icon(page, R.id.iv_like_img));

        // an item without counts starts them at 0
        swipe(lock, -300);
        View noCounts = holder(lock, 2).itemView;
        noCounts.findViewById(R.id.iv_like_img).performClick();
        noCounts.findViewById(R.id.iv_collect_img).performClick();
        // Counts missing from the item start at 0, so one tap each gives 1.
        assertEquals("1", text(noCounts, R.id.iv_like_text));
        assertEquals("1", text(noCounts, R.id.iv_collect_text));

        // Destroys the first lock screen and builds a new one; the liked icon coming back shows
        // the like outlives the activity.
        started.get(0).pause().stop().destroy();
        lock = screenOff();
        swipe(lock, -300);
        assertEquals(R.mipmap.icon_like_checked, icon(holder(lock, 1).itemView, R.id.iv_like_img));
    }

    @Test
    public void likeRollsBackWhenTheStoreRefuses() {
        MyApplication.putPrefString(PrefKeys.TOKEN_KEY, "t");
        // toggleMark answering false makes the app undo the like it showed: the count goes back to
        // 5, the icon to unchecked, and a toast appears.
        MyApplication.dataManager = new DataManager() {
            @Override
            public Observable<Boolean> toggleMark(Integer id) {
                return Observable.just(false);
            }
        };
        LockActivity lock = screenOff();
        swipe(lock, -300);
        View page = holder(lock, 1).itemView;
        page.findViewById(R.id.iv_like_img).performClick();
        idle();
        assertEquals("5", text(page, R.id.iv_like_text));
        assertEquals(R.mipmap.icon_like, icon(page, R.id.iv_like_img));
        assertEquals("操作失败，请稍后重试", text(ShadowToast.getLatestToast().getView(), android.R.id.message));
    }

    @Test
    public void widgetTapsOpenWebPageAppAndLongPressOpensChat() {
        // Without this launcher entry the app widget could not be launched by package.
        installApp();
        LockActivity lock = screenOff();
        ViewGroup grid = holder(lock, 0).itemView.findViewById(R.id.small_widget);
        grid.getChildAt(0).findViewById(R.id.ll_small_widget).performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://example.com/w", web.getDataString());
        grid.getChildAt(1).findViewById(R.id.ll_small_widget).performClick();
        assertEquals("com.example.app", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        // The web and app taps each add one to the stored use count: 2.
        assertEquals(2, MyApplication.getPrefInt(PrefKeys.WIDGET_USE_COUNT, 0));

        View chat = grid.getChildAt(2).findViewById(R.id.ll_small_widget);
        chat.performClick();
        // A short tap on the chat widget starts nothing; only the long press opens
        // LockChatActivity.
        assertNull(shadowOf(app).getNextStartedActivity());
        chat.performLongClick();
        assertEquals(LockChatActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sharePopupShowsAriaProgressReachedThroughLockActivity() {
        LockActivity lock = screenOff();
        swipe(lock, -300);
        // The share button opens the popup with the download action.
        holder(lock, 1).itemView.findViewById(R.id.iv_share).performClick();
        idle();
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals("保存视频", text(popup, R.id.tv_download_title));
        popup.findViewById(R.id.bt_download).performClick();
        // Aria's scheduler reports the task to the registered LockActivity (a running task never shows 100)
        ariaReports(ISchedulers.RUNNING, 100);
        // 100 reported while RUNNING is shown as 99%; only COMPLETE shows the done text.
        assertEquals("99%", text(popup, R.id.tv_download_percent));
        ariaReports(ISchedulers.COMPLETE, 100);
        assertEquals("下载完成", text(popup, R.id.tv_download_percent));
    }

    @Test
    public void appLinkBarLabelsAndOpensAppOrPage() {
        LockActivity lock = screenOff();
        View page0 = holder(lock, 0).itemView;
        // Before the package is installed the bar offers a download, and tapping it starts no
        // activity.
        assertEquals(View.VISIBLE, page0.findViewById(R.id.ll_viewpager_down).getVisibility());
        assertEquals("App", text(page0, R.id.appLink_name));
        assertEquals("立即下载", text(page0, R.id.appLink_download));
        page0.findViewById(R.id.ll_viewpager_down).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());

        installApp();
        // Posting the same items again rebinds page 0, now that the package resolves; the label
        // switches to open and a tap launches it.
        List<ShortVideoInfo> items = new ArrayList<>(((app.lockscreen.ShortVideoAdapter) pager(lock).getAdapter()).items);
        EventBus.getDefault().post(new LockDataEvent(items, null));
        idle();
        page0 = holder(lock, 0).itemView;
        assertEquals("立即打开", text(page0, R.id.appLink_download));
        page0.findViewById(R.id.ll_viewpager_down).performClick();
        assertEquals("com.example.app", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());

        swipe(lock, -300); // the video's bar shows 1.2 s after it is prepared
        View page1 = holder(lock, 1).itemView;
        assertEquals(View.VISIBLE, page1.findViewById(R.id.ll_viewpager_down).getVisibility());
        assertEquals("立即打开", text(page1, R.id.appLink_download));
        page1.findViewById(R.id.ll_viewpager_down).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The last channel call carries the PAGE_JUMP address "/shop" from FEED.
        assertEquals("/shop", ((Map<?, ?>) dart.get(dart.size() - 1)).get("pageName"));
    }

    @Test
    public void adPageShowsExpressAdAndCountsAsReady() {
        View adView = new TextView(app);
        ShortVideoInfo ad = new ShortVideoInfo();
        // The ad item supplies its view through setFnDrawData; AdContainerViewHolder places it as
        // the container's first child.
        ad.setFnDrawData(() -> adView);
        ShortVideoInfo video = new ShortVideoInfo();
        video.setVideoUrl("http://v/3.mp4");
        // a feed that opens on an ad page, without a banner text
        EventBus.getDefault().postSticky(new LockDataEvent(new ArrayList<>(Arrays.asList(ad, video)), null));
        // Built without an intent; the sticky event alone gives the activity its items.
        ActivityController<LockActivity> c = Robolectric.buildActivity(LockActivity.class).setup();
        started.add(c);
        idle();
        LockActivity lock = c.get();
        assertEquals(View.GONE, lock.findViewById(R.id.banner_layout).getVisibility());
        RecyclerView.ViewHolder holder = recycler(lock).findViewHolderForAdapterPosition(0);
        assertSame(adView, ((AdContainerViewHolder) holder).container.getChildAt(0));
        // Pulling down on the ad page opens the popup as it does on a ready video page, so the ad
        // page counts as ready.
        swipe(lock, 300);
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
    }

    /**
     * Sends the broadcast and idles so PlayService can react, takes the LockActivity intent off
     * the started-activity queue, then builds the activity with that same intent so its extras
     * arrive; the last idle lets posted feed loading finish.
     */
    private LockActivity screenOff() {
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LockActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<LockActivity> c = Robolectric.buildActivity(LockActivity.class, intent).setup();
        started.add(c);
        idle();
        return c.get();
    }

    /**
     * Registers a launcher activity for the package so the package manager resolves a launch
     * intent for it.
     */
    private void installApp() {
        ComponentName main = new ComponentName("com.example.app", "com.example.app.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    /**
     * Builds a download task for page 1's video URL with the given percent and hands the message
     * straight to Aria's TaskSchedulers, which passes it on to the registered LockActivity; the
     * idle lets the popup update.
     */
    private static void ariaReports(int state, int percent) {
        DownloadEntity entity = new DownloadEntity();
        entity.setUrl("http://v/1.mp4");
        entity.setPercent(percent);
        DownloadTask task = new DownloadTask.Builder(new DTaskWrapper(entity)).setOutHandler(TaskSchedulers.getInstance()).build();
        Message msg = Message.obtain();
        msg.what = state;
        msg.obj = task;
        TaskSchedulers.getInstance().handleMessage(msg);
        idle();
    }

    /** A finger drag at the bottom left edge (off the widget row); dy < 0 moves to the next page. */
    private static void swipe(LockActivity lock, float dy) {
        long t = SystemClock.uptimeMillis();
        // 10 px from the left and 20 px above the bottom of the window.
        float x = 10, y = lock.getWindow().getDecorView().getHeight() - 20;
        lock.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int k = 1; k <= 10; k++) {
            // Ten moves 10 ms apart, each a tenth of dy further: with dy -300, k = 4 puts the
            // finger at y - 120.
            lock.dispatchTouchEvent(MotionEvent.obtain(t, t + k * 10, MotionEvent.ACTION_MOVE, x, y + dy * k / 10, 0));
        }
        // The finger lifts at the full distance, 110 ms after it went down.
        lock.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y + dy, 0));
        // 1.5 s lets the page settle and covers the 1.2 s before a video's app-link bar shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    private static void idle() {
        // 100 ms runs posted tasks and short delays on the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static ViewPager2 pager(LockActivity lock) {
        return lock.findViewById(R.id.pager);
    }

    private static RecyclerView recycler(LockActivity lock) {
        // ViewPager2 keeps its pages in a RecyclerView as its first child.
        return (RecyclerView) pager(lock).getChildAt(0);
    }

    private static VideoItemHolder holder(LockActivity lock, int position) {
        // Null if the page at that position is not laid out; page 0 is cast to VideoItemHolder as
        // well.
        return (VideoItemHolder) recycler(lock).findViewHolderForAdapterPosition(position);
    }

    private static String text(Object root, int id) {
        // Takes either the activity or any view as the root to search from.
        View v = root instanceof LockActivity ? ((LockActivity) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    private static int icon(View page, int id) {
        // Gives the resource id the drawable was created from, so tests can compare it with mipmap
        // ids.
        return shadowOf(((ImageView) page.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
