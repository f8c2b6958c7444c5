/*
 * Binds dialog_assign_runner, a LinearLayout root with eight id-bearing views, two of them
 * EditTexts. Both inflate overloads end in bind(), which checks the ids in declaration order and
 * gives up at the first one not found, naming it in a NullPointerException. Only a complete set of
 * eight views is passed to the private constructor, so every public field of a returned binding
 * refers to a view found under rootView.
 */
package com.fenbetia.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetia.services.R;
import com.google.android.material.button.MaterialButton;

/**
 * Typed handles onto the views of dialog_assign_runner.xml, one field per view with an id. bind()
 * sets every field, and none is null after it returns.
 */
public final class DialogAssignRunnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAssign;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final EditText etNumberOfTasks;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvNumberOfTasksTitle;

  /**
   * Private, so a binding can only come from bind(), whose lookups have found each argument under
   * rootView.
   */
  private DialogAssignRunnerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAssign, @NonNull MaterialButton btnCancel,
      @NonNull ImageView btnClose, @NonNull EditText etNumberOfTasks, @NonNull EditText etSearch,
      @NonNull RecyclerView recycler, @NonNull TextView tvError,
      @NonNull TextView tvNumberOfTasksTitle) {
    this.rootView = rootView;
    this.btnAssign = btnAssign;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.etNumberOfTasks = etNumberOfTasks;
    this.etSearch = etSearch;
    this.recycler = recycler;
    this.tvError = tvError;
    this.tvNumberOfTasksTitle = tvNumberOfTasksTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAssignRunnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither attached nor given layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAssignRunnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build suitable layout params for the root, while false
    // keeps the return value the root itself. addView then attaches it, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_assign_runner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAssignRunnerBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; when one is missing it names that view in the
    // exception.
    int id;
    // Each miss breaks to the error path with id set to the failing lookup. For instance, if
    // etNumberOfTasks is absent the message names it, and the four later ids are never searched.
    missingId: {
      id = R.id.btnAssign;
      MaterialButton btnAssign = ViewBindings.findChildViewById(rootView, id);
      if (btnAssign == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.etNumberOfTasks;
      EditText etNumberOfTasks = ViewBindings.findChildViewById(rootView, id);
      if (etNumberOfTasks == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvNumberOfTasksTitle;
      TextView tvNumberOfTasksTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfTasksTitle == null) {
        break missingId;
      }

      // All eight views were found. The root is cast last, so a root of another type that has
      // every id still throws ClassCastException here.
      return new DialogAssignRunnerBinding((LinearLayout) rootView, btnAssign, btnCancel, btnClose,
          etNumberOfTasks, etSearch, recycler, tvError, tvNumberOfTasksTitle);
    }
    // Resolves the failing id to its resource name, so the message shows something like
    // id/tvNumberOfTasksTitle rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
