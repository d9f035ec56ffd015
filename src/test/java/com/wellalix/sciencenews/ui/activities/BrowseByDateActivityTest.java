/*
 * Opens browse-by-date from the drawer and waits for its date picker fragment. It selects a range
 * through the picker's private dateSelector, confirms, and waits for three posts in the list. The
 * default time zone is moved west of UTC for the test, and the @After method restores the zone
 * captured when the instance was made.
 */
package com.wellalix.sciencenews.ui.activities;

import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.navigation.NavigationView;
import com.wellalix.sciencenews.R;
import com.wellalix.sciencenews.AppRun;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.TimeZone;

/** Browse by date from the drawer: a date range picked in the picker lists the posts of that range. */
@RunWith(RobolectricTestRunner.class)
public class BrowseByDateActivityTest {
    @Rule
    public final AppRun run = new AppRun();

    /**
     * Parses an ISO day and returns its UTC midnight in epoch milliseconds, so the result is
     * always a whole multiple of 86,400,000 ms.
     */
    private static long day(String date) {
        return LocalDate.parse(date).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
    }

    /**
     * Captured when JUnit builds the test instance, before the test changes the default. Without
     * the restore, later tests in the same JVM would run on New York time.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void aPickedRangeListsItsPosts() throws Exception {
        // the picker's days are UTC midnights; this device's clock is west of UTC
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        MainActivity main = AppRun.mainActivity();
        ((NavigationView) main.findViewById(R.id.navView)).getMenu().performIdentifierAction(R.id.nav_browse_by_date, 0);
        BrowseByDateActivity activity = Robolectric.buildActivity(BrowseByDateActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        AppRun.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("DATE_PICKER") != null);
        MaterialDatePicker<?> picker = (MaterialDatePicker<?>) activity.getSupportFragmentManager().findFragmentByTag("DATE_PICKER");

        // the user taps the 2nd and the 10th of December 2026 in the calendar, the days of the first and the last post
        Field selector = MaterialDatePicker.class.getDeclaredField("dateSelector");
        selector.setAccessible(true);
        ((DateSelector<?>) selector.get(picker)).select(day("2026-12-02"));
        ((DateSelector<?>) selector.get(picker)).select(day("2026-12-10"));
        // The confirm button hands the selection to the picker's listeners, which is what makes
        // the activity load posts.
        picker.getDialog().findViewById(com.google.android.material.R.id.confirm_button).performClick();

        AppRun.waitUntil(() -> AppRun.rows(activity.findViewById(R.id.postRecyclerView)) == 3);
    }
}
