/*
 * Holds typed references to a seek bar and two time labels from the view_player_progress_bar
 * layout. inflate attaches the layout's views to the given parent and binds that parent, which
 * becomes the root. bind requires all three views and throws, naming the first one missing, when
 * any is absent.
 */
package com.norvinia.norvinia_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvinia.norvinia_player.R;
import com.norvinia.player.custom_views.progress_bar.LabeledSeekBar;

import java.util.Objects;

public final class ViewPlayerProgressBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Its type comes from the player custom_views package; the layout must declare that class, or a
   * subclass, under this ID.
   */
  @NonNull
  public final LabeledSeekBar seekBar;

  @NonNull
  public final TextView timeElapsedTextView;

  @NonNull
  public final TextView timeTotalTextView;

  private ViewPlayerProgressBarBinding(@NonNull View rootView, @NonNull LabeledSeekBar seekBar,
      @NonNull TextView timeElapsedTextView, @NonNull TextView timeTotalTextView) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.timeElapsedTextView = timeElapsedTextView;
    this.timeTotalTextView = timeTotalTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The views are attached to parent and bind searches parent, so calling inflate twice on it
    // adds a second set and either set may be found.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_player_progress_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPlayerProgressBarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id first, so a break carries the missing view's ID, for
    // example R.id.timeTotalTextView, out of the block.
    missingId: {
      id = R.id.seekBar;
      LabeledSeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.timeElapsedTextView;
      TextView timeElapsedTextView = rootView.findViewById(id);
      if (timeElapsedTextView == null) {
        break missingId;
      }

      id = R.id.timeTotalTextView;
      TextView timeTotalTextView = rootView.findViewById(id);
      if (timeTotalTextView == null) {
        break missingId;
      }

      return new ViewPlayerProgressBarBinding(rootView, seekBar, timeElapsedTextView,
          timeTotalTextView);
    }
    // Reached only through a break; the resource name makes the message identify the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
