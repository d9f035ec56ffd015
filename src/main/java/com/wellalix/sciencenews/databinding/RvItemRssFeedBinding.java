package com.wellalix.sciencenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellalix.sciencenews.R;
import com.google.android.material.card.MaterialCardView;

/**
 * A view binding for {@link ConstraintLayout} which provides access to its child views.
 */
public final class RvItemRssFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final View lineView;

  @NonNull
  public final ImageView newsIv;

  @NonNull
  public final TextView newsSource;

  @NonNull
  public final TextView newsTime;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final TextView tvDash;

  private RvItemRssFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull View lineView, @NonNull ImageView newsIv,
      @NonNull TextView newsSource, @NonNull TextView newsTime, @NonNull TextView newsTitle,
      @NonNull TextView tvDash) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.lineView = lineView;
    this.newsIv = newsIv;
    this.newsSource = newsSource;
    this.newsTime = newsTime;
    this.newsTitle = newsTitle;
    this.tvDash = tvDash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemRssFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemRssFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the parent's layout params while
    // letting bind run on the detached root.
    View root = inflater.inflate(R.layout.rv_item_rss_feed, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemRssFeedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first miss, so a layout missing several views
    // reports only the earliest one in this order.
    missingId: {
      id = R.id.card_view;
      MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.lineView;
      // lineView is kept as a plain View, so its layout element may be of any View type.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.newsIv;
      ImageView newsIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (newsIv == null) {
        break missingId;
      }

      id = R.id.newsSource;
      TextView newsSource = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newsSource == null) {
        break missingId;
      }

      id = R.id.newsTime;
      TextView newsTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newsTime == null) {
        break missingId;
      }

      id = R.id.newsTitle;
      TextView newsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.tvDash;
      TextView tvDash = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDash == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, so all seven child fields are non-null; the root
      // must be a ConstraintLayout or the cast throws.
      return new RvItemRssFeedBinding((ConstraintLayout) rootView, cardView, lineView, newsIv,
          newsSource, newsTime, newsTitle, tvDash);
    }
    // The message carries the full resource name of the id that failed, which identifies which
    // required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
