/*
 * Wraps the views of the activity_billing_party_list layout in one object, so callers reach each
 * child through a typed final field instead of repeated lookups. Both inflate overloads inflate
 * the layout and pass the resulting root to bind. bind looks up every required child by id and
 * throws a NullPointerException naming the first id it cannot find. Otherwise it passes all
 * children to the private constructor. The root must be a RelativeLayout because bind casts it,
 * and getRoot returns that same instance, for example to attach to an activity or parent.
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

/**
 * Every field is final and set once, so a binding describes exactly one inflated view tree;
 * inflating again produces a separate tree and a separate binding.
 */
public final class ActivityBillingPartyListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton btnAddPriceOwner;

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
   * Private so that every instance comes from bind, which has already checked that none of the
   * twelve child views is null.
   */
  private ActivityBillingPartyListBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton btnAddPriceOwner, @NonNull EditText etSearchText,
      @NonNull ImageView ivBack, @NonNull ImageView ivSearch, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressLoadingMore, @NonNull RecyclerView recycler,
      @NonNull LinearLayout searchBar, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvError, @NonNull TextView tvTile) {
    this.rootView = rootView;
    this.btnAddPriceOwner = btnAddPriceOwner;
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
  public static ActivityBillingPartyListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and false means the layout root gets no LayoutParams from a container, and
    // attaching it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillingPartyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. The parent still supplies
    // LayoutParams for the root, and the explicit addView below does the attaching. As a result,
    // inflate returns the layout root itself rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_billing_party_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillingPartyListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A lookup that returns null breaks out of this labelled block. That skips the return and
    // lands on the throw below, with id still holding the id that failed.
    missingId: {
      // id is assigned before each lookup so the error can name the exact view that was absent.
      // Lookups run in this order, so if several views are missing, only the earliest one in this
      // sequence is reported.
      id = R.id.btnAddPriceOwner;
      FloatingActionButton btnAddPriceOwner = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPriceOwner == null) {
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

      // This id is written in snake case as search_bar, unlike the other ids here, while the field
      // it fills is searchBar.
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

      // The cast throws ClassCastException if the given view is not a RelativeLayout, so bind only
      // accepts a root of this layout's root type.
      return new ActivityBillingPartyListBinding((RelativeLayout) rootView, btnAddPriceOwner,
          etSearchText, ivBack, ivSearch, progressBar, progressLoadingMore, recycler, searchBar,
          swipeToRefresh, toolbar, tvError, tvTile);
    }
    // getResourceName returns the package:type/entry form, so a missing tvError yields a message
    // ending in ":id/tvError" after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
