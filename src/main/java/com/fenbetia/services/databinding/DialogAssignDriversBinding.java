/*
 * Binds dialog_assign_drivers, a LinearLayout root with seven id-bearing views. inflate() builds
 * the tree and always ends in bind(), which resolves the views in declaration order and stops at
 * the first id not found, reporting its resource name. It constructs the binding only once every
 * lookup has succeeded.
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
 * Typed handles onto the views of dialog_assign_drivers.xml, one field per view with an id. bind()
 * sets every field, and none is null after it returns.
 */
public final class DialogAssignDriversBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAssign;

  @NonNull
  public final MaterialButton btnCancel;

  /**
   * Typed ImageView, unlike the two MaterialButton fields, so only ImageView and View methods are
   * available on it without a cast.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvNumberOfAssign;

  private DialogAssignDriversBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAssign, @NonNull MaterialButton btnCancel,
      @NonNull ImageView btnClose, @NonNull EditText etSearch, @NonNull RecyclerView recycler,
      @NonNull TextView tvError, @NonNull TextView tvNumberOfAssign) {
    this.rootView = rootView;
    this.btnAssign = btnAssign;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.etSearch = etSearch;
    this.recycler = recycler;
    this.tvError = tvError;
    this.tvNumberOfAssign = tvNumberOfAssign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAssignDriversBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is returned unattached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAssignDriversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept apart from inflation so the inflater returns the dialog root rather than
    // parent. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_assign_drivers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAssignDriversBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; when one is missing it names that view in the
    // exception.
    int id;
    // Seven lookups run in sequence. If, say, recycler is the first missing view, id is
    // R.id.recycler at the break, and tvError and tvNumberOfAssign are never looked up.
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

      id = R.id.tvNumberOfAssign;
      TextView tvNumberOfAssign = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfAssign == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all seven lookups, so a root missing an id reports
      // that id before any ClassCastException can occur.
      return new DialogAssignDriversBinding((LinearLayout) rootView, btnAssign, btnCancel, btnClose,
          etSearch, recycler, tvError, tvNumberOfAssign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only a view missing from the tree leads here. A found view of the wrong class would instead
    // fail with ClassCastException at its typed assignment.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
