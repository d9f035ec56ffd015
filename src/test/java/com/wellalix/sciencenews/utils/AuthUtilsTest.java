package com.wellalix.sciencenews.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** E-mail sign-up as the sign-up screen does it, which opens the premium content. */
@RunWith(RobolectricTestRunner.class)
public class AuthUtilsTest {

    @Test
    public void signUpSignsInOnceAndASecondSignUpWithTheSameEmailFails() {
        Application app = RuntimeEnvironment.getApplication();
        AuthUtils.initializeAuth(app);
        AuthUtils.getAuth().signOut();
        assertFalse(AuthUtils.isUserLoggedIn());

        List<Task<AuthResult>> results = new ArrayList<>();
        AuthUtils.createUserWithEmailAndPassword("ada@example.org", "secret-1", results::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(results.get(0).isSuccessful());
        assertTrue(AuthUtils.isUserLoggedIn());

        FirebaseUser user = AuthUtils.getAuth().getCurrentUser();
        user.updateProfile(new UserProfileChangeRequest.Builder().setDisplayName("Ada").build());
        AuthUtils.saveUserToPreferences(app, user, "email");
        assertEquals("Ada", PreferenceManager.getDefaultSharedPreferences(app).getString(AuthUtils.KEY_USER_NAME, null));
        assertEquals("email", PreferenceManager.getDefaultSharedPreferences(app).getString(AuthUtils.KEY_LOGIN_PROVIDER, null));

        AuthUtils.getAuth().signOut();
        AuthUtils.createUserWithEmailAndPassword("ada@example.org", "secret-2", results::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(results.get(1).isSuccessful());
        assertFalse(AuthUtils.isUserLoggedIn());
    }
}
