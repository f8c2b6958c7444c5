/*
 * Binds the activity_drivers_list layout to typed fields: the RelativeLayout root plus twelve
 * required children. The two inflate overloads inflate that layout and then delegate to bind, and
 * bind can also be called directly on a root that was inflated elsewhere. bind resolves the IDs
 * one after another and calls the private constructor only after all twelve are found, so a
 * returned instance never holds a null view. The first ID that cannot be found ends the process
 * with an exception naming it.
 */
package com.fenbetia.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenbetia.services.R;

public final class ActivityDriversListBinding implements ViewBinding {
  /**
   * Same object that was passed to bind; getRoot exposes it with the RelativeLayout type, so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton btnAddNewDriver;

  @NonNull
  public final EditText etSearchText;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressLoadingMore;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Its ID is R.id.search_bar, unlike the other fields, whose IDs share their exact names.
   */
  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTile;

  /**
   * Reachable only through bind, which guarantees non-null arguments; parameters are positional,
   * so reordering them here requires the same change in bind's call.
   */
  private ActivityDriversListBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton btnAddNewDriver, @NonNull EditText etSearchText,
      @NonNull ImageView ivBack, @NonNull ImageView ivSearch, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressLoadingMore, @NonNull RecyclerView recycler,
      @NonNull LinearLayout searchBar, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvError, @NonNull TextView tvTile) {
    this.rootView = rootView;
    this.btnAddNewDriver = btnAddNewDriver;
    this.etSearchText = etSearchText;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.progressBar = progressBar;
    this.progressLoadingMore = progressLoadingMore;
    this.recycler = recycler;
    this.searchBar = searchBar;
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
  public static ActivityDriversListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout parameters derived from a parent are applied to the
    // inflated root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriversListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; inflate always returns the layout root itself, and
    // attaching is done separately below so bind receives that root rather than parent.
    View root = inflater.inflate(R.layout.activity_drivers_list, parent, false);
    // Requires a non-null parent when true; the view is attached before bind runs, so it remains
    // attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriversListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // The order of these assignments decides which ID is reported when several views are absent:
      // the earliest one in this sequence wins.
      id = R.id.btnAddNewDriver;
      // Searches beneath rootView for the ID; a view of the wrong class under this ID fails the
      // implicit cast with ClassCastException.
      FloatingActionButton btnAddNewDriver = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewDriver == null) {
        break missingId;
      }

      id = R.id.etSearchText;
      EditText etSearchText = ViewBindings.findChildViewById(rootView, id);
      if (etSearchText == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressLoadingMore;
      ProgressBar progressLoadingMore = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingMore == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.search_bar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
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

      return new ActivityDriversListBinding((RelativeLayout) rootView, btnAddNewDriver, etSearchText,
          ivBack, ivSearch, progressBar, progressLoadingMore, recycler, searchBar, swipeToRefresh,
          toolbar, tvError, tvTile);
    }
    // id still holds the value from the check that failed, so getResourceName resolves exactly the
    // absent view's name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
