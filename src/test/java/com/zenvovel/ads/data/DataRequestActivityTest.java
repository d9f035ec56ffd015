/*
 * Walks the data-request flow end to end. DataRequestActivity.start on a plain host returns true
 * and queues an intent, and the test builds the activity from that intent; its setup shows an
 * AlertDialog. The positive button checks the fields: it refuses an empty phone with a toast and
 * leaves the dialog open. On valid input it saves age, gender and phone to the preferences and
 * finishes the activity, and after that start returns false.
 */
package com.zenvovel.ads.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.zenvovel.ads.R;
import com.zenvovel.ads.storage.preferences.PreferencesKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DataRequestActivityTest {

    @Test
    public void hostStartShowsDialogRefusesEmptyPhoneAndStoresValidInput() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Robolectric records the started intent but does not launch it, so the next started
        // intent is taken and built into the activity by hand.
        assertTrue(DataRequestActivity.start(host));
        Intent started = shadowOf(host).getNextStartedActivity();
        ActivityController<DataRequestActivity> controller = Robolectric.buildActivity(DataRequestActivity.class, started).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.editAge)).setText("30");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the work posted by the click, including the toast, run
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(host.getString(R.string.zenvovel_invalid_phone), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertFalse(DataRequestDialog.Companion.isShown(host));

        ((EditText) dialog.findViewById(R.id.editPhone)).setText("+1 555 0100 200");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(controller.get().isFinishing());
        SharedPreferences prefs = PreferencesKt.getPreferences(host);
        assertEquals(30, prefs.getInt(DataManager.KEY_AGE, 0));
        // Gender was never touched, so MALE is what the dialog stores when that field is left as
        // it is.
        assertEquals("MALE", prefs.getString(DataManager.KEY_GENDER, null));
        assertEquals("+1 555 0100 200", prefs.getString(DataManager.KEY_PHONE, null));
        // Once the data is stored, start refuses to launch again.
        assertFalse(DataRequestActivity.start(host));
    }
}
