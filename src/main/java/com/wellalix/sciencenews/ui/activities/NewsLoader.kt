/*
 * Shows one news post in a native layout rather than a web page. It strips the post's HTML to
 * plain text, can translate the title and body, shows the source domain, and hosts a related-posts
 * fragment. The toolbar menu offers bookmark, like, dislike, share and offline download. onCreate
 * runs a fixed order: it binds the views, reads the stored click position, creates the view
 * models, translation manager and custom tab helper, observes recommendations, and loads the
 * intent extras. Only after that does it open the bookmark DAO, attach the related-posts fragment
 * and render the title. postTitle, postUrlToSave and postContent hold the current post: intent
 * extras fill them first, onRelatedPostClick overwrites them, and every menu handler reads them at
 * the moment it is tapped. The subscription flag read in onCreate decides three things: whether a
 * native ad is requested, whether the full article opens in a Chrome custom tab or in
 * CompleteNews, and whether download is allowed.
 */
package com.wellalix.sciencenews.ui.activities

import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.wellalix.sciencenews.R
import com.wellalix.sciencenews.databases.bookmarks.Bookmark
import com.wellalix.sciencenews.databases.bookmarks.BookmarkDao
import com.wellalix.sciencenews.databases.bookmarks.BookmarksDatabase
import com.wellalix.sciencenews.databases.downloadednews.DownloadedNews
import com.wellalix.sciencenews.databases.readinghistory.ReadingHistory
import com.wellalix.sciencenews.databinding.ActivityNewsLoaderBinding
import com.wellalix.sciencenews.models.UsersRecommendations
import com.wellalix.sciencenews.models.relatedpostsmodel.RelatedPost
import com.wellalix.sciencenews.ui.fragments.RelatedPostsFragment
import com.wellalix.sciencenews.ui.viewmodels.CommonViewModel
import com.wellalix.sciencenews.ui.viewmodels.DatabaseViewModel
import com.wellalix.sciencenews.utils.AppPreferences
import com.wellalix.sciencenews.utils.ChromeCustomTabHelper
import com.wellalix.sciencenews.utils.Resource
import com.wellalix.sciencenews.utils.TranslationManager
import com.wellalix.sciencenews.utils.TranslationUtils
import com.wellalix.sciencenews.utils.Utils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd as NativeAd
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAdView as NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics

import java.net.MalformedURLException
import java.net.URL
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * onRelatedPostClick, the listener method implemented here, swaps the displayed post in place
 * inside this same activity instead of starting a new one.
 */
class NewsLoader : AppCompatActivity(), RelatedPostsFragment.OnRelatedPostClickListener {

    /**
     * Assigned first thing in onCreate; setupToolbar, the translation callbacks and the menu
     * handlers all read it, so none of them may run before that assignment.
     */
    lateinit var binding: ActivityNewsLoaderBinding

    /**
     * The like, dislike, bookmark, history and download paths use this view model. isNewsLiked and
     * isNewsDisliked are called synchronously, and a result of 1 means the url is marked.
     */
    lateinit var databaseViewModel: DatabaseViewModel
    private lateinit var commonViewModel: CommonViewModel


    /**
     * Starts as the post_title extra and is replaced with the related post's title after a
     * related-post tap; the bookmark, download, like and dislike records store this value.
     */
    var postTitle: String? = null
    /**
     * Not an intent extra: it is parsed out of postContent by Utils.getSourceUrl. It is the key
     * for every bookmark, like and dislike lookup, and it is the text that Share sends.
     */
    var postUrlToSave: String? = null
    /**
     * Raw HTML of the current post. Stripping happens only for display; download stores this HTML
     * unchanged.
     */
    var postContent: String? = null

    /**
     * From the post_id extra, defaulting to 0 when absent; it is passed once to
     * RelatedPostsFragment.newInstance.
     */
    private var postId: Int = 0
    /**
     * Only logged and sent to the server when the post is liked; the related-post flow leaves it
     * at the original post's value.
     */
    private var postImageUrl: String? = null


    /**
     * These three stay null until onCreateOptionsMenu runs. Every access uses ?., so icon updates
     * made before the menu exists simply do nothing.
     */
    private var likeItem: MenuItem? = null
    private var dislikeItem: MenuItem? = null
    private var bookmarkItem: MenuItem? = null

    /**
     * Null when BookmarksDatabase.getInstance threw. Bookmark checks then fall back to the "not
     * bookmarked" icon, and the bookmark action retries initialisation.
     */
    private var bookmarkDao: BookmarkDao? = null
    /**
     * The content container. displayContent appends one TextView per call, so every caller clears
     * this first; otherwise two copies of the text would stack.
     */
    private var linearLayout: LinearLayout? = null

    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    /**
     * Read once in onCreate from AppPreferences. A subscription bought while this screen is open
     * takes effect only the next time the activity is created.
     */
    private var isUserSubscribed = false
    /**
     * Filled by the also{} inside the log call in onCreate, then handed to requestInterstitialAd.
     */
    private var thisActivityOpenCount: Int = 0
    private var adContainerView: FrameLayout? = null

    private lateinit var translationManager: TranslationManager
    private var countryCode: String? = null



    /**
     * Rebuilt on each successful recommendation response and holds only entries whose newsLiked is
     * non-zero.
     */
    private var usersRecommendationsList = mutableListOf<UsersRecommendations>()
    private var postLikeCount = 0

    /**
     * Loaded from the POST_POSITION_PREFERENCES file in getPositionFromPreferences; a missing
     * value gives 0.
     */
    private var postPositionClicked: Int = 0

    /**
     * Registered in the constructor with this activity as lifecycle owner, so the callback is
     * active while the activity is at least started. The enabled flag of true makes every back
     * press, including the toolbar back button that calls onBackPressed on the dispatcher, finish
     * the activity.
     */
    init {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    /**
     * Created and bound in onCreate before any click can call loadCustomTab on it.
     */
    private lateinit var customTabHelper: ChromeCustomTabHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupToolbar, which reads binding.newsLoaderToolbar.
        binding = ActivityNewsLoaderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //  Set up toolbar
        setupToolbar()
        // Must follow setContentView only for ordering clarity; it reads shared preferences and
        // touches no views.
        getPositionFromPreferences()

        // Used by likeNews to log the like event.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this@NewsLoader)

        //Initialize the view model
        databaseViewModel = ViewModelProvider(this@NewsLoader)[DatabaseViewModel::class.java]


        //Initialize translation manager
        translationManager = TranslationManager.getInstance(this)

        // Must be created before getUsersRecommendedNews below, which observes its LiveData;
        // calling that first would throw UninitializedPropertyAccessException on this lateinit.
        commonViewModel = ViewModelProvider(this@NewsLoader)[CommonViewModel::class.java]

        // Initialize Chrome Custom Tab Helper
        customTabHelper = ChromeCustomTabHelper(this)
        // The service is bound early so later article and link taps can open a custom tab straight
        // away.
        customTabHelper.bindCustomTabsService()

        // getIntentExtras fills postId, postTitle, postContent and postUrlToSave. The
        // related-posts fragment, the title block and the source-domain block below all depend on
        // those values, so this call must stay ahead of them.
        getUsersRecommendedNews()
        getIntentExtras()

        // Initialize database after intent extras are loaded
        initBookmarksDatabase()
        setupRelatedPostsFragment(postId)

        // Cached in isUserSubscribed; the ad block at the end of onCreate, the article button and
        // the download action all read the cached copy.
        val subscribed = AppPreferences.getSubscriptionStatus(this)
        isUserSubscribed = subscribed
        Utils.infoLog("subStatus", "User subscribed: $subscribed")

        // Apply translation to title if enabled
        try {
            // All three flags must be true to translate the title; any false flag falls through to
            // showing the HTML-stripped original.
            val translationEnabled = AppPreferences.isMasterTranslationEnabled(this@NewsLoader)
            val subToggleEnabled = AppPreferences.isUnifiedTranslationEnabled(this)
            val languageSelected = AppPreferences.isUnifiedTranslationLanguageSelected(this)

            if (translationEnabled && subToggleEnabled && languageSelected) {
                val languageCode = AppPreferences.getUnifiedTranslationLanguageCode(this@NewsLoader)
                // An empty or null language code is treated as "no translation" and shows the
                // original title.
                if (languageCode != null && languageCode.isNotEmpty()) {
                    translationManager.enableTranslation(languageCode)
                    // Translation is asynchronous. The title view is set only when onSuccess
                    // fires, so until then it shows whatever the layout had.
                    TranslationUtils.translateText(Utils.removeHtmlTags(postTitle), this@NewsLoader, object : TranslationUtils.TextTranslationCallback {
                        override fun onSuccess(translatedText: String) {
                            try {
                                binding.postTitle.text = translatedText
                                // The text size is the saved seek bar progress plus 6, in sp. For
                                // example, a stored progress of 14 gives a 20sp title; every
                                // branch below applies the same formula.
                                val seekProgress = AppPreferences.getNewsLoaderSeekBarProgress(this@NewsLoader) + 6
                                binding.postTitle.textSize = seekProgress.toFloat()
                            } catch (e: Exception) {
                                Log.e("NewsLoader", "Error in title translation success callback", e)
                                // Fallback to original title
                                binding.postTitle.text = Utils.removeHtmlTags(postTitle)
                                val seekProgress = AppPreferences.getNewsLoaderSeekBarProgress(this@NewsLoader) + 6
                                binding.postTitle.textSize = seekProgress.toFloat()
                            }
                        }
                    })
                } else {
                    Log.e("NewsLoader", "Language code is null or empty in onCreate")
                    // Fallback to original title
                    binding.postTitle.text = Utils.removeHtmlTags(postTitle)
                    val seekProgress = AppPreferences.getNewsLoaderSeekBarProgress(this@NewsLoader) + 6
                    binding.postTitle.textSize = seekProgress.toFloat()
                }
            } else {
                // Display original title if translation is disabled
                binding.postTitle.text = Utils.removeHtmlTags(postTitle)
                val seekProgress = AppPreferences.getNewsLoaderSeekBarProgress(this@NewsLoader) + 6
                binding.postTitle.textSize = seekProgress.toFloat()
            }
        } catch (e: Exception) {
            // Any exception thrown while reading preferences or starting translation lands here
            // and shows the untranslated title.
            Log.e("NewsLoader", "Error in onCreate title translation", e)
            // Fallback to original title
            binding.postTitle.text = Utils.removeHtmlTags(postTitle)
            val seekProgress = AppPreferences.getNewsLoaderSeekBarProgress(this@NewsLoader) + 6
            binding.postTitle.textSize = seekProgress.toFloat()
        }

        // With no source url parsed from the content, the domain label keeps its layout text and
        // the article button gets no click listener.
        if (postUrlToSave != null) {
            binding.tvSourceDomainName.text = getSourceDomainName(postUrlToSave!!)
            binding.btnReadFullArticle.setOnClickListener {

                // A custom tab is used only when the user is subscribed and Chrome is installed;
                // everyone else gets the in-app CompleteNews screen.
                if (isUserSubscribed && Utils.isChromeInstalled(packageManager)) {
                    // Handle open link in custom tab with translation support
                    val translationEnabled = AppPreferences.isMasterTranslationEnabled(this)
                    val languageSelected = AppPreferences.isUnifiedTranslationLanguageSelected(this)

                    // This check uses the master flag and the language selection, but not the
                    // unified toggle that the title translation also requires.
                    if (translationEnabled && languageSelected) {
                        val translatedUrl = Utils.getTranslateUrl(this, postUrlToSave)
                        customTabHelper.loadCustomTab(translatedUrl)
                    } else {
                        customTabHelper.loadCustomTab(postUrlToSave)
                    }
                } else {
                    // Not subscribed or Chrome missing, open the article in the app
                    if (postTitle != null) {
                        openCompleteNewsActivity(postTitle!!, postUrlToSave!!)
                    }
                }

            }
        }


        // The also{} stores the open count in thisActivityOpenCount as a side effect of building
        // the log message.
        Utils.infoLog(
                "OpenCount", "NewsLoader activity open count " +
                AppPreferences.getNewsLoaderOpenCount(this@NewsLoader).also { thisActivityOpenCount = it })

        // Load ads if user is not subscribed
        if (!isUserSubscribed) {
            // onCreate already runs on the main thread, so runOnUiThread runs this block
            // immediately rather than posting it.
            runOnUiThread {
                loadNativeAd()
                requestInterstitialAd(thisActivityOpenCount)
            }
        }


    }

    /**
     * Reads POST_POSITION from a private preferences file; the value is only stored in
     * postPositionClicked and logged.
     */
    private fun getPositionFromPreferences() {
        val preferences = getSharedPreferences("POST_POSITION_PREFERENCES", MODE_PRIVATE)
        postPositionClicked = preferences.getInt("POST_POSITION", 0)
        Log.d("AFN Post Position Clicked", "getPositionFromPreferences: $postPositionClicked")
    }

    private fun getUsersRecommendedNews() {
        // The observer is tied to this activity's lifecycle, so it stops delivering updates once
        // the activity is destroyed.
        commonViewModel.usersRecommendedNews.observe(this) { response ->
            when (response.status) {
                Resource.Status.SUCCESS -> {
                    response.data?.let {
                        // The list is cleared before refilling, so repeated SUCCESS emissions
                        // replace its contents instead of adding duplicates.
                        usersRecommendationsList.clear()
                        it.forEach { currentList ->


                            if (currentList.newsLiked != 0) {
                                usersRecommendationsList.add(currentList)
                            }
                        }
                        Log.d("AFN recommended list size", "getUsersRecommendedNews: ${usersRecommendationsList.size}")
                    }
                }

                // ERROR and LOADING leave the list as it was.
                Resource.Status.ERROR -> {}

                Resource.Status.LOADING -> {}
            }
        }
    }


    private fun getSourceDomainName(urlInput: String): String {
        var host: String
        val url = urlInput.lowercase(Locale.ROOT)
        if (url.isNotEmpty()) {
            if (url.startsWith("http") || url.startsWith("https")) {
                try {
                    host = URL(url).host
                    //find & remove www
                    if (host.startsWith("www")) {
                        host = host.substring(4)
                    }
                    return host
                } catch (ex: MalformedURLException) {
                    return url
                }
            } else if (url.startsWith("www")) {
                val str = url.substring(4)
                return str
            }
            return url
        } else {
            return ""
        }
    }


    /**
     * The !! throws if the layout has no backButton view. Setting an empty title before
     * setSupportActionBar keeps the toolbar from showing the activity label.
     */
    private fun setupToolbar() {
        val backButton = findViewById<ImageView>(R.id.backButton)!!
        backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.newsLoaderToolbar.title = ""
        setSupportActionBar(binding.newsLoaderToolbar)
    }

    /**
     * Without an extras bundle, postId stays 0 and the string fields stay null. The rendering
     * below still runs on that null content.
     */
    private fun getIntentExtras() {
        val intent: Intent = intent
        val bundle: Bundle? = intent.extras
        if (bundle != null) {
            postId = bundle.getInt("post_id", 0)
            // Bundle.getString with a default returns "" rather than null for a missing key, so
            // these !! never throw.
            postTitle = bundle.getString("post_title", "")!!
            postContent = bundle.getString("post_content", "")!!
            // The source url comes from the content, not from an extra; if getSourceUrl finds
            // nothing, Share, bookmark and like all work with its result as-is.
            postUrlToSave = Utils.getSourceUrl(postContent)
            postImageUrl = bundle.getString("post_image_url", "")

        }

        // Display content in a scrollable TextView
        linearLayout = findViewById(R.id.contentContainer)
        // Cleared before the async render below appends the new TextView.
        linearLayout?.removeAllViews()

        val typeface = ResourcesCompat.getFont(this, R.font.urbanist_regular)


        postContent?.let { Log.i("AFNHTMLString: ", it) }
        postImageUrl?.let { Log.i("AFNPostImageUrl: ", it) }


        // Convert the post HTML on a background thread, then translate or display it
        CoroutineScope(Dispatchers.Main).launch {
            val htmlString = withContext(Dispatchers.IO) {
                Utils.removeHtmlTags(postContent)
            }
            
            // Check if translation is enabled
            val translationEnabled = AppPreferences.isMasterTranslationEnabled(this@NewsLoader)
            val subToggleEnabled = AppPreferences.isUnifiedTranslationEnabled(this@NewsLoader)
            val languageSelected = AppPreferences.isUnifiedTranslationLanguageSelected(this@NewsLoader)

            val languageCode = AppPreferences.getUnifiedTranslationLanguageCode(this@NewsLoader)

            Log.d("NewsLoader", "Master Translation - Enabled: $translationEnabled, Unified Translation - Enabled: $subToggleEnabled, Language Selected: $languageSelected, Language Code: $languageCode")

            // The same three-flag rule as the title in onCreate; if any flag is false, the
            // stripped text is shown as-is.
            if (translationEnabled && subToggleEnabled && languageSelected) {
                try {
                    Log.d("NewsLoader", "Starting translation for content length: ${htmlString.length}")
                    translationManager.enableTranslation(languageCode)
                    
                    TranslationUtils.translateText(htmlString, this@NewsLoader, object : TranslationUtils.TextTranslationCallback {
                        override fun onSuccess(translatedText: String) {
                            try {
                                // The body appears only once translation succeeds. If rendering
                                // the translated text throws, the stripped original is shown
                                // instead.
                                displayContent(translatedText, typeface)
                            } catch (e: Exception) {
                                Log.e("NewsLoader", "Error in content translation success callback", e)
                                // Fallback to original content
                                displayContent(htmlString, typeface)
                            }
                        }
                    })
                } catch (e: Exception) {
                    Log.e("NewsLoader", "Error in content translation setup", e)
                    // Fallback to original content
                    displayContent(htmlString, typeface)
                }
            } else {
                Log.d("NewsLoader", "Translation not enabled (Master: $translationEnabled, Unified: $subToggleEnabled, Language: $languageSelected), displaying original content")
                displayContent(htmlString, typeface)
            }
        }

    }

    /**
     * Builds a fresh TextView with fixed 22sp text, the theme text colour and line spacing of 1.1
     * extra pixels times a 1.1 multiplier, then appends it to the container. Calling it twice
     * without clearing shows both texts.
     */
    private fun displayContent(content: String, typeface: Typeface?) {
        Log.i("AFNHTML TO String: ", content)
        val textView = TextView(this)
        textView.text = content
        textView.textSize = 22f
        textView.textAlignment = View.TEXT_ALIGNMENT_INHERIT
        textView.setTextColor(getColor(R.color.color_text))
        textView.setLineSpacing(1.1f, 1.1f)
        textView.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )
        textView.typeface = typeface
        linearLayout?.addView(textView)
    }


    /**
     * Called from onCreate and again from the bookmark action whenever the DAO is still null. A
     * failure leaves bookmarkDao null instead of crashing the screen.
     */
    private fun initBookmarksDatabase() {
        try {
            bookmarkDao = BookmarksDatabase.getInstance(this).bookmarksDao
        } catch (e: Exception) {
            Log.e("NewsLoader", "Error initializing bookmarks database: ${e.message}")
            // Fallback to null if database initialization fails
            bookmarkDao = null
        }
    }

    /**
     * Passes title and url under post_title and post_url, the extra keys CompleteNews is started
     * with here.
     */
    private fun openCompleteNewsActivity(title: String, url: String) {
        val intent = Intent(this@NewsLoader, CompleteNews::class.java).apply {
            putExtra("post_title", title)
            putExtra("post_url", url)
        }
        startActivity(intent)
    }

    /**
     * replace guarantees at most one related-posts fragment in the container.
     * commitAllowingStateLoss avoids an exception if this ever runs after state is saved.
     */
    private fun setupRelatedPostsFragment(postId: Int) {
        supportFragmentManager.beginTransaction()
                .replace(R.id.related_posts_container_newsloader, RelatedPostsFragment.newInstance(postId))
                .commitAllowingStateLoss()
    }

    /**
     * Does nothing when the container is already empty, so calling it twice is harmless.
     */
    private fun removeRelatedNewsFragment() {
        //  remove the fragment that already exists
        val fragmentToRemove = supportFragmentManager.findFragmentById(R.id.related_posts_container_newsloader)
        if (fragmentToRemove != null) {
            supportFragmentManager.beginTransaction()
                    .remove(fragmentToRemove)
                    .commit()
        }
    }

    /**
     * Each tap observes a new LiveData for the related post. On SUCCESS it overwrites the
     * current-post fields, re-renders the body, sets the title, updates the domain and menu icons,
     * records reading history and drops the related-posts fragment. postId and postImageUrl keep
     * the original post's values.
     */
    override fun onRelatedPostClick(relatedPost: RelatedPost) {
        commonViewModel.getRelatedPostContent(relatedPost.relatedPostId).observe(this@NewsLoader) { newsContent ->
            when (newsContent.status) {
                Resource.Status.SUCCESS -> {
                    newsContent.data?.let {
                        postContent = it.content.postContent
                        postTitle = relatedPost.relatedPostTitle

                        // The source url is re-derived from the new content, so bookmark, like and
                        // share now target the related post.
                        postUrlToSave = Utils.getSourceUrl(postContent)
                        linearLayout?.removeAllViews()
                        // The body is shown untranslated in this path; only the title goes through
                        // translation below.
                        displayContent(Utils.removeHtmlTags(postContent), ResourcesCompat.getFont(this@NewsLoader, R.font.urbanist_regular))
                        // Apply translation if enabled
                        try {
                                    // Unlike onCreate, this title translation checks only the
                                    // unified toggle and the language selection, not the master
                                    // flag.
                                    val translationEnabled = AppPreferences.isUnifiedTranslationEnabled(this@NewsLoader)
                                   
                                    val languageSelected = AppPreferences.isUnifiedTranslationLanguageSelected(this@NewsLoader)
                                    
                                    if (translationEnabled && languageSelected) {
                                        val languageCode = AppPreferences.getUnifiedTranslationLanguageCode(this@NewsLoader)
                                        if (languageCode != null && languageCode.isNotEmpty()) {
                                            translationManager.enableTranslation(languageCode)
                                            TranslationUtils.translateText(relatedPost.relatedPostTitle, this@NewsLoader, object : TranslationUtils.TextTranslationCallback {
                                                override fun onSuccess(translatedText: String) {
                                                    binding.postTitle.text = translatedText
                                                }
                                            })
                                        } else {
                                            Log.e("NewsLoader", "Language code is null or empty in related post translation")
                                            binding.postTitle.text = relatedPost.relatedPostTitle
                                        }
                                    } else {
                                        binding.postTitle.text = relatedPost.relatedPostTitle
                                    }
                                } catch (e: Exception) {
                                    Log.e("NewsLoader", "Error in related post title translation", e)
                                    // Fallback to original title
                                    binding.postTitle.text = relatedPost.relatedPostTitle
                                }

                        // A null url becomes "", which getSourceDomainName turns into an empty
                        // label.
                        binding.tvSourceDomainName.text = getSourceDomainName(postUrlToSave ?: "")
                        // Scrolls back to the top so the new post starts at its heading.
                        binding.nestedScrollViewNewsLoader.scrollTo(0, 0)

                        // Check bookmark status with null safety
                        val currentNewsBookmarkedStatus = bookmarkDao?.getBookmark(postUrlToSave) ?: 0
                        val currentNewsLikedStatus = databaseViewModel.isNewsLiked(postUrlToSave)
                        val currentNewsDislikedStatus = databaseViewModel.isNewsDisliked(postUrlToSave)
                        
                        if (currentNewsBookmarkedStatus == 1) {
                            bookmarkItem?.setIcon(R.drawable.menu_ic_remove_bookmark)
                            bookmarkItem?.setTitle(R.string.title_add_bookmark)
                        } else {
                            bookmarkItem?.setIcon(R.drawable.menu_ic_add_bookmark)
                            bookmarkItem?.setTitle(R.string.title_add_bookmark)
                        }
                        // The icon and title are refreshed from stored state because the menu
                        // still reflects the previous post.
                        if (currentNewsLikedStatus == 1) {
                            likeItem?.setIcon(R.drawable.ic_thumb_filled)
                            likeItem?.title = "Liked"
                        } else {
                            likeItem?.setIcon(R.drawable.ic_thumb_unfilled)
                            likeItem?.title = "Like"
                        }
                        if (currentNewsDislikedStatus == 1) {
                            dislikeItem?.setIcon(R.drawable.baseline_thumb_down_24)
                            dislikeItem?.title = "Disliked"
                        } else {
                            dislikeItem?.setIcon(R.drawable.baseline_thumb_down_off_alt_24)
                            dislikeItem?.title = "Dislike"
                        }

                        //save this news to reading history database
                        val newsHist = ReadingHistory(relatedPost.relatedPostId, postTitle, postUrlToSave)
                        databaseViewModel.addReadingHistory(newsHist)

                        //  remove the fragment that already exists
                        removeRelatedNewsFragment()
                    }
                }

                // Failures are only logged; the screen keeps showing the previous post.
                Resource.Status.ERROR -> {
                    Utils.infoLog("postContent", newsContent.message)
                }

                Resource.Status.LOADING -> {}
            }
        }
    }





    /**
     * Mirrors the WebViewClient method of the same name, but it is a plain method on the activity.
     * Links go to a custom tab, translated when the translation preference is on and
     * Utils.getTranslateUrl returns a url, or unchanged when it returns null. Without Chrome it
     * opens CompleteNews for the current post rather than for the tapped link.
     */
    fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        if (Utils.isChromeInstalled(packageManager)) {
            val translate = AppPreferences.isTranslationOn(this)
            if (translate) {
                // Handle open link in custom tab
                val translateUrl = Utils.getTranslateUrl(this, url)
                if (translateUrl != null) {
                    customTabHelper.loadCustomTab(translateUrl)
                } else {
                    // Handle url not supported for translation
                    customTabHelper.loadCustomTab(url)
                }
            } else {
                // Handle google translate service is off from app settings
                customTabHelper.loadCustomTab(url)
            }
        } else {
            // Handle install google chrome
            if (postTitle != null && postUrlToSave != null) {
                openCompleteNewsActivity(postTitle!!, postUrlToSave!!)
            }
        }
        // Returns true in every branch, meaning the link is always handled here rather than loaded
        // in place.
        return true
    }





    // AdMob handling methods
    private fun loadNativeAd() {
        // Use only the large native ad container
        val largeNativeAdContainer = findViewById<LinearLayout>(R.id.news_end_native_ad_container)!!
        
        
        // The ad unit id comes from string resources.
        val adUnitId = getString(R.string.admob_native_news_end)

        // Build the ad unit config
        val adLoader = AdLoader.Builder(this, adUnitId)
            .forUnifiedNativeAd { nativeAd ->
                try {
                    // Inflate the AdMob native ad layout
                    val adMobView = layoutInflater.inflate(R.layout.admob_native_large, null) as NativeAdView
                    // The view must be populated before it is attached; populateNativeAdView also
                    // registers the ad with the view.
                    populateNativeAdView(nativeAd, adMobView)

                    // Clears any earlier ad so the container holds exactly one ad view.
                    largeNativeAdContainer.removeAllViews()
                    largeNativeAdContainer.addView(adMobView)
                    largeNativeAdContainer.visibility = View.VISIBLE

                        // destroy only if activity is really destroyed
                        if (isDestroyed) {
                            // The ad can arrive after the user has left; if the activity is
                            // already destroyed, the ad is released immediately.
                            nativeAd.destroy()
                        }

                    
                } catch (e: Exception) {
                    // An inflation or population error hides the container instead of leaving an
                    // empty slot.
                    Log.e("AFNAdmobNative", "Error inflating AdMob native ad: ${e.message}")
                        largeNativeAdContainer.visibility = View.GONE


                }
            }
            .withAdListener(object : AdListener() {
                // This overload receives a numeric error code. The hide is posted to the main
                // thread because it changes view visibility.
                override fun onAdFailedToLoad(error: Int) {
                    super.onAdFailedToLoad(error)
                    Log.e("AFNAdmobNative", "Native ad failed to load: $error")
                    runOnUiThread {
                        largeNativeAdContainer.visibility = View.GONE
                    }

                }
                
                override fun onAdImpression() {
                    super.onAdImpression()
                    Log.i("AFNAdmobNative", "Native ad impression logged")
                }
                
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    Log.i("AFNAdmobNative", "Native ad loaded")
                }
                
                override fun onAdOpened() {
                    super.onAdOpened()
                    Log.i("AFNAdmobNative", "Native ad opened")
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    Log.i("AFNAdmobNative", "Native ad closed")
                }
            })
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setVideoOptions(VideoOptions.Builder().setStartMuted(true).build())
                    .build()
            )
            .build()

            // Make the request
            adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Registers each asset view with the NativeAdView first, then fills them. A null body, call to
     * action, price, store or advertiser is hidden with INVISIBLE, which keeps its layout space so
     * the other views do not shift.
     */
    private fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        // Set the MediaView
        adView.mediaView = adView.findViewById(R.id.ad_media)

        // Set the headline view
        adView.headlineView = adView.findViewById(R.id.ad_headline)

        // Set the body view
        adView.bodyView = adView.findViewById(R.id.ad_body)

        // Set the call-to-action view
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)

        // Set the price view
        adView.priceView = adView.findViewById(R.id.ad_price)

        // Set the store view
        adView.storeView = adView.findViewById(R.id.ad_store)

        // Set the advertiser view
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

        (adView.headlineView as? TextView)?.text = nativeAd.headline

        // Set the MediaView content
        adView.mediaView?.setMediaContent(nativeAd.mediaContent)

        // Check and set body
        if (nativeAd.body == null) {
            adView.bodyView?.visibility = View.INVISIBLE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as? TextView)?.text = nativeAd.body
        }

        // Check and set call to action
        if (nativeAd.callToAction == null) {
            adView.callToActionView?.visibility = View.INVISIBLE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as? Button)?.text = nativeAd.callToAction
        }

        // Check and set price
        if (nativeAd.price == null) {
            adView.priceView?.visibility = View.INVISIBLE
        } else {
            adView.priceView?.visibility = View.VISIBLE
            (adView.priceView as? TextView)?.text = nativeAd.price
        }

        // Check and set store
        if (nativeAd.store == null) {
            adView.storeView?.visibility = View.INVISIBLE
        } else {
            adView.storeView?.visibility = View.VISIBLE
            (adView.storeView as? TextView)?.text = nativeAd.store
        }

        // Check and set advertiser
        if (nativeAd.advertiser == null) {
            adView.advertiserView?.visibility = View.INVISIBLE
        } else {
            adView.advertiserView?.visibility = View.VISIBLE
            (adView.advertiserView as? TextView)?.text = nativeAd.advertiser
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your native ad view
        // with the native ad assets
        adView.setNativeAd(nativeAd)

        // Get the video controller for the ad
        val vc = nativeAd.mediaContent?.videoController
        // An empty callback object is set only when the media actually has video.
        if (nativeAd.mediaContent?.hasVideoContent() == true) {
            vc?.videoLifecycleCallbacks = object : VideoController.VideoLifecycleCallbacks() {}
        }
    }

    private fun requestInterstitialAd(activityOpenCount: Int) {
        Utils.infoLog("NewsLoader", "Interstitial ad loading removed")
    }
    
    /**
     * The transparent window background lets the dialog layout's own shape show. The second button
     * is relabelled "Cancel" and only dismisses; the upgrade button starts AppSubscriptionActivity
     * and leaves the dialog open.
     */
    private fun  showUpgradeToPremiumDialog(){
        val dialog = Dialog(this@NewsLoader)
        dialog.setContentView(R.layout.dialog_upgrade_to_premium)

        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog.show()

        // Views are looked up on the dialog after setContentView; the !! throw if
        // dialog_upgrade_to_premium lacks any of them.
        val upgradeBtn = dialog.findViewById<LinearLayout>(R.id.btnTryForFree)!!
        val watchAdButton = dialog.findViewById<TextView>(R.id.btnWatchAdAndProceed)!!
        val imgClose = dialog.findViewById<ImageView>(R.id.imgClose)!!
        watchAdButton.text = "Cancel"


        upgradeBtn.setOnClickListener {
            val Intent = Intent(this@NewsLoader, AppSubscriptionActivity::class.java)
            startActivity(Intent)
        }

        watchAdButton.setOnClickListener {
            dialog.dismiss()
        }
        imgClose.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Both are shut down in onDestroy: the executor stops accepting work and the handler drops
     * every pending callback.
     */
    private val executor: ExecutorService = Executors.newCachedThreadPool()
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Releases resources before super.onDestroy. The isInitialized check avoids an exception on
     * the lateinit translationManager if onCreate ended before assigning it.
     */
    override fun onDestroy() {
        // Clean up resources
        try {
            executor.shutdown()
            handler.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
        linearLayout?.removeAllViews()
        
        // Clean up translation manager
        if (::translationManager.isInitialized) {
            translationManager.cleanup()
        }
        
        super.onDestroy() // Always call super.onDestroy()

    }


    /**
     * Captures the three menu items for later updates. It then sets the bookmark icon from a
     * synchronous DAO lookup and sets like/dislike icons and titles from the view model, where a
     * result of 1 means marked.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_newsloader, menu)
        bookmarkItem = menu.findItem(R.id.action_newsloader_bookmark)
        likeItem = menu.findItem(R.id.action_newsloader_like)
        dislikeItem = menu.findItem(R.id.action_newsloader_dislike)

        // Set bookmark icon with null safety
        val menuBookmark = bookmarkDao?.let { dao ->
            try {
                val currentNewsBookmarkedStatus = dao.getBookmark(postUrlToSave)
                if (currentNewsBookmarkedStatus == 1) {
                    bookmarkItem?.setIcon(R.drawable.menu_ic_remove_bookmark)
                } else {
                    bookmarkItem?.setIcon(R.drawable.menu_ic_add_bookmark)
                }
                // Both branches of the lambda yield true, so menuBookmark is null only when
                // bookmarkDao itself is null.
                true
            } catch (e: Exception) {
                Log.e("NewsLoader", "Error checking bookmark status: ${e.message}")
                bookmarkItem?.setIcon(R.drawable.menu_ic_add_bookmark)
                true
            }
        }
        // Covers the null-DAO case by showing the "add bookmark" icon.
        if (menuBookmark == null) {
            bookmarkItem?.setIcon(R.drawable.menu_ic_add_bookmark)
        }

        // set like and dislike icons
        val newsLiked: Int = databaseViewModel.isNewsLiked(postUrlToSave)
        val newsDisliked: Int = databaseViewModel.isNewsDisliked(postUrlToSave)
        if (newsLiked == 1) {
            likeItem?.setIcon(R.drawable.ic_thumb_filled)
            likeItem?.title = "Liked"
        } else {
            likeItem?.setIcon(R.drawable.ic_thumb_unfilled)
            likeItem?.title = "Like"
        }
        if (newsDisliked == 1) {
            dislikeItem?.setIcon(R.drawable.baseline_thumb_down_24)
            dislikeItem?.title = "Disliked"
        } else {
            dislikeItem?.setIcon(R.drawable.baseline_thumb_down_off_alt_24)
            dislikeItem?.title = "Dislike"
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
            // Bookmarking toggles. A lookup result of 1 deletes by url; anything else inserts a
            // Bookmark of the current title and url. Nothing happens when the post has no source
            // url.
            R.id.action_newsloader_bookmark -> {
                if (postUrlToSave != null) {
                    bookmarkDao?.let { dao ->
                        try {
                            if (dao.getBookmark(postUrlToSave) == 1) {
                                databaseViewModel.deleteBookmarkByURl(postUrlToSave!!)
                                bookmarkItem?.setIcon(R.drawable.menu_ic_add_bookmark)
                                Utils.showToast(this, "Bookmark removed")
                            } else {
                                val newBookmark = Bookmark(postTitle, postUrlToSave)
                                databaseViewModel.addBookmark(newBookmark)
                                bookmarkItem?.setIcon(R.drawable.menu_ic_remove_bookmark)
                                Utils.showToast(this, "Bookmarked")
                            }
                        } catch (e: Exception) {
                            Log.e("NewsLoader", "Error handling bookmark action: ${e.message}")
                            Utils.showToast(this, "Error handling bookmark")
                        }
                    } ?: run {
                        // If bookmarkDao is null, try to initialize it again
                        initBookmarksDatabase()
                        Utils.showToast(this, "Please try again")
                    }
                }
            }
            // The icon is first set from the stored state, then likeNews toggles that state and
            // updates the icons again.
            R.id.action_newsloader_like -> {
                val isNewsLiked: Int = databaseViewModel.isNewsLiked(postUrlToSave)
                if (isNewsLiked == 1) {
                    likeItem?.setIcon(R.drawable.ic_thumb_filled)
                    likeItem?.title = "Liked"
                } else {
                    likeItem?.setIcon(R.drawable.ic_thumb_unfilled)
                    likeItem?.title = "Like"
                }

                likeNews()


            }
            R.id.action_newsloader_dislike -> {
                val isNewsDisliked: Int = databaseViewModel.isNewsDisliked(postUrlToSave)
                if (isNewsDisliked == 1) {
                    dislikeItem?.setIcon(R.drawable.baseline_thumb_down_24)
                    dislikeItem?.title = "Disliked"
                } else {
                    dislikeItem?.setIcon(R.drawable.baseline_thumb_down_off_alt_24)
                    dislikeItem?.title = "Dislike"
                }
                dislikeNews()
            }
            // Shares only the source url as plain text through a chooser; an exception while
            // starting the chooser is only logged.
            R.id.action_newsloader_share -> {
                try {
                    val share = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, postUrlToSave)
                    }
                    startActivity(Intent.createChooser(share, "Share On:"))
                } catch (e: java.lang.Exception) {
                    Utils.errorLog("shareNews", "Share news error: " + e.message)
                }
            }
            R.id.action_newsloader_download -> {
                // Check if user is subscribed before allowing download
                if (!isUserSubscribed) {
                    // Show upgrade to premium dialog
                    showUpgradeToPremiumDialog()
                    return true
                }
                
                // Save the content in the database for offline reading
                val downloadedNews = DownloadedNews(postTitle, postUrlToSave, postContent)
                databaseViewModel.addDownloadedNews(downloadedNews)
                Utils.showToast(this, "News now available offline")
            }
            else -> return super.onOptionsItemSelected(item)
        }
        // Every item handled by the when block reports the click as consumed.
        return true
    }


    /**
     * Three cases. An existing dislike is removed and the coroutine stops. Otherwise an existing
     * like is removed and execution continues to add a dislike. Otherwise a dislike is simply
     * added. For example, disliking a liked post shows "Removed from Likes" and then "Added to
     * Dislikes".
     */
    private fun dislikeNews() {
        lifecycleScope.launch {
            val menuItemLike = binding.newsLoaderToolbar.menu.findItem(R.id.action_newsloader_like)
            val menuItemDislike = binding.newsLoaderToolbar.menu.findItem(R.id.action_newsloader_dislike)

            // The status lookups run on the main dispatcher of lifecycleScope; only the writes are
            // moved to IO.
            if (databaseViewModel.isNewsDisliked(postUrlToSave) == 1) {
                menuItemDislike?.setIcon(R.drawable.baseline_thumb_down_off_alt_24)
                menuItemDislike?.title = "Dislike"
                Toast.makeText(this@NewsLoader, "Removed from Dislikes", Toast.LENGTH_SHORT).show()
                withContext(Dispatchers.IO) {
                    databaseViewModel.deleteDislikedNews(postUrlToSave)
                }
                // Without this return, removing a dislike would fall through and add it back.
                return@launch
            } else if (databaseViewModel.isNewsLiked(postUrlToSave) == 1) {
                menuItemLike?.setIcon(R.drawable.ic_thumb_unfilled)
                menuItemLike?.title = "Like"
                Toast.makeText(this@NewsLoader, "Removed from Likes", Toast.LENGTH_SHORT).show()
                withContext(Dispatchers.IO) {
                    databaseViewModel.deleteLikedNews(postUrlToSave)
                }
            }
            // Main part: Handle dislike functionality
            menuItemDislike?.setIcon(R.drawable.baseline_thumb_down_24)
            menuItemDislike?.title = "Disliked"
            Toast.makeText(this@NewsLoader, "Added to Dislikes", Toast.LENGTH_SHORT).show()
            withContext(Dispatchers.IO) {
                // The dislike record stores title, url and a true flag.
                databaseViewModel.insertDislikedNews(com.wellalix.sciencenews.databases.entities.DislikedNews(postTitle, postUrlToSave, true))
            }
        }
    }


    /**
     * Logs the analytics event on every tap, whether liking or unliking. An existing like is
     * removed locally at once. A new like updates the icon and toast immediately but is written to
     * the local database only after the server request succeeds.
     */
    private fun likeNews() {
        lifecycleScope.launch {



            val bundle = Bundle().apply {
                putInt("clicked", 1)
            }

            mFirebaseAnalytics.logEvent("like_btn_recommended_news", bundle)

            val menuItemLike = binding.newsLoaderToolbar.menu.findItem(R.id.action_newsloader_like)
            val menuItemDislike = binding.newsLoaderToolbar.menu.findItem(R.id.action_newsloader_dislike)

            if (databaseViewModel.isNewsLiked(postUrlToSave) == 1) {
                menuItemLike?.setIcon(R.drawable.ic_thumb_unfilled)
                menuItemLike?.title = "Like"
                Toast.makeText(this@NewsLoader, "Removed from Likes", Toast.LENGTH_SHORT).show()
                withContext(Dispatchers.IO) {
                    databaseViewModel.deleteLikedNews(postUrlToSave)
                }
            } else {
                // Main part: Handle like functionality
                menuItemLike?.setIcon(R.drawable.ic_thumb_filled)
                menuItemLike?.title = "Liked"
                Toast.makeText(this@NewsLoader, "Added to Likes", Toast.LENGTH_SHORT).show()
                // The first argument re-reads the liked status, which in this branch is not 1.
                val insertLikedNewsOnServer = commonViewModel.insertLikedNewsOnServer(
                        databaseViewModel.isNewsLiked(postUrlToSave),
                        postTitle,
                        postImageUrl, postUrlToSave
                )


                // observe the response of insertLikedNews web request
                insertLikedNewsOnServer.observe(this@NewsLoader) { likedNewsResponse ->
                    when (likedNewsResponse.status) {
                        Resource.Status.SUCCESS -> {
                            // The database work on success runs in a new coroutine in
                            // lifecycleScope, since the observer lambda is not a suspend context.
                            lifecycleScope.launch {
                                // A liked news can no longer stay disliked
                                if (databaseViewModel.isNewsDisliked(postUrlToSave) == 1) {
                                    menuItemDislike?.setIcon(R.drawable.baseline_thumb_down_off_alt_24)
                                    menuItemDislike?.title = "Dislike"
                                    databaseViewModel.deleteDislikedNews(postUrlToSave)
                                }
                                databaseViewModel.insertLikedNews(com.wellalix.sciencenews.databases.entities.LikedNews(postTitle, postUrlToSave, true))
                            }
                        }

                        Resource.Status.ERROR -> {
                            // On failure, no local like is written, but the icon keeps the "Liked"
                            // state set above.
                            Toast.makeText(this@NewsLoader, likedNewsResponse.message, Toast.LENGTH_SHORT).show()
                        }

                        Resource.Status.LOADING -> {}
                    }
                }
            }



        }
    }

    fun onPageFinished(view: WebView, url: String) {
    }

    /**
     * Routes links the same way as shouldOverrideUrlLoading above, except that a custom tab also
     * requires an active subscription. Otherwise it opens CompleteNews for the current post, and
     * it always returns true.
     */
    private inner class MyWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (isUserSubscribed && Utils.isChromeInstalled(packageManager)) {
                val translate = AppPreferences.isTranslationOn(this@NewsLoader)
                if (translate) {
                    // Handle open link in custom tab
                    val translateUrl = Utils.getTranslateUrl(this@NewsLoader, url)
                    if (translateUrl != null) {
                        customTabHelper.loadCustomTab(translateUrl)
                    } else {
                        // Handle url not supported for translation
                        customTabHelper.loadCustomTab(url)
                    }
                } else {
                    // Handle google translate service is off from app settings
                    customTabHelper.loadCustomTab(url)
                }
            } else {
                // Handle install google chrome
                if (postUrlToSave != null && postTitle != null) openCompleteNewsActivity(postTitle!!, postUrlToSave!!)
            }

            return true
        }
    }


}
