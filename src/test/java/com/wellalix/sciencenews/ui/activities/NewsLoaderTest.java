package com.wellalix.sciencenews.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellalix.sciencenews.R;
import com.wellalix.sciencenews.AppRun;
import com.wellalix.sciencenews.ui.viewmodels.DatabaseViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Reading a post from the home feed: its summary, the full article and the reader's actions. */
@RunWith(RobolectricTestRunner.class)
public class NewsLoaderTest {
    private static final String SOURCE = "https://source.example/solar-storm-lights-up-auroras-far-south";

    @Rule
    public final AppRun run = new AppRun();

    /** Taps the newest Space post on the home feed and opens what the tap starts. */
    private static NewsLoader openNewestSpacePost() {
        MainActivity home = AppRun.home(1, "Space");
        AppRun.feed(home).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(NewsLoader.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(NewsLoader.class, opened).setup().get();
    }

    @Test
    public void aPostOpensWithItsText() {
        NewsLoader reader = openNewestSpacePost();
        assertEquals("Solar storm lights up auroras far south", ((TextView) reader.findViewById(R.id.post_title)).getText().toString());
        LinearLayout content = reader.findViewById(R.id.contentContainer);
        AppRun.waitUntil("the post's text", () -> content.getChildCount() == 1);
        assertTrue(((TextView) content.getChildAt(0)).getText().toString().startsWith("Auroras were seen at unusually low latitudes."));
    }

    @Test
    public void readFullArticleOpensTheSourceInCompleteNews() {
        NewsLoader reader = openNewestSpacePost();
        reader.findViewById(R.id.btnReadFullArticle).performClick();
        Intent opened = shadowOf(reader).getNextStartedActivity();
        assertEquals(CompleteNews.class.getName(), opened.getComponent().getClassName());
        assertEquals(SOURCE, opened.getStringExtra("post_url"));

        CompleteNews article = Robolectric.buildActivity(CompleteNews.class, opened).setup().get();
        WebView page = (WebView) ((FrameLayout) article.findViewById(R.id.webview_container)).getChildAt(0);
        assertEquals(SOURCE, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void bookmarkLikeDislikeAndShare() {
        NewsLoader reader = openNewestSpacePost();
        DatabaseViewModel db = new DatabaseViewModel(RuntimeEnvironment.getApplication());

        shadowOf(reader).clickMenuItem(R.id.action_newsloader_bookmark);
        AppRun.waitUntil("the bookmark", () -> db.isNewsBookmarked(SOURCE) == 1);

        shadowOf(reader).clickMenuItem(R.id.action_newsloader_like);
        AppRun.waitUntil("the like, once the server took it", () -> db.isNewsLiked(SOURCE) == 1);

        // a dislike replaces the like
        shadowOf(reader).clickMenuItem(R.id.action_newsloader_dislike);
        AppRun.waitUntil("the dislike", () -> db.isNewsDisliked(SOURCE) == 1 && db.isNewsLiked(SOURCE) == 0);

        shadowOf(reader).clickMenuItem(R.id.action_newsloader_share);
        Intent chooser = shadowOf(reader).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(SOURCE, share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
