/*
 * Holds a progressing button's root view together with its progress bar and text view. All three
 * are passed in at once through the constructor and stay fixed, so callers reach the children as
 * plain fields and getRoot returns the root.
 */
package app.core.player.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvinia.base.custom_views.PaddingLessProgressBar;

/** The views of a progressing button, found by the button itself. */
public final class ProgressingButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PaddingLessProgressBar progressBar;

  @NonNull
  public final TextView textView;

  /**
   * The constructor only stores the references it is given; it neither looks the views up nor
   * checks that they belong to rootView.
   */
  public ProgressingButtonBinding(@NonNull View rootView, @NonNull PaddingLessProgressBar progressBar,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
