/*
 * Shows a full-screen interstitial ad whose close control unlocks only after a delay. launch
 * builds an intent carrying the ad response and a numeric identifier, and onCreate reads them
 * back, restores whether closing was already allowed, applies any requested orientation and
 * renders the ad into the layout's frame. Clicks and dismissals go out as broadcasts keyed by the
 * identifier, which InterstitialBroadcastReceiver turns into callbacks. The resume, pause and
 * destroy lifecycle callbacks are forwarded to the renderer.
 */
package com.zenvovel.ads.interstitial

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import com.zenvovel.ads.AdError
import com.zenvovel.ads.AdEvent
import com.zenvovel.ads.AdResponse
import com.zenvovel.ads.R
import com.zenvovel.ads.device.DeviceOrientation
import com.zenvovel.ads.extensions.setEnabledState
import com.zenvovel.ads.extensions.startActivitySafely
import com.zenvovel.ads.renderers.base.listeners.AdRendererListener
import com.zenvovel.ads.renderers.AdRendererView
import com.zenvovel.ads.utils.ActionBroadcastReceiver
import java.util.concurrent.TimeUnit

internal class InterstitialActivity : Activity() {

    companion object {

        private val defaultDelayMillis = TimeUnit.SECONDS.toMillis(3)

        fun createIntent(context: Context, response: AdResponse, identifier: Long): Intent {
            return Intent(context, InterstitialActivity::class.java)
                .putExtra("adResponse", response)
                .putExtra("identifier", identifier)
        }

        /**
         * Returns the result of startActivitySafely, so callers learn whether the activity was
         * started.
         */
        fun launch(context: Context, response: AdResponse, identifier: Long): Boolean {
            val intent = createIntent(context, response, identifier)
            return intent.startActivitySafely(context)
        }

    }

    private lateinit var adResponse: AdResponse

    private var adRenderer: AdRendererView? = null
    private var canClose = false
    /**
     * Stays at -1 when the intent has no identifier, and broadcasts then carry -1.
     */
    private var identifier = 0L

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    private val adFrame: ViewGroup? get() = findViewById(R.id.adFrame)
    private val buttonClose: Button? get() = findViewById(R.id.buttonClose)

    /**
     * Uses the response's closeDelay when it is set and otherwise falls back to 3000 ms.
     */
    private val delayMillis get() = adResponse.closeDelay ?: defaultDelayMillis

    /**
     * Runs once on the main thread after delayMillis and sets canClose, which unlocks both the
     * close button and back navigation.
     */
    private val closeRunnable = Runnable {
        canClose = true
        buttonClose?.setEnabledState(true)
    }

    private val listener = object : AdRendererListener {

        override fun onAdClicked(view: View) {
            ActionBroadcastReceiver.sendAction(view.context, identifier, "click")
        }

        override fun onAdEvent(event: AdEvent) {
            when (event) {
                // Only CLOSE is acted on, and every other event is ignored.
                AdEvent.CLOSE -> dismiss()
                else -> {}
            }
        }

        override fun onAdRenderFailed(error: AdError) { }

        override fun onAdRendered(view: View) { }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without an ad response the activity finishes at once and skips the rest of setup.
        adResponse = intent.getParcelableExtra("adResponse") ?: return run {
            finish()
        }

        identifier = intent.getLongExtra("identifier", -1L)

        // Restoring canClose after recreation keeps a close button that was already unlocked from
        // being locked again.
        if (savedInstanceState != null) {
            canClose = savedInstanceState.getBoolean("canClose", false)
        }

        adResponse.orientation?.let {
            DeviceOrientation.requestOrientation(this, it)
        }

        setContentView(R.layout.zenvovel_activity_interstitial)

        showAd()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("canClose", canClose)
    }

    @TargetApi(16)
    override fun onResume() {
        super.onResume()

        val baseFlags = View.SYSTEM_UI_FLAG_LOW_PROFILE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION

        // IMMERSIVE_STICKY is available only from KitKat on, so older versions get just the base
        // flags.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            baseFlags or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        } else baseFlags

        // Set on every resume so that fullscreen mode is reapplied each time the activity returns
        // to the foreground.
        window?.decorView?.systemUiVisibility = flags

        adRenderer?.resume()
    }

    override fun onPause() {
        super.onPause()
        adRenderer?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        adRenderer?.destroy()
        // Dropping the pending runnable keeps it from touching the button after destruction.
        mainHandler.removeCallbacks(closeRunnable)
    }

    override fun onBackPressed() {
        // Back presses do nothing until the close delay has passed.
        if (canClose) dismiss()
    }

    private fun createRenderer(): AdRendererView {
        return AdRendererView(this).apply {
            setListener(listener)
            renderAd(adResponse)
        }
    }

    private fun dismiss() {
        finish()
        // The dismiss broadcast is sent on every path: the close button, a back press and the
        // renderer's CLOSE event.
        ActionBroadcastReceiver.sendAction(this, identifier, "dismiss")
    }

    private fun showAd() {
        val renderer = createRenderer()

        adFrame?.addView(renderer, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        ))

        adRenderer = renderer

        buttonClose?.apply {
            // Hidden while closing is locked; closeRunnable later calls setEnabledState on it.
            visibility = if (canClose) View.VISIBLE else View.GONE
            setOnClickListener {
                dismiss()
            }
        }

        // When canClose was restored as true, no new delay is scheduled.
        if (!canClose) {
            mainHandler.postDelayed(closeRunnable, delayMillis)
        }
    }

}
