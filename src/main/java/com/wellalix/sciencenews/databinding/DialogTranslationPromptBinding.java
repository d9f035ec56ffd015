/*
 * Binds the dialog_translation_prompt layout, whose root must be a CardView, to two
 * MaterialButtons and five TextViews found inside it. Both inflate overloads inflate the layout
 * and pass its root to bind. bind checks each child in a fixed order and builds the binding only
 * when all seven are present; otherwise it throws naming the first missing one.
 */
package com.wellalix.sciencenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellalix.sciencenews.R;
import com.google.android.material.button.MaterialButton;

public final class DialogTranslationPromptBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Declared as MaterialButton, so the layout's view must be a MaterialButton or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialButton btnTranslateNo;

  @NonNull
  public final MaterialButton btnTranslateYes;

  /**
   * tvBenefit1 to tvBenefit3 are three separate required views; each needs its own ID in the
   * layout.
   */
  @NonNull
  public final TextView tvBenefit1;

  @NonNull
  public final TextView tvBenefit2;

  @NonNull
  public final TextView tvBenefit3;

  @NonNull
  public final TextView tvTranslationMessage;

  @NonNull
  public final TextView tvTranslationTitle;

  /**
   * Private, so bind is the sole path to an instance and every argument has already been checked
   * for null.
   */
  private DialogTranslationPromptBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnTranslateNo, @NonNull MaterialButton btnTranslateYes,
      @NonNull TextView tvBenefit1, @NonNull TextView tvBenefit2, @NonNull TextView tvBenefit3,
      @NonNull TextView tvTranslationMessage, @NonNull TextView tvTranslationTitle) {
    this.rootView = rootView;
    this.btnTranslateNo = btnTranslateNo;
    this.btnTranslateYes = btnTranslateYes;
    this.tvBenefit1 = tvBenefit1;
    this.tvBenefit2 = tvBenefit2;
    this.tvBenefit3 = tvBenefit3;
    this.tvTranslationMessage = tvTranslationMessage;
    this.tvTranslationTitle = tvTranslationTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTranslationPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes from the XML are not applied against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTranslationPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only when asked. That step needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_translation_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTranslationPromptBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup so the error path below knows which view failed. For
    // example, if tvBenefit2 and tvTranslationTitle were both absent, the loop stops at tvBenefit2
    // and only that name is reported.
    missingId: {
      id = R.id.btnTranslateNo;
      MaterialButton btnTranslateNo = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslateNo == null) {
        break missingId;
      }

      id = R.id.btnTranslateYes;
      MaterialButton btnTranslateYes = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslateYes == null) {
        break missingId;
      }

      id = R.id.tvBenefit1;
      TextView tvBenefit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefit1 == null) {
        break missingId;
      }

      id = R.id.tvBenefit2;
      TextView tvBenefit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefit2 == null) {
        break missingId;
      }

      id = R.id.tvBenefit3;
      TextView tvBenefit3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefit3 == null) {
        break missingId;
      }

      id = R.id.tvTranslationMessage;
      TextView tvTranslationMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslationMessage == null) {
        break missingId;
      }

      id = R.id.tvTranslationTitle;
      TextView tvTranslationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslationTitle == null) {
        break missingId;
      }

      // The root must be a CardView; any other type makes this cast throw ClassCastException.
      return new DialogTranslationPromptBinding((CardView) rootView, btnTranslateNo, btnTranslateYes,
          tvBenefit1, tvBenefit2, tvBenefit3, tvTranslationMessage, tvTranslationTitle);
    }
    // Looks up the resource name for the ID left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
