/*
 * Binds the fragment_my_news layout under a CoordinatorLayout root. It holds two LinearLayouts
 * (contentLayout and noTopicsLayout), a FrameLayout, a Button, a TextView, a ViewPager2 and the
 * app's own FlipboardTabLayout. inflate creates the tree and optionally attaches it, then hands
 * the root to bind. bind resolves the seven children in a fixed order and builds the binding only
 * when every one exists. Otherwise it throws NullPointerException naming the first missing id.
 */
package com.wellalix.sciencenews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.wellalix.sciencenews.R;
import com.wellalix.sciencenews.ui.custom.FlipboardTabLayout;

public final class FragmentMyNewsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnAddToTopics;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout myNewsPostFrameLayout;

  @NonNull
  public final LinearLayout noTopicsLayout;

  @NonNull
  public final FlipboardTabLayout tabLayout;

  @NonNull
  public final TextView tvNoTopics;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentMyNewsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnAddToTopics, @NonNull LinearLayout contentLayout,
      @NonNull FrameLayout myNewsPostFrameLayout, @NonNull LinearLayout noTopicsLayout,
      @NonNull FlipboardTabLayout tabLayout, @NonNull TextView tvNoTopics,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnAddToTopics = btnAddToTopics;
    this.contentLayout = contentLayout;
    this.myNewsPostFrameLayout = myNewsPostFrameLayout;
    this.noTopicsLayout = noTopicsLayout;
    this.tabLayout = tabLayout;
    this.tvNoTopics = tvNoTopics;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded, so the inflater returns this layout's root rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_my_news, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyNewsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id tracks the current lookup, so a break leaves it at the missing view. With the order
    // below, btnAddToTopics is checked first and viewPager last.
    missingId: {
      id = R.id.btnAddToTopics;
      Button btnAddToTopics = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToTopics == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.myNewsPostFrameLayout;
      FrameLayout myNewsPostFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (myNewsPostFrameLayout == null) {
        break missingId;
      }

      id = R.id.noTopicsLayout;
      LinearLayout noTopicsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noTopicsLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment. If the view with this id is not a FlipboardTabLayout, a ClassCastException is
      // thrown instead of a break.
      FlipboardTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvNoTopics;
      TextView tvNoTopics = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTopics == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The CoordinatorLayout cast throws ClassCastException if bind received another root type.
      return new FragmentMyNewsBinding((CoordinatorLayout) rootView, btnAddToTopics, contentLayout,
          myNewsPostFrameLayout, noTopicsLayout, tabLayout, tvNoTopics, viewPager);
    }
    // Maps the int id back to its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
