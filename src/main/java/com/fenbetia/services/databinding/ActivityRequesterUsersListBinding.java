/*
 * Binds the activity_requester_users_list layout to seven typed fields: a floating add button, a
 * search EditText, a back image, a ProgressBar, a RecyclerView, a SwipeRefreshLayout and an error
 * TextView. The static inflate() methods create the tree and route its root through bind(), which
 * can also be called on an existing root. bind() returns only when every id is found under the
 * root and the root is a RelativeLayout; otherwise it throws.
 */
package com.fenbetia.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Typed handles onto the views of activity_requester_users_list.xml, one field per view with an
 * id. bind() sets every field, and none is null after it returns.
 */
public final class ActivityRequesterUsersListBinding implements ViewBinding {
  /**
   * Held privately and exposed by getRoot() as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton btnAddNewUser;

  @NonNull
  public final EditText etSearchText;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final TextView tvError;

  /**
   * Only reached from bind(), once all seven lookups have returned non-null values.
   */
  private ActivityRequesterUsersListBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton btnAddNewUser, @NonNull EditText etSearchText,
      @NonNull ImageView ivBack, @NonNull ProgressBar progressBar, @NonNull RecyclerView recycler,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnAddNewUser = btnAddNewUser;
    this.etSearchText = etSearchText;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.recycler = recycler;
    this.swipeToRefresh = swipeToRefresh;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequesterUsersListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequesterUsersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not parent, comes back for bind(); parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_requester_users_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequesterUsersListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; when one is missing it names that view in the
    // exception.
    int id;
    // Example: if swipeToRefresh is missing, five lookups succeed, id is set to
    // R.id.swipeToRefresh, the null breaks out, and tvError is never looked up.
    missingId: {
      id = R.id.btnAddNewUser;
      FloatingActionButton btnAddNewUser = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewUser == null) {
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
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

      // ClassCastException here if rootView is of some other type, even with every child found.
      return new ActivityRequesterUsersListBinding((RelativeLayout) rootView, btnAddNewUser,
          etSearchText, ivBack, progressBar, recycler, swipeToRefresh, tvError);
    }
    // The message carries the package-qualified name of the missing id rather than its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
