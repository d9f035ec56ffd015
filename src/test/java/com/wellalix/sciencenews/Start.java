/*
 * Drives a first run from end to end and saves two screenshots. AppRun.start comes first and
 * AppRun.stop last. The launcher's started intent opens topics selection, and the test waits for
 * chips and picks up to two. Continue starts MainActivity again, and AppRun.feed loads its list.
 * save draws each screen's decor view into a PNG under target.
 */
package com.wellalix.sciencenews;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.wellalix.sciencenews.ui.activities.MainActivity;
import com.wellalix.sciencenews.ui.activities.TopicsSelectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric against the stub server, as a user's first run: the launcher,
 * then topics selection, then the home feed; saves what shows as PNGs under target/.
 * Run: see README, "Start". (Not a test: its name keeps it out of the test run.)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void firstRun() throws Exception {
        AppRun.start();
        // Robolectric records started activities without launching them, so each next screen is
        // built from the intent taken from the previous activity's shadow.
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        TopicsSelectionActivity topics = Robolectric.buildActivity(TopicsSelectionActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        ChipGroup chips = topics.findViewById(R.id.topicsChipGroup);
        // Waiting for more than one chip means the topics have come from the server and the chip
        // group holds more than its starting content.
        AppRun.waitUntil("topic chips", () -> chips.getChildCount() > 1);
        save(topics, "start-1-first-run.png");

        // Starting at index 1 leaves the first chip unclicked. With 6 chips it clicks 1 and 2,
        // with 2 chips only 1, and with one chip none.
        for (int i = 1; i <= 2 && i < chips.getChildCount(); i++) {
            chips.getChildAt(i).performClick();
            System.out.println("chose topic: " + ((Chip) chips.getChildAt(i)).getText());
        }
        topics.findViewById(R.id.btnContinue).performClick();
        MainActivity home = Robolectric.buildActivity(MainActivity.class,
                shadowOf(topics).getNextStartedActivity()).setup().get();
        AppRun.feed(home);
        save(home, "start-2-home-feed.png");
        AppRun.stop();
    }

    private static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Width stays 0 until a layout pass has run, and Bitmap.createBitmap throws for a zero
        // width or height.
        AppRun.waitUntil("a laid-out screen", () -> root.getWidth() > 0);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must already
        // exist or FileOutputStream throws.
        File file = new File("target", name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file.getAbsolutePath());
    }
}
