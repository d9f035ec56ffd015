/*
 * Checks which geofence transitions make GeofenceIntentService push a notification. Pushes are
 * counted through the log lines Robolectric captures under the service's log tag, since the
 * service is called directly through onHandleWork with hand-built intents.
 */
package com.zenvovel.ads.geofencing;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.android.gms.location.Geofence;
import com.zenvovel.ads.AdResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GeofenceIntentServiceTest {
    private static final String TRANSITION = "com.google.android.location.intent.extra.transition";

    /**
     * The captured log keeps growing through the test, so the count is cumulative; the second
     * assertion expects 2, not 4.
     */
    private long pushes() {
        return ShadowLog.getLogsForTag("Zenvovel").stream().filter(l -> l.msg.startsWith("push notification")).count();
    }

    @Test
    public void enterAndExitReachTheNotificationHandlerOtherTransitionsDoNot() {
        GeofenceIntentService service = Robolectric.buildService(GeofenceIntentService.class).create().get();
        // Each call copies this base intent and adds its own extras, so the cases do not share a
        // transition.
        Intent intent = new Intent().putExtra("adResponse", new AdResponse(null, null));

        // Neither a dwell transition nor an enter that carries an error code pushes anything.
        service.onHandleWork(new Intent(intent).putExtra(TRANSITION, Geofence.GEOFENCE_TRANSITION_DWELL));
        service.onHandleWork(new Intent(intent).putExtra(TRANSITION, Geofence.GEOFENCE_TRANSITION_ENTER).putExtra("gms_error_code", 1000));
        assertEquals(0, pushes());

        // Only enter and exit without an error code push, one each.
        service.onHandleWork(new Intent(intent).putExtra(TRANSITION, Geofence.GEOFENCE_TRANSITION_ENTER));
        service.onHandleWork(new Intent(intent).putExtra(TRANSITION, Geofence.GEOFENCE_TRANSITION_EXIT));
        assertEquals(2, pushes());
    }
}
