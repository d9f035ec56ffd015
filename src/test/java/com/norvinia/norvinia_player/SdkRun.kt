/*
 * Test setup shared by the SDK's tests and the host example test. It starts a StubServer and
 * points the SDK's server property at it, runs the startup initializer, creates MusicService and
 * waits for the media session to connect; start also calls NorviniaPlayer.init and waits for
 * success. The order matters: the server and the binding come first, ContextInitializer then
 * builds the dependency graph, and bindMusicService reads that graph. stop undoes all of it,
 * resetting NorviniaPlayer's static fields by reflection, while waitUntil drives Robolectric's
 * main looper as background threads answer.
 */
package com.norvinia.norvinia_player

import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.Looper
import androidx.media.MediaBrowserServiceCompat
import com.norvinia.media.MusicService
import com.norvinia.media.session_connection.MediaSessionConnection
import java.time.Duration
import kotlinx.coroutines.flow.MutableStateFlow
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import sdk.core.common.injection.InjectorRegistry
import sdk.core.data.network.NetworkModule
import sdk.core.playback.PlaybackModule
import server.StubServer

/**
 * The SDK started as a host app starts it: the stub server behind the setting `norvinia.server`, androidx.startup's
 * [ContextInitializer] (which builds the Dagger graph and connects the media session to [MusicService], here bound
 * as Android would bind it), then [NorviniaPlayer.init] with the stub's application key and experience id.
 */
object SdkRun {
    /**
     * The key and experience id that the stub accepts; tests pass other values to get errors.
     */
    const val APPLICATION_KEY = "demo-app-key"
    const val EXPERIENCE_ID = "exp-radio"

    /**
     * Set by startServer; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var server: StubServer
        private set
    /**
     * Null until bindMusicService runs, and again after stop.
     */
    private var service: ServiceController<MusicService>? = null
    /**
     * Throws if it is read before bindMusicService.
     */
    val musicService: MusicService get() = service!!.get()
    /**
     * The service's binder, cached on the first call through the forwarding binder and cleared by
     * stop.
     */
    private var serviceBinder: IBinder? = null

    /** Starts the stub and the SDK; returns once the experience is loaded and its playlist prepared. [beforeInit] runs just before the init call. */
    @JvmStatic
    @JvmOverloads
    fun start(beforeInit: () -> Unit = {}): NorviniaPlayer {
        startSdk()
        beforeInit()
        // Null until the listener answers; then true or false.
        var finished: Boolean? = null
        NorviniaPlayer.init(APPLICATION_KEY, EXPERIENCE_ID, object : NorviniaPlayer.InitFinishListener {
            override fun onInitFinished(isSuccess: Boolean) {
                finished = isSuccess
            }
        })
        waitUntil("the experience loaded and its playlist prepared") { finished != null }
        // A failed init stops the test here with the key and experience id in the message, rather
        // than at a later timeout.
        check(finished == true) { "NorviniaPlayer.init($APPLICATION_KEY, $EXPERIENCE_ID) failed" }
        return NorviniaPlayer
    }

    /** The stub and the startup initializer only: the SDK as an app has it before its own init call. */
    @JvmStatic
    fun startSdk() {
        startServer()
        // ContextInitializer is created and run directly on the application, not through
        // androidx.startup.
        ContextInitializer().create(RuntimeEnvironment.getApplication())
        // Needs the graph from the line above, because bindMusicService reads NorviniaPlayer's
        // dependencies.
        bindMusicService()
    }

    /**
     * A new stub server with the SDK's setting pointed at it, and MusicService bindable: Robolectric hands a bound
     * service's binder to the connection as bindService is called, before the graph that the service is injected
     * from exists, so the binder given forwards to the service's own once [bindMusicService] has created it.
     */
    @JvmStatic
    fun startServer() {
        // The server's url() becomes the base that the SDK reads from the system property; it is
        // set before the graph is built.
        server = StubServer.start(0)
        System.setProperty(NetworkModule.SERVER_PROPERTY, server.url())
        val app = RuntimeEnvironment.getApplication()
        // Registered for the component name that the SDK binds, so bindService reaches this
        // forwarding binder.
        shadowOf(app).setComponentNameAndServiceForBindService(PlaybackModule.provideComponentName(app), object : Binder() {
            // Resolved on each call until the service exists; from then on its onBind answer for
            // the media browser interface is cached in serviceBinder, and before that every call
            // fails with an IllegalStateException.
            private val binder: IBinder
                get() = serviceBinder ?: service?.get()?.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))
                    ?.also { serviceBinder = it } ?: error("MusicService is not created yet")
            // In-process lookups get the service's own interface object.
            override fun queryLocalInterface(descriptor: String): IInterface? = binder.queryLocalInterface(descriptor)
            // Every other call is passed on to the service's binder as a transaction.
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int) = binder.transact(code, data, reply, flags)
        })
    }

    /** Creates MusicService as Android would once the startup initializer has run, and waits for the session to connect. */
    @JvmStatic
    fun bindMusicService() {
        // buildService followed by create runs the service's onCreate, after which the forwarding
        // binder can find it.
        service = Robolectric.buildService(MusicService::class.java)
        service!!.create()
        val connection = NorviniaPlayer.requireDependencies().mediaSessionConnection
        // The field is private, so it is read by reflection; the wait takes a non-null controller
        // as connected.
        val controller = MediaSessionConnection::class.java.getDeclaredField("mediaController").apply { isAccessible = true }
        waitUntil("the media session connected") { controller.get(connection) != null }
    }

    /** Stops the player's service and the stub, and forgets the SDK's state, as a new process would. */
    @JvmStatic
    fun stop() {
        // What the SDK has left for the main thread runs while its graph is still there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // The properties of a Kotlin object are backed by static fields, hence set(null, …); only
        // the named fields are reset and all others keep their values.
        NorviniaPlayer.javaClass.declaredFields.forEach { field ->
            field.isAccessible = true
            when (field.name) {
                "dependencies", "experience", "experienceId", "applicationKey", "requestToPlay" -> field.set(null, null)
                "playWhenReady", "isPlaybackPrepared" -> field.set(null, false)
                "allowOfflinePlayback", "allowDisplayPlaybackNotification" -> field.set(null, true)
                "stateMutableStateFlow" -> (field.get(null) as MutableStateFlow<NorviniaPlayer.State>).value = NorviniaPlayer.State.NotInitialized
                "errorListeners" -> (field.get(null) as MutableList<*>).clear()
            }
        }
        // Drops the registered injector together with the dependencies field reset above.
        InjectorRegistry.injector = null
        // The graph's one player would go on loading from the stopped server; a new process has none.
        service?.destroy()?.get()?.exoPlayer?.release()
        service = null
        // Cleared so that a later binding fetches the next service's binder instead of this one.
        serviceBinder = null
        // server is lateinit, so stop assumes that startServer has run.
        System.clearProperty(NetworkModule.SERVER_PROPERTY)
        server.stop()
    }

    /** Runs the main looper until the condition holds (the SDK's answers come from other threads). */
    @JvmStatic
    fun waitUntil(what: String, condition: () -> Boolean) {
        // 10 seconds of wall time.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            // Each round moves the looper clock 20 ms and runs what falls due before the check, so
            // at least one slice runs even if the condition already holds; the 5 ms sleep lets
            // background threads post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(5)
        }
        throw AssertionError("timed out waiting for $what")
    }
}
