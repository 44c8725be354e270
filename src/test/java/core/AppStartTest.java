/*
 * Checks application start under Robolectric with and without user consent. Without consent,
 * onCreate sets gson and dataManager but leaves uuid and sdkManager null, starts no media SDK and
 * registers no page route. With consent, the uuid, SDK manager, media SDK, page-request
 * registration and delayed worker all come up. The media SDK's start is observed through the app's
 * own event bus, whose events the listener collects.
 */
package core;


import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.alralin.common.utility.BaseApplication;
import com.sd.showsda.mainview.MainActivity;
import com.sd.showsda.network.MyApplication;
import com.sd.showsda.work.DelayWorker;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import bus.Event;
import device.DeviceIdUtil;
import events.DrawReadyEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import prefs.PrefKeys;
import sdk.SdkManager;
import startup.StartupInitializer;
import support.AppStart;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final List<Event> events = new ArrayList<>();
    private final Function1<Event, Unit> listener = e -> { events.add(e); return Unit.INSTANCE; };

    @Before
    public void reset() {
        MyApplication.uuid = null;
        MyApplication.sdkManager = null;
        MainActivity.sdkInitialized = false;
        EventBus.getDefault().unregister(MainActivity.PAGE_REQUESTS);
    }

    @Test
    public void withoutConsentOnlyGsonAndDataManagerAreSetUp() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        bus.EventBus.Companion.getInstance().register(listener);
        app.onCreate();
        // Runs anything onCreate posted to the main thread before the assertions.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // Unregistered right away so later events do not reach this test's list.
        bus.EventBus.Companion.getInstance().unregister(listener);
        assertNotNull(MyApplication.gson);
        assertNotNull(MyApplication.dataManager);
        assertNull(MyApplication.uuid);
        assertNull(MyApplication.sdkManager);
        assertTrue(events.isEmpty()); // the media SDK did not start
        assertFalse(EventBus.getDefault().isRegistered(MainActivity.PAGE_REQUESTS));
    }

    @Test
    public void consentedStartRunsSdkOnceAndEnqueuesDelayWorker() throws Exception {
        bus.EventBus.Companion.getInstance().register(listener);
        MyApplication app = AppStart.withConsent();
        bus.EventBus.Companion.getInstance().unregister(listener);
        // no stored id: DeviceIdUtil's
        assertEquals(DeviceIdUtil.getDeviceId(app), MyApplication.uuid);
        assertSame(app, BaseApplication.Companion.getInstance());
        assertTrue(MainActivity.sdkInitialized);
        assertTrue(EventBus.getDefault().isRegistered(MainActivity.PAGE_REQUESTS));
        // Exactly one event, a successful DrawReadyEvent, shows that the media SDK started once.
        assertEquals(1, events.size());
        assertEquals(new DrawReadyEvent(true), events.get(0));

        // get() waits for WorkManager's query; the unique name finds the request
        // StartupInitializer enqueued.
        List<WorkInfo> work = WorkManager.getInstance(app)
                .getWorkInfosForUniqueWork(StartupInitializer.WORK_NAME).get();
        assertEquals(1, work.size());
        // Still ENQUEUED because StartupInitializer sets a 10 second initial delay.
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
        // WorkManager tags each request with its worker's class name.
        assertTrue(work.get(0).getTags().contains(DelayWorker.class.getName()));

        // once per process: a second initSdk keeps the first SdkManager
        SdkManager first = MyApplication.sdkManager;
        app.initSdk();
        assertSame(first, MyApplication.sdkManager);

        // a stored id wins over the device id
        MyApplication.putPrefString(PrefKeys.UUID_KEY, "stored-id");
        // A fresh consented start re-reads the id, now from preferences.
        AppStart.withConsent();
        assertEquals("stored-id", MyApplication.uuid);
    }
}
