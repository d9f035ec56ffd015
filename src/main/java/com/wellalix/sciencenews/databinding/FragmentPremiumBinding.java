/*
 * Binds the five views of the fragment_premium layout: the premium list, the swipe-refresh
 * wrapper, a progress bar and the loading and no-content texts. The inflate overloads create the
 * view tree and hand its root to bind, which finds each child by id and builds the binding through
 * the private constructor. A missing child stops bind with an exception naming that id, so a
 * returned binding always has every field set.
 */
package com.wellalix.sciencenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wellalix.sciencenews.R;

/**
 * Binding for fragment_premium: the premium post list with its refresh wrapper, loading and empty states.
 */
public final class FragmentPremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewPremium;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textNoContent;

  /**
   * Only bind calls this, after all five lookups have succeeded.
   */
  private FragmentPremiumBinding(@NonNull ConstraintLayout rootView, @NonNull TextView loadingText, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewPremium, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textNoContent) {
    this.rootView = rootView;
    this.loadingText = loadingText;
    this.progressBar = progressBar;
    this.recyclerViewPremium = recyclerViewPremium;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textNoContent = textNoContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; the parent, if any, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_premium, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below assigns id first, so a break leaves the name of the failing view behind
    // for the message.
    missingId: {
      id = R.id.loadingText;
      // Lookups run from loadingText to textNoContent; if both progressBar and textNoContent were
      // absent, only progressBar would be reported.
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewPremium;
      RecyclerView recyclerViewPremium = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPremium == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textNoContent;
      TextView textNoContent = ViewBindings.findChildViewById(rootView, id);
      if (textNoContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new FragmentPremiumBinding((ConstraintLayout) rootView, loadingText, progressBar, recyclerViewPremium, swipeRefreshLayout, textNoContent);
    }
    // Resolves the failing id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
