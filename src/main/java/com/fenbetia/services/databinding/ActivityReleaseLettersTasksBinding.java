/*
 * Binds the release letters tasks layout: a RelativeLayout root with an ImageView, a progress bar,
 * a RecyclerView, a SwipeRefreshLayout, a toolbar RelativeLayout and three TextViews. Both inflate
 * overloads inflate the layout and pass its root to bind. bind finds the eight required views by
 * id in a fixed order and builds the binding only if each one exists; otherwise it throws with the
 * first missing id's name. The fields are final references into that one view tree, so a binding
 * stays tied to the root it was built from.
 */
package com.fenbetia.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetia.services.R;

public final class ActivityReleaseLettersTasksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvReleaseLetter;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvRequestId;

  @NonNull
  public final TextView tvTile;

  /**
   * The argument order in bind must match these parameters exactly; tvError, tvRequestId and
   * tvTile are adjacent TextViews, so a swap would compile but bind the wrong text view to each
   * field.
   */
  private ActivityReleaseLettersTasksBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvReleaseLetter, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvError, @NonNull TextView tvRequestId,
      @NonNull TextView tvTile) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.rvReleaseLetter = rvReleaseLetter;
    this.swipeToRefresh = swipeToRefresh;
    this.toolbar = toolbar;
    this.tvError = tvError;
    this.tvRequestId = tvRequestId;
    this.tvTile = tvTile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReleaseLettersTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleaseLettersTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can derive layout params from
    // it; the explicit addView below performs the attach and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_release_letters_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseLettersTasksBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // Lookups follow this fixed order, so the earliest missing view wins. For example, if
    // swipeToRefresh and tvError are both absent, the message names swipeToRefresh because it is
    // checked first.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvReleaseLetter;
      // The AndroidX RecyclerView and SwipeRefreshLayout are found the same way as platform
      // widgets, since the lookup works on any View subclass.
      RecyclerView rvReleaseLetter = ViewBindings.findChildViewById(rootView, id);
      if (rvReleaseLetter == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvRequestId;
      TextView tvRequestId = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestId == null) {
        break missingId;
      }

      id = R.id.tvTile;
      TextView tvTile = ViewBindings.findChildViewById(rootView, id);
      if (tvTile == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityReleaseLettersTasksBinding((RelativeLayout) rootView, ivBack, progressBar,
          rvReleaseLetter, swipeToRefresh, toolbar, tvError, tvRequestId, tvTile);
    }
    // Only a break reaches this line, so id holds the failed lookup and its resource name
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
