/*
 * Drives NorviniaHostExample the way a host app would run it and checks its printed log. SdkRun
 * supplies the stub server, the service binding and the main-looper waits, while the example makes
 * its own startup and init calls. Every call's result is printed to a byte buffer, echoed to
 * standard output and searched for the expected lines, including a failed init with a wrong
 * experience id and the error it reports.
 */
package com.norvinia.example;

import static org.junit.Assert.assertTrue;

import com.norvinia.norvinia_player.SdkRun;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** Runs the host example (README: mvn -B test -Dtest=NorviniaHostExampleTest) against the stub and checks what came back. */
@RunWith(RobolectricTestRunner.class)
public class NorviniaHostExampleTest {

    @After
    public void stop() {
        // Resets the SDK's static state and stops the stub, so the next test starts as a new
        // process would.
        SdkRun.stop();
    }

    @Test
    public void theHostsCallsComeBack() {
        // startServer comes first so the server property and the service binding exist before the
        // example starts the SDK; bindMusicService comes after, because it reads NorviniaPlayer's
        // dependencies, which must already be built.
        SdkRun.startServer();
        NorviniaHostExample.start(RuntimeEnvironment.getApplication());
        SdkRun.bindMusicService();
        NorviniaHostExample.HostActivity host = Robolectric.buildActivity(NorviniaHostExample.HostActivity.class).setup().get();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The last argument is how the example waits: each wait is handed to SdkRun.waitUntil,
        // with the example's condition read through getAsBoolean, so the main looper advances
        // while the SDK's background work finishes.
        NorviniaHostExample.run(host, SdkRun.APPLICATION_KEY, SdkRun.EXPERIENCE_ID, new PrintStream(bytes, true),
                (what, done) -> SdkRun.waitUntil(what, done::getAsBoolean));
        String out = bytes.toString();
        // Echoed so that the example's log shows in the test output even when an assertion below
        // fails.
        System.out.print(out);

        assertTrue(out.contains("init(demo-app-key, no-such-experience): false"));
        assertTrue(out.contains("error: WrongExperienceId"));
        assertTrue(out.contains("init(Configuration(demo-app-key, NorviniaPlaylist 102)): true"));
        assertTrue(out.contains("init(demo-app-key, exp-radio): true"));
        assertTrue(out.contains("getExperience: Morning science radio"));
        assertTrue(out.contains("showPlayer: true"));
        assertTrue(out.contains("showFullPlayer: true"));
        assertTrue(out.contains("showPlaylistView: true"));
        assertTrue(out.contains("allowOfflinePlayback: false, allowDisplayPlaybackNotification: true"));
    }
}
