/*
 * Runs PrineRelAdapterExample on a Robolectric host and reads back its printed report. The example
 * writes to the PrintStream it is given, so the output is collected in a byte buffer. The main
 * looper is idled first so that results posted to it are printed before the buffer is read. In
 * this environment every adapter family must report a failure.
 */
package prinerel.sdk.example;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** Runs the adapter example (README: mvn -B test -Dtest=PrineRelAdapterExampleTest) and checks what came back. */
@RunWith(RobolectricTestRunner.class)
public class PrineRelAdapterExampleTest {

    @Test
    public void eachAdapterFamilyReportsNoFill() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        PrineRelAdapterExample.run(host, new PrintStream(bytes, true));
        shadowOf(Looper.getMainLooper()).idle();
        String out = bytes.toString();
        // The report is echoed to standard output for the test log. The checks match only
        // substrings, so line order and extra lines do not matter.
        System.out.print(out);

        assertTrue(out.contains("PrineRel: init completed"));
        assertTrue(out.contains("Adtiming Banner: fail"));
        assertTrue(out.contains("Adtiming FullScreen: fail no fill"));
        assertTrue(out.contains("Amazon bid: fail no fill"));
        assertTrue(out.contains("Startapp Banner: fail onFailedToReceiveAd"));
        assertTrue(out.contains("Startapp FullScreen: fail onFailedToReceiveAd"));
        assertTrue(out.contains("Zenvovel Banner: fail no fill"));
        assertTrue(out.contains("Zenvovel FullScreen: fail no fill"));
        // The example also calls DataRequestActivity.start, which reports true on this host
        // because no data has been stored yet.
        assertTrue(out.contains("DataRequestActivity.start: true"));
    }
}
