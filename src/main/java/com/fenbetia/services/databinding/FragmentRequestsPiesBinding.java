/*
 * Binds the fifteen required child views of the fragment_requests_pies layout to final fields,
 * among them a RecyclerView, two ProgressBars, a search field and a floating action button.
 * inflate creates the layout and passes its root to bind. bind looks each view up by id in field
 * order and calls the private constructor only when all are found. The first absent id stops the
 * lookups and is reported by resource name in a NullPointerException, so callers never receive a
 * partly filled binding.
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

public final class FragmentRequestsPiesBinding implements ViewBinding {
  /**
   * The root must be a RelativeLayout; bind casts to it when constructing the binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field's declared type must match the view class at that id in the layout, because
   * findChildViewById returns a generic type and the assignment in bind throws ClassCastException
   * on a mismatch.
   */
  @NonNull
  public final FloatingActionButton btnAddNewRequest;

  /**
   * Declared as a TextView despite the btn prefix, so only TextView members are available on it
   * through this binding.
   */
  @NonNull
  public final TextView btnCurrentRequest;

  @NonNull
  public final TextView btnPreviousRequest;

  @NonNull
  public final EditText etSearchText;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressLoadingMore;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout searchBar;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final LinearLayout taps;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTile;

  /**
   * Private, so instances come only from bind after all fifteen views were found; the parameters
   * are stored in the same order they are looked up.
   */
  private FragmentRequestsPiesBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton btnAddNewRequest, @NonNull TextView btnCurrentRequest,
      @NonNull TextView btnPreviousRequest, @NonNull EditText etSearchText,
      @NonNull ImageView ivFilter, @NonNull ImageView ivSearch, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressLoadingMore, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout searchBar, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull LinearLayout taps, @NonNull RelativeLayout toolbar, @NonNull TextView tvError,
      @NonNull TextView tvTile) {
    this.rootView = rootView;
    this.btnAddNewRequest = btnAddNewRequest;
    this.btnCurrentRequest = btnCurrentRequest;
    this.btnPreviousRequest = btnPreviousRequest;
    this.etSearchText = etSearchText;
    this.ivFilter = ivFilter;
    this.ivSearch = ivSearch;
    this.progressBar = progressBar;
    this.progressLoadingMore = progressLoadingMore;
    this.recycler = recycler;
    this.searchBar = searchBar;
    this.swipeToRefresh = swipeToRefresh;
    this.taps = taps;
    this.toolbar = toolbar;
    this.tvError = tvError;
    this.tvTile = tvTile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind was given.
    return rootView;
  }

  @NonNull
  public static FragmentRequestsPiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is not attached and receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestsPiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs; a true
    // attachToParent then requires a non-null parent for the manual addView.
    View root = inflater.inflate(R.layout.fragment_requests_pies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after attaching, so if a required view is missing the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRequestsPiesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before every lookup so that, after a break, it still names the failed view.
    // Example: if all views up to ivSearch are present but progressBar is not, the seventh step
    // breaks with id equal to R.id.progressBar and the last eight lookups never run.
    missingId: {
      id = R.id.btnAddNewRequest;
      FloatingActionButton btnAddNewRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewRequest == null) {
        break missingId;
      }

      id = R.id.btnCurrentRequest;
      TextView btnCurrentRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnCurrentRequest == null) {
        break missingId;
      }

      id = R.id.btnPreviousRequest;
      TextView btnPreviousRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviousRequest == null) {
        break missingId;
      }

      id = R.id.etSearchText;
      EditText etSearchText = ViewBindings.findChildViewById(rootView, id);
      if (etSearchText == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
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

      // The field is searchBar but the id looked up is R.id.search_bar; a rename on either side
      // must keep this pair matched, or the lookup fails and bind throws.
      id = R.id.search_bar;
      RelativeLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.taps;
      LinearLayout taps = ViewBindings.findChildViewById(rootView, id);
      if (taps == null) {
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

      // Reached only when every one of the fifteen lookups returned a view.
      return new FragmentRequestsPiesBinding((RelativeLayout) rootView, btnAddNewRequest,
          btnCurrentRequest, btnPreviousRequest, etSearchText, ivFilter, ivSearch, progressBar,
          progressLoadingMore, recycler, searchBar, swipeToRefresh, taps, toolbar, tvError, tvTile);
    }
    // Converts the integer id into its package:id/entry resource name so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
