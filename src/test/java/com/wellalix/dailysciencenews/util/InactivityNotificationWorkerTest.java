/*
 * Runs InactivityNotificationWorker through a real WorkManager whose executors run everything on
 * the calling thread, so enqueueing a request finishes the work before the next line. Creating
 * MainActivity is expected to enqueue the unique work "inactivity_reminder". The tests then set
 * the lastRun preference, run one extra request by hand, and read the reminder back from the
 * shadow NotificationManager by its fixed id.
 */
package com.wellalix.dailysciencenews.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.wellalix.sciencenews.ui.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.concurrent.Executor;

/**
 * The inactivity reminder as WorkManager runs it. androidx.work:work-testing is not served, so
 * WorkManager runs here as its test driver sets it up: synchronous executors, an in-memory
 * database.
 */
@RunWith(RobolectricTestRunner.class)
public class InactivityNotificationWorkerTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void synchronousWorkManager() {
        // Both the configured executor and the task executor run each Runnable inline, so no
        // background thread or timing is involved.
        Executor now = Runnable::run;
        Configuration config = new Configuration.Builder().setExecutor(now).setTaskExecutor(now).build();
        // the app runs in its default process, which WorkManager checks before it runs work
        ShadowApplication.setProcessName(app.getPackageName());
        app.getApplicationInfo().processName = app.getPackageName();
        // Installing a delegate makes WorkManager.getInstance return this instance instead of
        // initialising one of its own.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, config, new WorkManagerTaskExecutor(now), true));
    }

    @After
    public void releaseWorkManager() {
        // Clearing the delegate keeps the next test from inheriting this instance and its queued
        // work.
        WorkManagerImpl.setDelegate(null);
    }

    /**
     * Enqueues one standalone run, idles the main looper for anything posted there, and demands
     * SUCCEEDED, so a failing worker fails here rather than showing up as a missing notification.
     * Returns null when no notification with that id exists.
     */
    private Notification runReminder() throws Exception {
        OneTimeWorkRequest run = new OneTimeWorkRequest.Builder(InactivityNotificationWorker.class).build();
        WorkManager.getInstance(app).enqueue(run);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(app).getWorkInfoById(run.getId()).get().getState());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(131315);
    }

    @Test
    public void afterTenIdleMinutesTheReminderOpensMainActivity() throws Exception {
        Robolectric.buildActivity(MainActivity.class).create();
        // Creating MainActivity must register exactly one work item under that unique name.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("inactivity_reminder").get().size());
        // lastRun 11 minutes back is past the ten minutes in the test name; commit, unlike apply,
        // writes it before the worker reads it.
        app.getSharedPreferences("reminder_prefs", Context.MODE_PRIVATE).edit()
                .putLong("lastRun", System.currentTimeMillis() - 11 * 60_000L).commit();

        Notification reminder = runReminder();

        assertNotNull(reminder);
        Intent open = shadowOf(reminder.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // The content intent must carry Alarm_notification set to "receive".
        assertEquals("receive", open.getStringExtra("Alarm_notification"));

        // dismissed, and the app still unused: the next runs remind no more
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // cancelAll emptied the manager first, so null here means the second run posted nothing of
        // its own.
        assertNull(runReminder());
    }

    @Test
    public void noReminderRightAfterTheAppStarted() throws Exception {
        Robolectric.buildActivity(MainActivity.class).create();
        // With no old lastRun written, a run right after MainActivity's creation must post no
        // reminder.
        assertNull(runReminder());
    }
}
