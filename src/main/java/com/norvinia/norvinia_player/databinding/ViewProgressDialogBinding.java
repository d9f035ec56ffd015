/*
 * Binds a progress dialog view that exposes one message label. inflate adds the layout's contents
 * to the supplied parent and returns a binding rooted at that parent; bind finds the label by ID
 * and throws, naming the ID, if it is absent.
 */
package com.norvinia.norvinia_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvinia.norvinia_player.R;

public final class ViewProgressDialogBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView messageTextView;

  private ViewProgressDialogBinding(@NonNull View rootView, @NonNull TextView messageTextView) {
    this.rootView = rootView;
    this.messageTextView = messageTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast on a null parent, since the annotation alone does not stop one at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_progress_dialog, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProgressDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.messageTextView;
      TextView messageTextView = rootView.findViewById(id);
      if (messageTextView == null) {
        break missingId;
      }

      return new ViewProgressDialogBinding(rootView, messageTextView);
    }
    // Reached only when the lookup above broke out, so id still holds R.id.messageTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
