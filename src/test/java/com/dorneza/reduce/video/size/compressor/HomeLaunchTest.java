/*
 * Drives the splash screen under Robolectric with seeded preferences and checks which screen it
 * routes to, then inspects the WorkManager queue for the reminder the launch schedules. Every test
 * goes through launch(), which builds the splash, advances the main looper three seconds and keeps
 * the started intent in the next field. reminders() lists work tagged notificationWork, and spec()
 * loads that work's stored WorkSpec so its initial delay and input data can be checked.
 * WorkManager is initialized before each test and its database closed after.
 */
package com.dorneza.reduce.video.size.compressor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.Looper;
import androidx.work.*;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import app.ads.CompressorHelper;
import device.DeviceStandIns;
import com.dorneza.reduce.video.size.compressor.Activities.*;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** Launch (splash routing, reminder queued) and the reminder worker run by WorkManager. */
@RunWith(RobolectricTestRunner.class)
public class HomeLaunchTest {
    private Application app;
    private SharedPreferences prefs;
    private SplashActivity splash;
    private Intent next;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // WorkManager must exist before the splash runs, because launching enqueues reminder work
        // and reminders() calls WorkManagerImpl.getInstance.
        DeviceStandIns.initWorkManager(app);
        // Tests write straight into the helper's prefs, so values seeded here are what the splash
        // reads on launch.
        prefs = CompressorHelper.getInstance(app).prefs;
    }

    @After
    public void closeWorkDatabase() {
        // Closes the database WorkManager opened for this test; the next setUp initializes
        // WorkManager again.
        WorkManagerImpl.getInstance(app).getWorkDatabase().close();
    }

    /** Opens the splash, lets its timer run out and returns the screen it opened. */
    private String launch() {
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Three seconds of looper time lets the splash's delayed routing fire; the assert below
        // fails if the splash has not finished by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        // Kept in a field so a test can build the destination activity from the same intent, as
        // returningUserOpensHomeScreen does.
        next = shadowOf(splash).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    private List<WorkInfo> reminders() throws Exception {
        return WorkManagerImpl.getInstance(app).getWorkInfosByTag("notificationWork").get();
    }

    private WorkSpec spec(WorkInfo info) {
        // The WorkSpec is read from WorkManager's database by the WorkInfo's id to reach its
        // initialDelay and input data.
        return WorkManagerImpl.getInstance(app).getWorkDatabase().workSpecDao().getWorkSpec(info.getId().toString());
    }

    @Test
    public void firstUseOpensOfferAndQueuesReminderInThreeDays() throws Exception {
        // No use count or offer time is seeded, so this is a first launch; the French code checks
        // that the splash applies the saved locale to its resources.
        prefs.edit().putString("LANGUAGE_CODE_LOCALE", "fr").apply();
        assertEquals(OfferActivity.class.getName(), launch());
        assertTrue(prefs.contains("CURRENT_OFFER_TIME"));
        assertEquals("fr", splash.getResources().getConfiguration().getLocales().get(0).getLanguage());
        List<WorkInfo> queued = reminders();
        assertEquals(1, queued.size());
        WorkSpec spec = spec(queued.get(0));
        // The first reminder waits 3 days, 259200000 ms, and carries id 1 in its input.
        assertEquals(TimeUnit.DAYS.toMillis(3), spec.initialDelay);
        assertEquals(1, spec.input.getInt("id", 0));
    }

    @Test
    public void returningUserOpensHomeScreen() {
        // With 3 prior uses, an offer shown 36 hours ago routes home, while
        // offerReturnsAfterTwoDays sets it 3 days back and gets the offer again.
        prefs.edit().putInt("NUMBER_OF_APP_USE", 3)
                .putLong("CURRENT_OFFER_TIME", System.currentTimeMillis() - TimeUnit.HOURS.toMillis(36)).apply();
        assertEquals(MainActivity.class.getName(), launch());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(home.compressCard.isShown());
    }

    @Test
    public void offerReturnsAfterTwoDays() {
        prefs.edit().putInt("NUMBER_OF_APP_USE", 3)
                .putLong("CURRENT_OFFER_TIME", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3)).apply();
        assertEquals(OfferActivity.class.getName(), launch());
    }

    @Test
    public void finishedCompressionOpensResultsOnce() {
        // The flag is cleared on launch; getBoolean's default of true makes the assert fail if the
        // key were removed rather than written false.
        prefs.edit().putBoolean("COMPRESSION_STATUS", true).apply();
        assertEquals(ResultActivity.class.getName(), launch());
        assertFalse(prefs.getBoolean("COMPRESSION_STATUS", true));
    }

    @Test
    public void premiumUserGoesHomeWithoutReminder() throws Exception {
        // Premium is set through the static helper before launch; the splash then goes home and
        // queues no reminder.
        CompressorHelper.setSubsPremium(true);
        assertEquals(MainActivity.class.getName(), launch());
        assertTrue(reminders().isEmpty());
    }

    @Test
    public void reminderWorkerNotifiesAndQueuesItselfAgain() throws Exception {
        launch();
        WorkInfo first = reminders().get(0);
        // Runs the queued worker at once instead of waiting out its three-day delay.
        WorkManagerImpl.getInstance(app).startWork(first.getId().toString());

        // The worker stores 14 as REMINDER_NOTIF_DAYS and posts notification 1, whose tap reopens
        // the splash.
        assertEquals(14, prefs.getInt("REMINDER_NOTIF_DAYS", 0));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(1);
        assertEquals("my_channel_id_01", n.getChannelId());
        assertEquals(app.getString(R.string.reminder_notification_title), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(app.getString(R.string.reminder_notification_body), n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

        // The run enqueues a second reminder instead of replacing the first: the old one is
        // SUCCEEDED, the new one ENQUEUED with a 14-day delay and id 1.
        List<WorkInfo> all = reminders();
        assertEquals(2, all.size());
        for (WorkInfo info : all) {
            if (info.getId().equals(first.getId())) {
                assertEquals(WorkInfo.State.SUCCEEDED, info.getState());
            } else {
                assertEquals(WorkInfo.State.ENQUEUED, info.getState());
                assertEquals(TimeUnit.DAYS.toMillis(14), spec(info).initialDelay);
                assertEquals(1, spec(info).input.getInt("id", 0));
            }
        }
    }
}
