/*
 * Checks the app's first run under Robolectric: the launcher hands over to topics selection, the
 * user's chip choices decide the home screen, and topic changes reach Firebase Messaging. Each
 * test goes through firstRunTopics and then continueFrom, building every next screen from the
 * exact intent the one before started, so any extras it carries arrive as they would on a device.
 * Loading is asynchronous, so tests poll with AppRun.waitUntil instead of asserting at once.
 */
package com.wellalix.sciencenews.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.FirebaseApp;
import com.wellalix.sciencenews.R;
import com.wellalix.sciencenews.AppRun;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The start: a first run goes through topics selection to the home feed. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public final AppRun run = new AppRun();

    /** A first run hands over to topics selection; returns that screen with its chips loaded. */
    private static TopicsSelectionActivity firstRunTopics() {
        // setup() runs create, start and resume, so whatever the launcher decides on launch has
        // already happened before the assertions.
        MainActivity firstRun = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(TopicsSelectionActivity.class.getName(), AppRun.nextStarted(firstRun));
        // A finishing launcher shows it hands over to the topics screen rather than staying
        // beneath it.
        assertTrue(firstRun.isFinishing());

        TopicsSelectionActivity topics = Robolectric.buildActivity(TopicsSelectionActivity.class,
                shadowOf(firstRun).getNextStartedActivity()).setup().get();
        ChipGroup chips = topics.findViewById(R.id.topicsChipGroup);
        // Chips arrive asynchronously; six is the full topic list this test expects before any
        // chip is tapped.
        AppRun.waitUntil("topic chips", () -> chips.getChildCount() == 6);
        return topics;
    }

    /** Continue on the topics screen; returns the launcher it starts. */
    private static MainActivity continueFrom(TopicsSelectionActivity topics) {
        topics.findViewById(R.id.btnContinue).performClick();
        // Robolectric removes the intent it returns from the shadow's queue, so each call yields
        // the next started activity.
        Intent continued = shadowOf(topics).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), continued.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, continued).setup().get();
    }

    /** Taps the chip of one topic on the topics screen. */
    private static void tapTopic(TopicsSelectionActivity topics, String topic) {
        ChipGroup chips = topics.findViewById(R.id.topicsChipGroup);
        for (int i = 0; i < chips.getChildCount(); i++) {
            // Every chip whose text matches is clicked; an unknown topic matches nothing and
            // silently clicks no chip.
            if (((Chip) chips.getChildAt(i)).getText().equals(topic)) chips.getChildAt(i).performClick();
        }
    }

    @Test
    public void firstRunChoosesTopicsAndTheHomeFeedListsTheirPosts() {
        TopicsSelectionActivity topics = firstRunTopics();
        ChipGroup chips = topics.findViewById(R.id.topicsChipGroup);
        for (int i = 0; i < chips.getChildCount(); i++) {
            Chip chip = (Chip) chips.getChildAt(i);
            if (chip.getText().equals("Space") || chip.getText().equals("Health")) chip.performClick();
        }
        MainActivity home = continueFrom(topics);
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        // Only the two tapped topics become tabs, in Space then Health order.
        AppRun.waitUntil("a tab per topic", () -> tabs.getTabCount() == 2);
        assertEquals("Space", tabs.getTabAt(0).getText().toString());
        assertEquals("Health", tabs.getTabAt(1).getText().toString());
        RecyclerView feed = AppRun.feed(home);
        // The feed shows the first tab, Space, so the test waits for its three rows before
        // comparing titles in order.
        AppRun.waitUntil("the Space posts", () -> feed.getChildCount() == 3);
        assertEquals(List.of("Solar storm lights up auroras far south", "Telescope spots water vapour on an exoplanet",
                "Probe maps ice at the lunar south pole"), AppRun.titles(feed));
    }

    @Test
    public void selectAllThenContinueShowsTheHomeFeed() {
        TopicsSelectionActivity topics = firstRunTopics();
        topics.findViewById(R.id.btnClearSelectedChips).performClick();
        MainActivity home = continueFrom(topics);

        // A null next intent means the home launcher stays put instead of sending the user back to
        // topics selection.
        assertEquals(null, AppRun.nextStarted(home));
        AppRun.feed(home);
    }

    @Test
    public void clearedTopicsAreUnsubscribed() {
        TopicsSelectionActivity topics = firstRunTopics();
        tapTopic(topics, "Space");
        topics.findViewById(R.id.btnClearSelectedChips).performClick();
        tapTopic(topics, "Health");
        continueFrom(topics);
        // Firebase Messaging queues each topic operation ("S!" subscribe, "U!" unsubscribe) of its app until it is sent.
        SharedPreferences store = FirebaseApp.getInstance().getApplicationContext()
                .getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        // The expected trace is that tapping Space queues S!Space, clearing queues U!Space, and
        // tapping Health queues S!Health. contains() requires these three entries adjacent and in
        // that order.
        AppRun.waitUntil("Space unsubscribed", () ->
                store.getString("topic_operation_queue", "").contains("S!Space,U!Space,S!Health,"));
    }
}
