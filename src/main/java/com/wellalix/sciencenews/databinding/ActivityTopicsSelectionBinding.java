/*
 * Inflates or wraps the activity_topics_selection layout and keeps typed references to its
 * toolbar, topic chip group, loading text and two buttons. bind looks up each required child once,
 * in field order, and either builds the binding or throws naming the first one missing; both
 * inflate overloads end in bind.
 */
package com.wellalix.sciencenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.wellalix.sciencenews.R;

/**
 * Binding for the topics selection screen: toolbar, topic chips, select/clear toggle, continue button and loading text.
 */
public final class ActivityTopicsSelectionBinding implements ViewBinding {
  /**
   * Private root, handed out by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClearSelectedChips;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Toolbar toolbarTopics;

  @NonNull
  public final ChipGroup topicsChipGroup;

  @NonNull
  public final TextView tvLoadingTopics;

  /**
   * Only bind calls this, after checking each argument, which is why the fields are marked
   * non-null.
   */
  private ActivityTopicsSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClearSelectedChips, @NonNull Button btnContinue, @NonNull Toolbar toolbarTopics, @NonNull ChipGroup topicsChipGroup, @NonNull TextView tvLoadingTopics) {
    this.rootView = rootView;
    this.btnClearSelectedChips = btnClearSelectedChips;
    this.btnContinue = btnContinue;
    this.toolbarTopics = toolbarTopics;
    this.topicsChipGroup = topicsChipGroup;
    this.tvLoadingTopics = tvLoadingTopics;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicsSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays unattached and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicsSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params during inflation; attaching happens separately
    // below when requested.
    View root = inflater.inflate(R.layout.activity_topics_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicsSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id naming the absent view, so the code after the block
    // knows which one failed.
    missingId: {
      // If only toolbarTopics were absent, the first two lookups pass and the error names
      // toolbarTopics.
      id = R.id.btnClearSelectedChips;
      Button btnClearSelectedChips = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSelectedChips == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.toolbarTopics;
      Toolbar toolbarTopics = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTopics == null) {
        break missingId;
      }

      id = R.id.topicsChipGroup;
      ChipGroup topicsChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (topicsChipGroup == null) {
        break missingId;
      }

      id = R.id.tvLoadingTopics;
      TextView tvLoadingTopics = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingTopics == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout; any other view type throws
      // ClassCastException here.
      return new ActivityTopicsSelectionBinding((ConstraintLayout) rootView, btnClearSelectedChips, btnContinue, toolbarTopics, topicsChipGroup, tvLoadingTopics);
    }
    // The message carries the full resource name from getResourceName, e.g.
    // com.wellalix.sciencenews:id/tvLoadingTopics.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
