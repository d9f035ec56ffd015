/*
 * Runs CommonViewModel's calls against the test server and waits for each result to leave LOADING.
 * getPosts is driven through paging, one category, several categories, text search and a date
 * range, checking ids in order, the error text on a page past the end and on an empty search, plus
 * the source link taken from a post's content. Other tests cover likes feeding the users'
 * recommendations, finding an image for a premium post that has none, and related posts with their
 * content.
 */
package com.wellalix.sciencenews.ui.viewmodels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellalix.sciencenews.AppRun;
import com.wellalix.sciencenews.models.LikeNewsResponse;
import com.wellalix.sciencenews.models.MediaDetails;
import com.wellalix.sciencenews.models.UsersRecommendations;
import com.wellalix.sciencenews.models.postmodel.Post;
import com.wellalix.sciencenews.models.postmodel.SciQuestPostModel;
import com.wellalix.sciencenews.models.relatedpostsmodel.RelatedPost;
import com.wellalix.sciencenews.models.relatedpostsmodel.RelatedPostContent;
import com.wellalix.sciencenews.utils.Resource;
import com.wellalix.sciencenews.utils.Utils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import androidx.lifecycle.LiveData;

/** CommonViewModel as the list screens use it, against the stub server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class CommonViewModelTest {

    @Rule
    public final AppRun run = new AppRun();
    private CommonViewModel viewModel;

    @Before
    public void createViewModel() {
        // A fresh view model per test, so no LiveData is shared between tests.
        viewModel = new CommonViewModel();
    }

    private static <T> Resource<T> done(LiveData<Resource<T>> liveData) {
        // Returns the first value that is no longer LOADING, whether SUCCESS or ERROR.
        return AppRun.value(liveData, r -> r.status != Resource.Status.LOADING);
    }

    private static List<Integer> ids(Resource<List<Post>> posts) {
        // The resource's message becomes the failure text, so an error shows why the list is
        // missing.
        assertEquals(posts.message, Resource.Status.SUCCESS, posts.status);
        return posts.data.stream().map(Post::getPostId).collect(Collectors.toList());
    }

    @Test
    public void homeFeedPagesUntilTheServerHasNoMorePages() {
        // The arguments are category, chosen categories, search text, page, date-range flag, start
        // and end; "0" with nothing else gives the plain home feed.
        Resource<List<Post>> first = done(viewModel.getPosts("0", "", "", 1, false, null, null));
        // Ten posts per page, newest first: twelve posts give 112 to 103 on page 1 and 102, 101 on
        // page 2.
        assertEquals(List.of(112, 111, 110, 109, 108, 107, 106, 105, 104, 103), ids(first));
        Post newest = first.data.get(0);
        assertEquals("A blood test for early Alzheimer's", newest.getTitle().postTitle);
        // The source link is taken out of the post's content, not from a separate field.
        assertEquals("https://source.example/a-blood-test-for-early-alzheimers", Utils.getSourceUrl(newest.getContent().postContent));

        assertEquals(List.of(102, 101), ids(done(viewModel.getPosts("0", "", "", 2, false, null, null))));

        // Past the last page WordPress answers 400, which reaches the observer as an error.
        Resource<List<Post>> past = done(viewModel.getPosts("0", "", "", 3, false, null, null));
        assertEquals(Resource.Status.ERROR, past.status);
        assertEquals("Something went wrong", past.message);
    }

    @Test
    public void postsForACategoryOrTheChosenCategories() {
        // One category gives only its posts: 109, 105 and 101.
        assertEquals(List.of(109, 105, 101), ids(done(viewModel.getPosts("1", "", "", 1, false, null, null))));
        // The "All" tab asks for the categories chosen on the topics screen.
        assertEquals(List.of(112, 109, 107, 105, 102, 101), ids(done(viewModel.getPosts("0", "1,2", "", 1, false, null, null))));
    }

    @Test
    public void searchFindsPostsByText() {
        // A search returns only matching posts; a search without any match comes back as ERROR
        // with "No news found", not as an empty success.
        assertEquals(List.of(108), ids(done(viewModel.getPosts("", "", "glacier", 1, false, null, null))));
        Resource<List<Post>> none = done(viewModel.getPosts("", "", "volcano", 1, false, null, null));
        assertEquals(Resource.Status.ERROR, none.status);
        assertEquals("No news found", none.message);
    }

    @Test
    public void postsForADateRangeWithAndWithoutCategory() {
        String start = "2026-12-01T00:00:00";
        String end = "2026-12-07T23:59:59";
        // With the flag on only posts inside the range come back: 111 and 110, and just 111 once
        // category 3 is added.
        assertEquals(List.of(111, 110), ids(done(viewModel.getPosts("0", "", "", 1, true, start, end))));
        assertEquals(List.of(111), ids(done(viewModel.getPosts("3", "", "", 1, true, start, end))));
    }

    @Test
    public void aLikeRaisesTheCountInUsersRecommendations() {
        String url = "https://source.example/glacier-melt-speeds-up-in-the-alps";
        // Two likes with a first argument of 0 raise the count to 2; a third call with 1 brings it
        // back to 1.
        Resource<LikeNewsResponse> liked = done(viewModel.insertLikedNewsOnServer(0, "Glacier melt", "img", url));
        assertEquals(Resource.Status.SUCCESS, liked.status);
        done(viewModel.insertLikedNewsOnServer(0, "Glacier melt", "img", url));

        Resource<List<UsersRecommendations>> recommended = done(viewModel.getUsersRecommendedNews());
        UsersRecommendations entry = recommended.data.stream().filter(r -> url.equals(r.getNewsUrl())).findFirst().get();
        assertEquals(2, entry.getNewsLiked());

        done(viewModel.insertLikedNewsOnServer(1, "Glacier melt", "img", url));
        recommended = done(viewModel.getUsersRecommendedNews());
        assertTrue(recommended.data.stream().anyMatch(r -> url.equals(r.getNewsUrl()) && r.getNewsLiked() == 1));
    }

    @Test
    public void premiumPostWithoutImageGetsTheWidestSizeOfItsFeaturedMedia() {
        Resource<List<SciQuestPostModel>> premium = done(viewModel.getPremiumPosts());
        // The second premium post has no image of its own, so its featured media is looked up.
        SciQuestPostModel post = premium.data.get(1);
        assertEquals("How vaccines are designed", post.getTitle().rendered);
        assertTrue(post.getPostImageUrl().isEmpty());

        Resource<MediaDetails> media = done(viewModel.getMediaDetails(post.getFeaturedMediaUrl()));
        assertEquals(Resource.Status.SUCCESS, media.status);
        // Of the sizes the media lists, the widest one is picked as the image.
        assertEquals("https://sciquest.example/media/vaccine-1024.jpg", media.data.getMediaDetailsInfo().getBestImageUrl());
    }

    @Test
    public void relatedPostOpensWithItsContent() {
        // Post 105 has three related posts in this order; the first is then loaded by its id.
        List<RelatedPost> related = done(viewModel.getRelatedPosts(105)).data.getRelatedPostList();
        assertEquals(List.of(110, 109, 104), related.stream().map(RelatedPost::getRelatedPostId).collect(Collectors.toList()));

        Resource<RelatedPostContent> content = done(viewModel.getRelatedPostContent(related.get(0).getRelatedPostId()));
        // The content is matched by a phrase known to be in the first related post's body.
        assertTrue(content.data.getContent().postContent.contains("film electrons"));
    }
}
