/*
 * Binds the six required child views of the fragment_requester_dashboard layout, including a
 * LineChart chart view, to final fields. inflate builds the layout and passes its root to bind.
 * bind checks each id in field order and throws a NullPointerException naming the first one it
 * cannot find. Only a fully populated binding is ever returned, and getRoot gives back the
 * RelativeLayout root unchanged.
 */
package com.fenbetia.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.fenbetia.services.R;

public final class FragmentRequesterDashboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOpenFilter;

  @NonNull
  public final LineChart mChart;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTile;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check.
   */
  private FragmentRequesterDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivOpenFilter, @NonNull LineChart mChart,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvError, @NonNull TextView tvTile) {
    this.rootView = rootView;
    this.ivOpenFilter = ivOpenFilter;
    this.mChart = mChart;
    this.swipeToRefresh = swipeToRefresh;
    this.toolbar = toolbar;
    this.tvError = tvError;
    this.tvTile = tvTile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequesterDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequesterDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind; when attachToParent
    // is true the parent must be non-null, since it is used to add the view.
    View root = inflater.inflate(R.layout.fragment_requester_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequesterDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup so that on break it holds the missing view's id; once one
    // lookup fails, the remaining ones are skipped.
    missingId: {
      id = R.id.ivOpenFilter;
      ImageView ivOpenFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenFilter == null) {
        break missingId;
      }

      id = R.id.mChart;
      LineChart mChart = ViewBindings.findChildViewById(rootView, id);
      if (mChart == null) {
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

      id = R.id.tvTile;
      TextView tvTile = ViewBindings.findChildViewById(rootView, id);
      if (tvTile == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a different root type fails at this point
      // rather than at the null checks.
      return new FragmentRequesterDashboardBinding((RelativeLayout) rootView, ivOpenFilter, mChart,
          swipeToRefresh, toolbar, tvError, tvTile);
    }
    // Reports the missing view by resource name, for example package:id/tvTile, instead of its
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
