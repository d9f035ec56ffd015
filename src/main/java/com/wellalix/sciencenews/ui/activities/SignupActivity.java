/*
 * Runs account registration in two ways. The first is an email/password form that is checked
 * locally and then passed to AuthUtils, which creates the account before the display name is set.
 * The second is a Google sign-in screen whose returned account is exchanged for a Firebase session
 * through AuthUtils. Both success paths, and a user who is already signed in on arrival, end in
 * goToPremiumContent, which reports RESULT_OK to the caller and closes; failures show a toast and
 * leave the screen open. showProgress disables both sign-up buttons while a request is in flight.
 */
package com.wellalix.sciencenews.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.wellalix.sciencenews.databinding.ActivitySignupBinding;
import com.wellalix.sciencenews.utils.AuthUtils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;

public class SignupActivity extends AppCompatActivity {

    /**
     * Request code given to startActivityForResult in signInWithGoogle; onActivityResult handles
     * the Google result only when the returned code equals it.
     */
    private static final int RC_SIGN_IN = 9001;
    private static final String TAG = "AFNFirebaseAuth";

    /**
     * Generated view binding set in onCreate; every other method reaches views through it, so none
     * of them may run before it is inflated.
     */
    private ActivitySignupBinding binding;
    private FirebaseAuth mAuth;
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Holds this activity so the anonymous listener classes below can pass a Context to
     * AuthUtils.saveUserToPreferences.
     */
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d(TAG, "SignupActivity onCreate started");

        // Initialize view binding
        binding = ActivitySignupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mContext = this;

        // Initialize Firebase Auth
        Log.d(TAG, "Initializing Firebase Authentication");
        // initializeAuth is called with this activity before the auth instance and the Google
        // client are fetched from AuthUtils, so both getters run after it.
        AuthUtils.initializeAuth(this);
        mAuth = AuthUtils.getAuth();
        mGoogleSignInClient = AuthUtils.getGoogleSignInClient();

        // setupViews may already have called finish for a signed-in user; the listeners are still
        // attached afterwards.
        setupViews();
        setupClickListeners();

        Log.d(TAG, "SignupActivity onCreate completed");
    }

    /**
     * Checks mAuth for an existing session and, if there is one, leaves at once through
     * goToPremiumContent; otherwise the form stays on screen.
     */
    private void setupViews() {
        Log.d(TAG, "Setting up views and checking for existing user session");
        // Check if user is already signed in
        FirebaseUser currentUser = mAuth.getCurrentUser();
        if (currentUser != null) {
            Log.d(TAG, "User already signed in: " + currentUser.getEmail() + ", redirecting to premium content");
            // User is already signed in, redirect to premium content
            goToPremiumContent();
        } else {
            Log.d(TAG, "No existing user session found");
        }
    }

    private void setupClickListeners() {
        Log.d(TAG, "Setting up click listeners");
        // Back arrow click
        binding.imgBackArrow.setOnClickListener(v -> {
            Log.d(TAG, "Back arrow clicked");
            onBackPressed();
        });

        // Sign up button click
        binding.btnSignUp.setOnClickListener(v -> {
            Log.d(TAG, "Sign up button clicked");
            signUpWithEmail();
        });

        // Google sign up button click
        binding.btnGoogleSignUp.setOnClickListener(v -> {
            Log.d(TAG, "Google sign up button clicked");
            signInWithGoogle();
        });

        // Sign in text click
        binding.tvSignIn.setOnClickListener(v -> {
            Log.d(TAG, "Sign in text clicked, navigating to LoginActivity");
            // Opens LoginActivity on top of this screen without finishing it.
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        });
    }

    /**
     * Reads the four fields, trimming each, and checks them in order, stopping at the first
     * failure with an error on that field only. For example, a name, an email and the password
     * "abc12" fail the six-character check and never reach the confirmation match. Because of the
     * trim, a password of only spaces counts as empty, and surrounding spaces are never sent.
     */
    private void signUpWithEmail() {
        Log.d(TAG, "Starting email/password sign up process");
        // Get input values
        String name = binding.etName.getText().toString().trim();
        String email = binding.etEmail.getText().toString().trim();
        String password = binding.etPassword.getText().toString().trim();
        String confirmPassword = binding.etConfirmPassword.getText().toString().trim();

        // Validate inputs
        if (TextUtils.isEmpty(name)) {
            Log.w(TAG, "Name validation failed: empty name");
            binding.etName.setError("Name is required");
            return;
        }

        if (TextUtils.isEmpty(email)) {
            Log.w(TAG, "Email validation failed: empty email");
            binding.etEmail.setError("Email is required");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            Log.w(TAG, "Password validation failed: empty password");
            binding.etPassword.setError("Password is required");
            return;
        }

        if (password.length() < 6) {
            Log.w(TAG, "Password validation failed: password too short");
            binding.etPassword.setError("Password must be at least 6 characters");
            return;
        }

        if (!password.equals(confirmPassword)) {
            Log.w(TAG, "Password confirmation validation failed: passwords do not match");
            binding.etConfirmPassword.setError("Passwords do not match");
            return;
        }

        // From here both buttons are disabled until a callback below calls showProgress(false).
        Log.d(TAG, "Input validation passed, attempting account creation for: " + email);
        // Show progress
        showProgress(true);

        // Create user with email and password
        AuthUtils.createUserWithEmailAndPassword(email, password,
                new com.google.android.gms.tasks.OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(@NonNull Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    // Sign up success
                    Log.d(TAG, "User account created successfully for: " + email);
                    // The new account is read from mAuth rather than from the task result, and the
                    // profile update runs only when mAuth reports a current user.
                    FirebaseUser user = mAuth.getCurrentUser();
                    if (user != null) {
                        // Update user profile with name
                        Log.d(TAG, "Updating user profile with display name: " + name);
                        user.updateProfile(new com.google.firebase.auth.UserProfileChangeRequest.Builder()
                                .setDisplayName(name)
                                .build())
                                .addOnCompleteListener(new com.google.android.gms.tasks.OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(@NonNull Task<Void> task) {
                                        // Progress is cleared whether or not the display-name
                                        // update succeeded; a failed update is only logged, and
                                        // the user is still saved and sent on.
                                        showProgress(false);

                                        if (task.isSuccessful()) {
                                            Log.d(TAG, "User profile updated successfully");
                                        } else {
                                            Log.w(TAG, "User profile update failed", task.getException());
                                        }

                                        // Save user data to SharedPreferences
                                        Log.d(TAG, "Saving user data to preferences");
                                        // The third argument records how the user signed up; the
                                        // Google path passes "google" instead.
                                        AuthUtils.saveUserToPreferences(mContext, user, "email");

                                        // Navigate to premium content
                                        goToPremiumContent();
                                    }
                                });
                    }
                } else {
                    // Sign up failed
                    Log.e(TAG, "User account creation failed for: " + email, task.getException());
                    showProgress(false);
                    // The toast text is built from the message of the exception carried by the
                    // failed task.
                    Toast.makeText(SignupActivity.this,
                            "Authentication failed: " + task.getException().getMessage(),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Launches the Google account picker; its result comes back through onActivityResult under
     * RC_SIGN_IN.
     */
    private void signInWithGoogle() {
        Log.d(TAG, "Starting Google Sign-In process for registration");
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_SIGN_IN) {
            Log.d(TAG, "Received Google Sign-In result for registration");
            // getResult with ApiException.class rethrows a failed sign-in as ApiException, so
            // success goes on to Firebase and every failure lands in the catch block.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                Log.d(TAG, "Google Sign-In successful for registration account: " + account.getEmail());
                firebaseAuthWithGoogle(account);
            } catch (ApiException e) {
                Log.e(TAG, "Google Sign-In failed for registration with status code: " + e.getStatusCode(), e);
                String errorMessage;
                // Maps the known Google status codes to readable toasts; any other code uses the
                // exception's status message, or "Unknown error" when that is null.
                switch (e.getStatusCode()) {
                    case GoogleSignInStatusCodes.SIGN_IN_REQUIRED:
                        errorMessage = "Google sign in failed: Sign in required";
                        Log.e(TAG, "Google Sign-In required during registration");
                        break;
                    case GoogleSignInStatusCodes.SIGN_IN_CANCELLED:
                        errorMessage = "Google sign in failed: Sign in was cancelled";
                        Log.d(TAG, "Google Sign-In cancelled by user during registration");
                        break;
                    case GoogleSignInStatusCodes.NETWORK_ERROR:
                        errorMessage = "Google sign in failed: Network error";
                        Log.e(TAG, "Google Sign-In network error during registration");
                        break;
                    case GoogleSignInStatusCodes.DEVELOPER_ERROR:
                        errorMessage = "Google sign in failed: Developer error - check SHA-1 fingerprint in Firebase";
                        Log.e(TAG, "Google Sign-In developer error during registration - SHA-1 mismatch");
                        break;
                    case GoogleSignInStatusCodes.INVALID_ACCOUNT:
                        errorMessage = "Google sign in failed: Invalid account";
                        Log.e(TAG, "Google Sign-In invalid account during registration");
                        break;
                    default:
                        errorMessage = "Google sign in failed: " +
                                (e.getStatusMessage() != null ? e.getStatusMessage() : "Unknown error");
                        Log.e(TAG, "Google Sign-In unknown error during registration: " + e.getStatusMessage());
                        break;
                }
                Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Exchanges the Google account for a Firebase session through AuthUtils. There is no profile
     * update here, so progress is cleared as soon as the task completes, before the success or
     * failure branch runs.
     */
    private void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        Log.d(TAG, "Starting Firebase authentication with Google account for registration: " + acct.getEmail());
        showProgress(true);

        AuthUtils.signInWithGoogle(acct, new com.google.android.gms.tasks.OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(@NonNull Task<AuthResult> task) {
                showProgress(false);

                if (task.isSuccessful()) {
                    // Sign in success
                    Log.d(TAG, "Firebase authentication with Google successful for registration");
                    FirebaseUser user = mAuth.getCurrentUser();
                    if (user != null) {
                        // Save user data to SharedPreferences
                        Log.d(TAG, "Saving Google user data to preferences for registration");
                        // Stored with "google" as the sign-in method, unlike the email path above.
                        AuthUtils.saveUserToPreferences(mContext, user, "google");

                        // Navigate to premium content
                        goToPremiumContent();
                    }
                } else {
                    // Sign in failed
                    Log.e(TAG, "Firebase authentication with Google failed for registration", task.getException());
                    Toast.makeText(SignupActivity.this,
                            "Authentication failed: " + task.getException().getMessage(),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Shared exit for every success path and for an existing session. It shows the toast, sets
     * RESULT_OK with an empty Intent for the activity that started this one, and then finishes;
     * setResult comes before finish so the result is delivered.
     */
    private void goToPremiumContent() {
        Log.d(TAG, "Navigating to premium content after successful registration");
        Toast.makeText(this, "Account created successfully!", Toast.LENGTH_SHORT).show();

        // Set result for parent activity
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * Shows or hides the progress bar and disables both sign-up buttons while it is shown, so a
     * second request cannot be started; the sign-in text stays clickable.
     */
    private void showProgress(boolean show) {
        Log.d(TAG, "Setting progress visibility: " + show);
        binding.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.btnSignUp.setEnabled(!show);
        binding.btnGoogleSignUp.setEnabled(!show);
    }

    /**
     * Reached both from the system back action and from the back arrow listener; RESULT_CANCELED
     * lets the caller tell this apart from the RESULT_OK set by goToPremiumContent.
     */
    @Override
    public void onBackPressed() {
        Log.d(TAG, "Back button pressed, returning without registration");
        super.onBackPressed();
        // Set result to indicate user canceled registration
        setResult(RESULT_CANCELED);
        finish();
    }
}
