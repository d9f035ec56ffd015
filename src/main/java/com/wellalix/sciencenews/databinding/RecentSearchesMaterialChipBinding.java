package com.wellalix.sciencenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wellalix.sciencenews.R;
import com.google.android.material.chip.Chip;

/**
 * A view binding for {@link com.google.android.material.chip.Chip} which provides access to its
 * child views.
 */
public final class RecentSearchesMaterialChipBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private RecentSearchesMaterialChipBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentSearchesMaterialChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentSearchesMaterialChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is the chip itself, so there are no child views to look up.
    View root = inflater.inflate(R.layout.recent_searches_material_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentSearchesMaterialChipBinding bind(@NonNull View rootView) {
    // This check is the only failure path; a non-null view that is not a Chip throws
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The binding holds just the root chip, so getRoot is the only way to reach it.
    return new RecentSearchesMaterialChipBinding((Chip) rootView);
  }
}
