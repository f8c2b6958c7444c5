/*
 * Gives typed access to the views of the activity_export_statement_tasks layout: a toolbar with
 * back button, a swipe-to-refresh list, a progress bar and two text views. inflate inflates the
 * layout and hands its root to bind. bind finds the 8 child views by id and builds the immutable
 * binding, or throws a NullPointerException that names the first id it cannot find.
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
 * Instances exist only through bind, since the constructor is private. All fields are final and
 * set once.
 */
public final class ActivityExportStatementTasksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvExportStatement;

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

  private ActivityExportStatementTasksBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvExportStatement, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvError, @NonNull TextView tvRequestId,
      @NonNull TextView tvTile) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.rvExportStatement = rvExportStatement;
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
  public static ActivityExportStatementTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExportStatementTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToParent is applied on the next line, so it
    // requires a non-null parent when it is true.
    View root = inflater.inflate(R.layout.activity_export_statement_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, because the constructor call casts it after all lookups
   * succeed.
   */
  @NonNull
  public static ActivityExportStatementTasksBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it names the view that was not found.
      // For example, if progressBar is absent, the message ends with its resource name.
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

      id = R.id.rvExportStatement;
      RecyclerView rvExportStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvExportStatement == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      // A view with this id but of another class throws ClassCastException at this assignment
      // instead of reaching the null check.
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

      // Reached only when all 8 lookups returned non-null. The argument order must match the
      // constructor's parameters.
      return new ActivityExportStatementTasksBinding((RelativeLayout) rootView, ivBack, progressBar,
          rvExportStatement, swipeToRefresh, toolbar, tvError, tvRequestId, tvTile);
    }
    // Resolves the failing numeric id to its package:type/entry name for the message that follows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
