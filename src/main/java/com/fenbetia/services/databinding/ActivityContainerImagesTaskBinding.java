/*
 * Binds the activity_container_images_task layout: a back image, a progress bar, a RecyclerView, a
 * SwipeRefreshLayout and two text views under a RelativeLayout root. inflate() produces the tree
 * and passes its root to bind(), which resolves the six children in a fixed order before the
 * private constructor stores them. Nothing is created without all six, and a missing one surfaces
 * as a NullPointerException carrying its resource name.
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

/**
 * Typed handles onto the views of activity_container_images_task.xml, one field per view with an
 * id. bind() sets every field, and none is null after it returns.
 */
public final class ActivityContainerImagesTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvContainerImagesTask;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvRequestId;

  private ActivityContainerImagesTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvContainerImagesTask, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull TextView tvError, @NonNull TextView tvRequestId) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.rvContainerImagesTask = rvContainerImagesTask;
    this.swipeToRefresh = swipeToRefresh;
    this.tvError = tvError;
    this.tvRequestId = tvRequestId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContainerImagesTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides where getRoot() goes;
    // without a parent, layout_ attributes on the root element are not turned into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContainerImagesTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_container_images_task, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContainerImagesTaskBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; when one is missing it names that view in the
    // exception.
    int id;
    // The lookups follow the order below, so the reported id is always the earliest missing one;
    // with progressBar and tvError both absent, the message names progressBar.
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

      id = R.id.rvContainerImagesTask;
      RecyclerView rvContainerImagesTask = ViewBindings.findChildViewById(rootView, id);
      if (rvContainerImagesTask == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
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

      // The cast assumes the layout's top element is a RelativeLayout; a different root type
      // throws ClassCastException here.
      return new ActivityContainerImagesTaskBinding((RelativeLayout) rootView, ivBack, progressBar,
          rvContainerImagesTask, swipeToRefresh, tvError, tvRequestId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
