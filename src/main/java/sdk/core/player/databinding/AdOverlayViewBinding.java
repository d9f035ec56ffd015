/*
 * Binds the ad overlay's three views (an animation, the skip button and a text) found by id under
 * the given root. bind either returns all three non-null or throws, naming the first id it could
 * not find. The root is kept so getRoot returns the same view bind was given.
 */
package sdk.core.player.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.norvinia.player.R;

/** The views of R.layout.view_ad_overlay, merged into the overlay view given to bind(). */
public final class AdOverlayViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatButton skipAdButton;

  @NonNull
  public final TextView textTextView;

  private AdOverlayViewBinding(@NonNull View rootView, @NonNull LottieAnimationView animationView,
      @NonNull AppCompatButton skipAdButton, @NonNull TextView textTextView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.skipAdButton = skipAdButton;
    this.textTextView = textTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdOverlayViewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a miss reports that one. For example, if the
    // skip button is missing, the animation was found and id is skipAdButton.
    int id = R.id.animationView;
    LottieAnimationView animationView = rootView.findViewById(id);
    if (animationView != null) {
      id = R.id.skipAdButton;
      AppCompatButton skipAdButton = rootView.findViewById(id);
      if (skipAdButton != null) {
        id = R.id.textTextView;
        TextView textTextView = rootView.findViewById(id);
        if (textTextView != null) {
          return new AdOverlayViewBinding(rootView, animationView, skipAdButton, textTextView);
        }
      }
    }
    // getResourceName turns the id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
