package com.wellalix.sciencenews.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.wellalix.sciencenews.R;
import com.wellalix.sciencenews.utils.AuthUtils;

import org.junit.Before;
import com.wellalix.sciencenews.Screens;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Signing in for the premium content: sign-up from the login screen, and its checks. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void signedOut() {
        AuthUtils.initializeAuth(RuntimeEnvironment.getApplication());
        AuthUtils.getAuth().signOut();
    }

    private static SignupActivity signupFrom(LoginActivity login) {
        login.findViewById(R.id.tvSignUp).performClick();
        Intent intent = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(SignupActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SignupActivity.class, intent).setup().get();
    }

    private static void fill(SignupActivity signup, String password, String confirmation) {
        ((EditText) signup.findViewById(R.id.etName)).setText("Ada");
        ((EditText) signup.findViewById(R.id.etEmail)).setText("ada." + System.nanoTime() + "@example.org");
        ((EditText) signup.findViewById(R.id.etPassword)).setText(password);
        ((EditText) signup.findViewById(R.id.etConfirmPassword)).setText(confirmation);
        signup.findViewById(R.id.btnSignUp).performClick();
        Screens.waitUntil(() -> true);
    }

    @Test
    public void signUpFromTheLoginScreenEndsItWithOk() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        SignupActivity signup = signupFrom(login);
        fill(signup, "secret-1", "secret-1");

        assertTrue(signup.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(signup).getResultCode());
        assertTrue(AuthUtils.isUserLoggedIn());

        shadowOf(login).receiveResult(signup.getIntent(), Activity.RESULT_OK, new Intent());
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void mismatchedPasswordsAreRefusedWithoutAnAccount() {
        SignupActivity signup = signupFrom(Robolectric.buildActivity(LoginActivity.class).setup().get());
        fill(signup, "secret-1", "secret-2");

        assertEquals("Passwords do not match", ((EditText) signup.findViewById(R.id.etConfirmPassword)).getError().toString());
        assertFalse(signup.isFinishing());
        assertFalse(AuthUtils.isUserLoggedIn());
    }
}
