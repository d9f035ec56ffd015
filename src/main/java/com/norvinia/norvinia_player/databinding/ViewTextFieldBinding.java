/*
 * Binds a text field view made of an edit box and an image. inflate places the layout's contents
 * into the supplied parent and returns a binding rooted at that parent. bind finds both children
 * by ID and, if either is absent, throws naming the first missing ID.
 */
package com.norvinia.norvinia_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.norvinia.norvinia_player.R;

public final class ViewTextFieldBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final AppCompatImageView searchImageView;

  private ViewTextFieldBinding(@NonNull View rootView, @NonNull EditText searchEditText,
      @NonNull AppCompatImageView searchImageView) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
    this.searchImageView = searchImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Makes a null parent fail fast with the message "parent", since the annotation is not
    // enforced at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_text_field, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTextFieldBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.searchEditText;
      EditText searchEditText = rootView.findViewById(id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchImageView;
      AppCompatImageView searchImageView = rootView.findViewById(id);
      if (searchImageView == null) {
        break missingId;
      }

      return new ViewTextFieldBinding(rootView, searchEditText, searchImageView);
    }
    // id holds whichever of the two IDs failed first, and getResourceName converts it to the
    // readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
