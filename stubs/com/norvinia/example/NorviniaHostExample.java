// Stand-in for a host app of the player SDK (com.norvinia), as a short example: its start runs the SDK's startup
// initializer as androidx.startup would, then it calls NorviniaPlayer's public API as a host app does and prints what
// comes back; its activity embeds the mini player. Answers come from the SDK's server (the setting norvinia.server)
// on other threads, so each step waits through the given Await before the next.
package com.norvinia.example;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.startup.AppInitializer;

import com.norvinia.norvinia_player.ContextInitializer;
import com.norvinia.norvinia_player.MiniPlayer;
import com.norvinia.norvinia_player.NorviniaPlayer;
import com.norvinia.norvinia_player.models.PlayerState;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

public class NorviniaHostExample {

    /** How the host waits for an answer (a device's main loop; a test's looper). */
    public interface Await {
        void until(String what, BooleanSupplier done);
    }

    /** The host's screen: the mini player embedded in it. */
    public static class HostActivity extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(View.generateViewId());
            setContentView(container);
            getSupportFragmentManager().beginTransaction().add(container.getId(), MiniPlayer.Companion.instance()).commitNow();
        }
    }

    /** The app's start: androidx.startup runs the SDK's initializer before any screen of the app. */
    public static void start(Context context) {
        AppInitializer.getInstance(context).initializeComponent(ContextInitializer.class);
    }

    public static void run(HostActivity host, String applicationKey, String experienceId, PrintStream out, Await await) {

        NorviniaPlayer.ErrorListener errors = error -> out.println("error: " + error);
        NorviniaPlayer.addErrorListener(errors);
        init(out, await, "init(" + applicationKey + ", no-such-experience)",
                listener -> NorviniaPlayer.init(applicationKey, "no-such-experience", listener));
        init(out, await, "init(Configuration(" + applicationKey + ", NorviniaPlaylist 102))",
                listener -> NorviniaPlayer.init(new NorviniaPlayer.Configuration(applicationKey,
                        new NorviniaPlayer.Configuration.Action.NorviniaPlaylist("102")), listener));
        init(out, await, "init(" + applicationKey + ", " + experienceId + ")",
                listener -> NorviniaPlayer.init(applicationKey, experienceId, listener));
        NorviniaPlayer.removeErrorListener(errors);
        out.println("getExperience: " + NorviniaPlayer.getExperience().getDetails().getName());

        NorviniaPlayer.play();
        NorviniaPlayer.pause();
        out.println("showPlayer: " + NorviniaPlayer.showPlayer());
        out.println("showFullPlayer: " + NorviniaPlayer.showFullPlayer(host));
        out.println("showPlaylistView: " + NorviniaPlayer.showPlaylistView(host,
                new NorviniaPlayer.PlaylistViewConfiguration(true, "Playlists", false,
                        NorviniaPlayer.PlaylistViewConfiguration.SectionType.Grid, true)));
        NorviniaPlayer.loadPlaylist("a rocket to the moon".getBytes(StandardCharsets.UTF_8));
        NorviniaPlayer.filterListenedBursts(true);
        NorviniaPlayer.setAllowOfflinePlayback(false);
        NorviniaPlayer.setAllowDisplayPlaybackNotification(true);
        out.println("allowOfflinePlayback: " + NorviniaPlayer.getAllowOfflinePlayback()
                + ", allowDisplayPlaybackNotification: " + NorviniaPlayer.getAllowDisplayPlaybackNotification());

        NorviniaPlayer.INSTANCE.setPlayerState(PlayerState.Expanded);
        NorviniaPlayer.INSTANCE.setPlayerPosition(40, 300);
        out.println("playerStatus: " + NorviniaPlayer.INSTANCE.getPlayerStatus());
    }

    private interface Init {
        void call(NorviniaPlayer.InitFinishListener listener);
    }

    private static void init(PrintStream out, Await await, String what, Init init) {
        AtomicReference<Boolean> finished = new AtomicReference<>();
        init.call(finished::set);
        await.until(what, () -> finished.get() != null);
        out.println(what + ": " + finished.get());
    }
}
