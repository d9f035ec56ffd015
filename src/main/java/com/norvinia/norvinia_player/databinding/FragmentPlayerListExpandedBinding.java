/*
 * Binds the fragment_player_list_expanded layout, which has the same ten child views and field
 * names as the full player binding under a ConstraintLayout root. inflate goes through
 * LayoutInflater without attaching and then calls bind. bind finds each child by id in field order
 * and reuses the root as constraintLayout. It throws a NullPointerException with the resource name
 * of the first child it cannot find.
 */
package com.norvinia.norvinia_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norvinia.norvinia_player.R;
import com.norvinia.base.custom_views.AppToolbar;
import com.norvinia.base.custom_views.KeywordsView;
import com.norvinia.player.custom_views.AdOverlayView;
import com.norvinia.player.custom_views.PlayerProgressBarView;
import com.norvinia.player.custom_views.PlayerView;
import com.norvinia.playlist_recycler_view.PlaylistRecyclerView;

public final class FragmentPlayerListExpandedBinding implements ViewBinding {
  /**
   * Private root; callers reach it through getRoot, and it is the same instance as the public
   * constraintLayout field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdOverlayView adOverlayView;

  @NonNull
  public final AppToolbar appToolbar;

  /**
   * Typed as a plain RecyclerView, unlike listRecyclerView, so only the base RecyclerView API is
   * available without a cast.
   */
  @NonNull
  public final RecyclerView burstsRecyclerView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatButton gotItButton;

  @NonNull
  public final KeywordsView keywordsContainer;

  @NonNull
  public final PlaylistRecyclerView listRecyclerView;

  @NonNull
  public final PlayerProgressBarView playerProgressBarView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final View shadowView;

  @NonNull
  public final LinearLayout swipeTutorialView;

  private FragmentPlayerListExpandedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdOverlayView adOverlayView, @NonNull AppToolbar appToolbar,
      @NonNull RecyclerView burstsRecyclerView, @NonNull ConstraintLayout constraintLayout,
      @NonNull AppCompatButton gotItButton, @NonNull KeywordsView keywordsContainer,
      @NonNull PlaylistRecyclerView listRecyclerView,
      @NonNull PlayerProgressBarView playerProgressBarView, @NonNull PlayerView playerView,
      @NonNull View shadowView, @NonNull LinearLayout swipeTutorialView) {
    this.rootView = rootView;
    this.adOverlayView = adOverlayView;
    this.appToolbar = appToolbar;
    this.burstsRecyclerView = burstsRecyclerView;
    this.constraintLayout = constraintLayout;
    this.gotItButton = gotItButton;
    this.keywordsContainer = keywordsContainer;
    this.listRecyclerView = listRecyclerView;
    this.playerProgressBarView = playerProgressBarView;
    this.playerView = playerView;
    this.shadowView = shadowView;
    this.swipeTutorialView = swipeTutorialView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerListExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and attaching is
    // skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerListExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, through parent.addView, so a true flag
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_player_list_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerListExpandedBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // Ten lookups run in field order, with the root cast in between; the first null ends the
    // block, so a layout missing both appToolbar and playerView reports only appToolbar.
    missingId: {
      id = R.id.adOverlayView;
      // The findViewById result is cast to the declared local type, so a view with the right id
      // but another class throws ClassCastException instead of breaking out.
      AdOverlayView adOverlayView = rootView.findViewById(id);
      if (adOverlayView == null) {
        break missingId;
      }

      id = R.id.appToolbar;
      AppToolbar appToolbar = rootView.findViewById(id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.burstsRecyclerView;
      RecyclerView burstsRecyclerView = rootView.findViewById(id);
      if (burstsRecyclerView == null) {
        break missingId;
      }

      // Placed after burstsRecyclerView, so a wrong root type is reported as ClassCastException
      // only when the first three views were found.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.gotItButton;
      AppCompatButton gotItButton = rootView.findViewById(id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.keywordsContainer;
      KeywordsView keywordsContainer = rootView.findViewById(id);
      if (keywordsContainer == null) {
        break missingId;
      }

      id = R.id.listRecyclerView;
      PlaylistRecyclerView listRecyclerView = rootView.findViewById(id);
      if (listRecyclerView == null) {
        break missingId;
      }

      id = R.id.playerProgressBarView;
      PlayerProgressBarView playerProgressBarView = rootView.findViewById(id);
      if (playerProgressBarView == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = rootView.findViewById(id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.swipeTutorialView;
      LinearLayout swipeTutorialView = rootView.findViewById(id);
      if (swipeTutorialView == null) {
        break missingId;
      }

      // All lookups succeeded; rootView is cast a second time here, giving the same object already
      // held as constraintLayout.
      return new FragmentPlayerListExpandedBinding((ConstraintLayout) rootView, adOverlayView,
              appToolbar, burstsRecyclerView, constraintLayout, gotItButton, keywordsContainer,
              listRecyclerView, playerProgressBarView, playerView, shadowView, swipeTutorialView);
    }
    // id holds the last value set before the break, which is the id whose lookup returned null,
    // and getResourceName gives its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
