/*
 * Holds typed references to the views of one playlist-row layout whose top view is a SwipeLayout.
 * The inflate overloads build that layout and pass its top view to bind. bind looks up each child
 * by ID and throws with the name of the first ID it cannot find; only when every lookup succeeds
 * does it call the private constructor. All fields are final and set once, so a binding always
 * points at the views of the single tree it was made from.
 */
package com.norvinia.norvinia_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvinia.norvinia_player.R;

import ru.rambler.libs.swipe_layout.SwipeLayout;

public final class ViewPlaylistItemBinding implements ViewBinding {
  /**
   * Top view of the row and the value getRoot returns; bind passes the same object as swipeLayout.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final AppCompatImageView deleteButton;

  @NonNull
  public final AppCompatImageView expandImageView;

  @NonNull
  public final TextView rightTextView;

  /**
   * A ConstraintLayout child found by its own ID; despite the name, it is not the view getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View subtitlePlaceholderView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final View titlePlaceholderView;

  @NonNull
  public final TextView titleTextView;

  private ViewPlaylistItemBinding(@NonNull SwipeLayout rootView,
      @NonNull AppCompatImageView deleteButton, @NonNull AppCompatImageView expandImageView,
      @NonNull TextView rightTextView, @NonNull ConstraintLayout root,
      @NonNull View subtitlePlaceholderView, @NonNull TextView subtitleTextView,
      @NonNull SwipeLayout swipeLayout, @NonNull View titlePlaceholderView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.expandImageView = expandImageView;
    this.rightTextView = rightTextView;
    this.root = root;
    this.subtitlePlaceholderView = subtitlePlaceholderView;
    this.subtitleTextView = subtitleTextView;
    this.swipeLayout = swipeLayout;
    this.titlePlaceholderView = titlePlaceholderView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlaylistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the row gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlaylistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the row itself rather than the parent, while a
    // non-null parent still supplies layout params; the row is then added by hand only if asked.
    // With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.view_playlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlaylistItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and each miss breaks out of this block with id left at the ID
    // that failed. For example, if subtitleTextView is absent, the block exits with id equal to
    // R.id.subtitleTextView and the message names that entry.
    missingId: {
      id = R.id.deleteButton;
      AppCompatImageView deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.expandImageView;
      AppCompatImageView expandImageView = rootView.findViewById(id);
      if (expandImageView == null) {
        break missingId;
      }

      id = R.id.rightTextView;
      TextView rightTextView = rootView.findViewById(id);
      if (rightTextView == null) {
        break missingId;
      }

      id = R.id.root;
      ConstraintLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.subtitlePlaceholderView;
      View subtitlePlaceholderView = rootView.findViewById(id);
      if (subtitlePlaceholderView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = rootView.findViewById(id);
      if (subtitleTextView == null) {
        break missingId;
      }

      // The row's own top view doubles as swipeLayout; the cast throws ClassCastException if the
      // top view is another type, and only after the six lookups above have succeeded.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.titlePlaceholderView;
      View titlePlaceholderView = rootView.findViewById(id);
      if (titlePlaceholderView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ViewPlaylistItemBinding((SwipeLayout) rootView, deleteButton, expandImageView,
          rightTextView, root, subtitlePlaceholderView, subtitleTextView, swipeLayout,
          titlePlaceholderView, titleTextView);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
