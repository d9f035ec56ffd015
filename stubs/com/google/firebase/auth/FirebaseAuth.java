// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseAuth: an in-memory account store.
// Creating a user with e-mail and password signs that user in; a second sign-up with the same
// e-mail fails; signing in with e-mail and password needs that account's password; a Google credential signs in the account of its ID token (none without a token);
// signOut clears the current user. Nothing signs anyone in by itself.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private final Map<String, FirebaseUser> usersByEmail = new HashMap<>();
    private final Map<String, String> passwordsByEmail = new HashMap<>();
    private final Map<String, FirebaseUser> usersByGoogleToken = new HashMap<>();
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * No password strength or e-mail format is checked, where Firebase rejects both; a taken
     * address fails with a plain FirebaseException, not Firebase's collision subclass.
     */
    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        String key = email.trim().toLowerCase();
        if (usersByEmail.containsKey(key)) {
            return Tasks.forException(new FirebaseException("The email address is already in use by another account."));
        }
        FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString(), email.trim());
        usersByEmail.put(key, user);
        passwordsByEmail.put(key, password);
        return signIn(user);
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        String key = email.trim().toLowerCase();
        if (!usersByEmail.containsKey(key) || !password.equals(passwordsByEmail.get(key))) {
            return Tasks.forException(new FirebaseException("The password is invalid or the user does not have a password."));
        }
        return signIn(usersByEmail.get(key));
    }

    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential.idToken == null || credential.idToken.isEmpty()) {
            return Tasks.forException(new FirebaseException("The supplied auth credential is malformed or has expired."));
        }
        FirebaseUser user = usersByGoogleToken.get(credential.idToken);
        if (user == null) {
            user = new FirebaseUser(UUID.randomUUID().toString(), null);
            usersByGoogleToken.put(credential.idToken, user);
        }
        return signIn(user);
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    private Task<AuthResult> signIn(FirebaseUser user) {
        currentUser = user;
        // The task is complete on return, where Firebase's completes after a server round trip.
        return Tasks.forResult(() -> user);
    }
}
