/*
 * Collects credentials or a Google account, signs in through AuthUtils, stores the user with the
 * sign-in method in preferences, and closes with RESULT_OK. Email sign-in and the Google flow both
 * save the user before calling signedIn. A RESULT_OK from the sign-up screen goes straight to
 * signedIn, with nothing saved here. Any failure leaves the screen open and shows a toast.
 */
package com.wellalix.sciencenews.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.wellalix.sciencenews.R;
import com.wellalix.sciencenews.utils.AuthUtils;

/**
 * Sign-in with e-mail and password or Google, or on to SignupActivity. Ends with RESULT_OK once
 * the user is signed in (also after a sign-up), which PremiumFragment waits for.
 */
public class LoginActivity extends AppCompatActivity {
    /**
     * Request code for the Google chooser. onActivityResult ignores results that carry any other
     * code.
     */
    private static final int RC_SIGN_IN = 9001;

    private EditText etEmail, etPassword;
    private View progressBar;

    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the activity starts. Cancelling sign-up leaves this screen open.
     */
    private final ActivityResultLauncher<Intent> signupLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK) {
                    signedIn();
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Runs before any listener is wired, so every AuthUtils call that a click triggers comes
        // after it.
        AuthUtils.initializeAuth(this);
        etEmail = findViewById(R.id.etEmail);
        etPassword = findViewById(R.id.etPassword);
        progressBar = findViewById(R.id.progressBar);

        findViewById(R.id.imgBackArrow).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.btnLogin).setOnClickListener(v -> signInWithEmail());
        findViewById(R.id.btnGoogleSignIn).setOnClickListener(v ->
                startActivityForResult(AuthUtils.getGoogleSignInClient().getSignInIntent(), RC_SIGN_IN));
        findViewById(R.id.tvSignUp).setOnClickListener(v ->
                signupLauncher.launch(new Intent(this, SignupActivity.class)));
    }

    /**
     * Both fields are trimmed, so a password made only of spaces counts as empty. The first empty
     * field gets an inline error and nothing is sent. Otherwise the progress bar stays visible
     * until the asynchronous result arrives.
     */
    private void signInWithEmail() {
        String email = etEmail.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            etEmail.setError("Email is required");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            etPassword.setError("Password is required");
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        // Passing this activity scopes the listener to its lifecycle, so the callback is removed
        // if the activity stops first.
        AuthUtils.getAuth().signInWithEmailAndPassword(email, password).addOnCompleteListener(this, task -> {
            progressBar.setVisibility(View.GONE);
            if (task.isSuccessful()) {
                // The "email" tag records the sign-in route; the Google path stores "google"
                // instead.
                AuthUtils.saveUserToPreferences(this, AuthUtils.getAuth().getCurrentUser(), "email");
                signedIn();
            } else {
                Toast.makeText(this, "Sign in failed: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != RC_SIGN_IN) return;
        try {
            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
            progressBar.setVisibility(View.VISIBLE);
            AuthUtils.signInWithGoogle(account, task -> {
                progressBar.setVisibility(View.GONE);
                if (task.isSuccessful()) {
                    AuthUtils.saveUserToPreferences(this, AuthUtils.getAuth().getCurrentUser(), "google");
                    signedIn();
                } else {
                    Toast.makeText(this, "Sign in failed: " + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (ApiException e) {
            Toast.makeText(this, "Google sign in failed: " + e.getStatusCode(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The caller receives RESULT_OK with no data Intent.
     */
    private void signedIn() {
        setResult(RESULT_OK);
        finish();
    }
}
