/*
 * Wraps the root of activity_offline_news_loader, a ConstraintLayout, and exposes no child views,
 * so getRoot is the only handle a caller gets. Both inflate methods end in bind, which only checks
 * the root for null and casts it.
 */
package com.wellalix.sciencenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wellalix.sciencenews.R;

public final class ActivityOfflineNewsLoaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityOfflineNewsLoaderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineNewsLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineNewsLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the layout's own root as the result;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_offline_news_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineNewsLoaderBinding bind(@NonNull View rootView) {
    // bind does no child lookups that would fail on a null root, so it checks for null explicitly,
    // and the message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityOfflineNewsLoaderBinding((ConstraintLayout) rootView);
  }
}
