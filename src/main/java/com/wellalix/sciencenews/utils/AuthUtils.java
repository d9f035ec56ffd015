/*
 * Wraps Firebase Auth sign-up by e-mail and password and sign-in with a Google account, and
 * records the signed-in user in the default SharedPreferences. initializeAuth must run before
 * getAuth or getGoogleSignInClient, which return null until then. The sign-in, sign-up and check
 * methods fetch FirebaseAuth.getInstance() themselves and need no setup. Results reach the
 * caller's OnCompleteListener asynchronously.
 */
package com.wellalix.sciencenews.utils;

import android.content.Context;

import androidx.preference.PreferenceManager;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;

/** Sign-in with Firebase Auth (e-mail/password or a Google account) for the premium content. */
public class AuthUtils {

    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_USER_EMAIL = "user_email";
    public static final String KEY_USER_NAME = "user_name";
    public static final String KEY_LOGIN_PROVIDER = "login_provider";

    /**
     * Set by initializeAuth and replaced on each call to it.
     */
    private static FirebaseAuth auth;
    private static GoogleSignInClient googleSignInClient;

    public static void initializeAuth(Context context) {
        auth = FirebaseAuth.getInstance();
        // DEFAULT_SIGN_IN with requestEmail asks Google for the user's basic profile and e-mail
        // address.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(context, options);
    }

    public static FirebaseAuth getAuth() {
        return auth;
    }

    public static GoogleSignInClient getGoogleSignInClient() {
        return googleSignInClient;
    }

    public static void createUserWithEmailAndPassword(String email, String password, OnCompleteListener<AuthResult> listener) {
        // The listener sees both success and failure; for example, an address already registered
        // completes as a failed task.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, password).addOnCompleteListener(listener);
    }

    public static void signInWithGoogle(GoogleSignInAccount account, OnCompleteListener<AuthResult> listener) {
        // Turns the Google account's ID token into a Firebase credential, with no access token,
        // then signs in with it.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(account.getIdToken(), null))
                .addOnCompleteListener(listener);
    }

    /** Keeps who signed in and how ("email" or "google"). */
    public static void saveUserToPreferences(Context context, FirebaseUser user, String provider) {
        // getEmail and getDisplayName may return null; putString with null removes that key
        // instead of storing a value.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(KEY_USER_ID, user.getUid())
                .putString(KEY_USER_EMAIL, user.getEmail())
                .putString(KEY_USER_NAME, user.getDisplayName())
                .putString(KEY_LOGIN_PROVIDER, provider)
                .apply();
    }

    public static boolean isUserLoggedIn() {
        // Asks Firebase directly, so the answer holds even when initializeAuth has not run.
        return FirebaseAuth.getInstance().getCurrentUser() != null;
    }
}
