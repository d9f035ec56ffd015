package com.wellalix.sciencenews.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellalix.sciencenews.R;
import com.wellalix.sciencenews.databases.downloadednews.DownloadedNews;
import com.wellalix.sciencenews.ui.viewmodels.DatabaseViewModel;

import com.wellalix.sciencenews.Screens;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Downloaded news: the saved list, swipe-to-delete with undo, and reading one offline. */
@RunWith(RobolectricTestRunner.class)
public class DownloadedNewsActivityTest {

    private static void swipeLeft(RecyclerView list, View row) {
        long t = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1000, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 1000 - i * 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 0, y, 0));
    }

    @Test
    public void savedNewsCanBeDeletedAndRestoredThenRead() {
        DatabaseViewModel database = new DatabaseViewModel(RuntimeEnvironment.getApplication());
        database.addDownloadedNews(new DownloadedNews("Comet tail seen from orbit", "https://source.example/comet", "<p>Ice and dust.</p>"));
        database.addDownloadedNews(new DownloadedNews("Ocean floor mapped", "https://source.example/ocean", "<p>Sonar.</p>"));
        DownloadedNewsActivity activity = Robolectric.buildActivity(DownloadedNewsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.downloadedNewsRecyclerview);
        Screens.waitUntil(() -> list.getAdapter().getItemCount() == 2);

        swipeLeft(list, Screens.row(list, 0));
        Screens.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        Screens.waitUntil(() -> list.getAdapter().getItemCount() == 2);

        for (int i = 0; i < 2; i++) {
            View row = Screens.row(list, i);
            if (((TextView) row.findViewById(R.id.tvTitle)).getText().toString().startsWith("Comet")) row.performClick();
        }
        Intent intent = shadowOf(activity).getNextStartedActivity();
        DownloadedNewsLoader reader = Robolectric.buildActivity(DownloadedNewsLoader.class, intent).setup().get();
        assertEquals("Comet tail seen from orbit", ((TextView) reader.findViewById(R.id.tvOfflineNewsTitle)).getText().toString());
        assertEquals("Ice and dust.", ((TextView) reader.findViewById(R.id.tvOfflineNewsContent)).getText().toString().trim());
    }
}
