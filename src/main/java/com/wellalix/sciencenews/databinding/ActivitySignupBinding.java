/*
 * Inflates or wraps the activity_signup layout and keeps typed references to its name, e-mail,
 * password and confirm-password fields, both sign-up buttons, back arrow, progress bar and sign-in
 * text. inflate builds the view tree and passes it to bind; bind resolves each of the nine
 * children once, in field order, and returns a binding only when all are present, otherwise it
 * throws with the first missing id.
 */
package com.wellalix.sciencenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.wellalix.sciencenews.R;

/**
 * Binding for activity_signup: name, e-mail and password fields, sign-up buttons and the sign-in link.
 */
public final class ActivitySignupBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it typed as the ConstraintLayout that bind casts to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGoogleSignUp;

  @NonNull
  public final MaterialButton btnSignUp;

  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final ImageView imgBackArrow;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvSignIn;

  /**
   * Private, so bind is the only source of instances and the nine public fields can be read
   * without null checks.
   */
  private ActivitySignupBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnGoogleSignUp, @NonNull MaterialButton btnSignUp, @NonNull TextInputEditText etConfirmPassword, @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etName, @NonNull TextInputEditText etPassword, @NonNull ImageView imgBackArrow, @NonNull ProgressBar progressBar, @NonNull TextView tvSignIn) {
    this.rootView = rootView;
    this.btnGoogleSignUp = btnGoogleSignUp;
    this.btnSignUp = btnSignUp;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPassword = etPassword;
    this.imgBackArrow = imgBackArrow;
    this.progressBar = progressBar;
    this.tvSignIn = tvSignIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent, so the root is not attached and gets no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so a given parent still sizes it, then added only when the caller asks.
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks out of this labeled block, leaving id set to that
    // view; only a full pass reaches the return.
    missingId: {
      // Order matters for the message: with btnGoogleSignUp and tvSignIn both absent, the error
      // names btnGoogleSignUp.
      id = R.id.btnGoogleSignUp;
      MaterialButton btnGoogleSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleSignUp == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      MaterialButton btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      TextInputEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.imgBackArrow;
      ImageView imgBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgBackArrow == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvSignIn;
      TextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      // Reached only with all nine views found; casting rootView requires it to be a
      // ConstraintLayout.
      return new ActivitySignupBinding((ConstraintLayout) rootView, btnGoogleSignUp, btnSignUp, etConfirmPassword, etEmail, etName, etPassword, imgBackArrow, progressBar, tvSignIn);
    }
    // getResourceName expands the int id to package:id/name, e.g.
    // com.wellalix.sciencenews:id/etPassword, before it goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
