/*
 * Takes a signed-out user from the premium tab to LoginActivity and on to SignupActivity, filling
 * in the sign-up form. Activity results are handed back by hand along the same chain, sign-up to
 * login to main, after which the premium list must show three posts; a mismatched confirmation
 * must instead leave the form open with no account signed in. Signing out before and after each
 * test keeps the shared FirebaseAuth state from leaking between tests.
 */
package com.wellalix.sciencenews.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.wellalix.sciencenews.R;
import com.wellalix.sciencenews.AppRun;
import com.wellalix.sciencenews.ui.activities.LoginActivity;
import com.wellalix.sciencenews.ui.activities.MainActivity;
import com.wellalix.sciencenews.ui.activities.SignupActivity;
import com.wellalix.sciencenews.utils.AuthUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Premium from the bottom navigation: a signed-out user signs in (here: signs up) to see the SciQuest posts. */
@RunWith(RobolectricTestRunner.class)
public class PremiumFragmentTest {
    @Rule
    public final AppRun run = new AppRun();

    @Before
    public void start() {
        FirebaseAuth.getInstance().signOut();
    }

    @After
    public void stop() {
        FirebaseAuth.getInstance().signOut();
    }

    private static SignupActivity signUp(LoginActivity login, String password, String confirmation) {
        // LoginActivity starts the sign-up screen for a result, so its intent comes from the
        // for-result queue.
        login.findViewById(R.id.tvSignUp).performClick();
        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class,
                shadowOf(login).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) signup.findViewById(R.id.etName)).setText("Ada");
        ((EditText) signup.findViewById(R.id.etEmail)).setText("ada." + System.nanoTime() + "@example.org");
        ((EditText) signup.findViewById(R.id.etPassword)).setText(password);
        ((EditText) signup.findViewById(R.id.etConfirmPassword)).setText(confirmation);
        signup.findViewById(R.id.btnSignUp).performClick();
        AppRun.waitUntil(() -> true);
        return signup;
    }

    private static LoginActivity loginFromPremium(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottomNavView)).setSelectedItemId(R.id.nav_premium);
        AppRun.waitUntil(() -> true);
        // Peek leaves the intent in the queue; the login screen is built from a copy of it.
        Intent intent = shadowOf(main).peekNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    @Test
    public void signingUpFromTheLoginScreenShowsThePremiumPosts() {
        MainActivity main = AppRun.mainActivity();
        LoginActivity login = loginFromPremium(main);
        SignupActivity signup = signUp(login, "secret-1", "secret-1");
        // A successful sign-up finishes the form.
        assertTrue(signup.isFinishing());

        // Results are delivered by hand because the activities were built separately: sign-up's
        // result goes to login, login's to main with an empty intent.
        shadowOf(login).receiveResult(signup.getIntent(), shadowOf(signup).getResultCode(), shadowOf(signup).getResultIntent());
        assertTrue(login.isFinishing());
        shadowOf(main).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), new Intent());

        RecyclerView posts = main.findViewById(R.id.recyclerViewPremium);
        // Three premium posts once the signed-in user is back on the premium tab, with the first
        // title fixed.
        AppRun.waitUntil(() -> AppRun.rows(posts) == 3);
        assertEquals("The physics of black holes",
                ((TextView) AppRun.row(posts, 0).findViewById(R.id.tvPremiumPostTitle)).getText().toString());
    }

    @Test
    public void mismatchedPasswordsAreRefusedWithoutAnAccount() {
        SignupActivity signup = signUp(loginFromPremium(AppRun.mainActivity()), "secret-1", "secret-2");

        // The mismatch is reported on the confirmation field; the form stays open and no user is
        // signed in.
        assertEquals("Passwords do not match", ((EditText) signup.findViewById(R.id.etConfirmPassword)).getError().toString());
        assertFalse(signup.isFinishing());
        assertFalse(AuthUtils.isUserLoggedIn());
    }
}
