/*
 * Binds a button-like view that pairs a progress bar with a text label. inflate puts the layout's
 * contents directly into the given parent and binds that parent, so getRoot hands back the
 * caller's container. bind finds each child by ID and throws with the name of the first ID it
 * cannot find.
 */
package com.norvinia.norvinia_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvinia.norvinia_player.R;
import com.norvinia.base.custom_views.PaddingLessProgressBar;

public final class ViewProgrssingButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PaddingLessProgressBar progressBar;

  @NonNull
  public final TextView textView;

  private ViewProgrssingButtonBinding(@NonNull View rootView,
      @NonNull PaddingLessProgressBar progressBar, @NonNull TextView textView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgrssingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards against a null parent at runtime, where the annotation has no effect, before the
    // inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_progrssing_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProgrssingButtonBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by name.
    int id;
    // If progressBar is found but textView is not, id ends as R.id.textView and the exception
    // names that entry.
    missingId: {
      id = R.id.progressBar;
      PaddingLessProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new ViewProgrssingButtonBinding(rootView, progressBar, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
