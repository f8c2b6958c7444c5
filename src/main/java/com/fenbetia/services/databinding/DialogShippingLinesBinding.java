/*
 * Connects the shipping-lines dialog layout to typed view fields. Both inflate() overloads build
 * the tree from R.layout.dialog_shipping_lines and end in bind(). bind() can also be called on a
 * tree inflated elsewhere. It finds the six id'd children under the root in a fixed order and
 * hands them to the private constructor, or throws naming the first id it could not find. The
 * object only holds view references and reads nothing from them.
 */
package com.fenbetia.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetia.services.R;
import com.google.android.material.button.MaterialButton;

/**
 * Typed handles onto the views of dialog_shipping_lines.xml, one field per view with an id. bind()
 * sets every field, and none is null after it returns.
 */
public final class DialogShippingLinesBinding implements ViewBinding {
  /**
   * Private and reached through getRoot(); typed LinearLayout because bind() casts the root to
   * that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnResetFilter;

  @NonNull
  public final MaterialButton btnSearch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvError;

  private DialogShippingLinesBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull MaterialButton btnResetFilter, @NonNull MaterialButton btnSearch,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recycler, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnResetFilter = btnResetFilter;
    this.btnSearch = btnSearch;
    this.progressBar = progressBar;
    this.recycler = recycler;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShippingLinesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, so whoever shows it, such as
    // a dialog, decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShippingLinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate() returns the layout's own root rather than the
    // parent, which is the view bind() must search; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.dialog_shipping_lines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShippingLinesBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; when one is missing it names that view in the
    // exception.
    int id;
    // A failed lookup breaks out of this labelled block, so the throw after it runs only on
    // failure and the return inside it only when all six views exist.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnResetFilter;
      MaterialButton btnResetFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnResetFilter == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      // Order decides the message: with btnSearch and tvError both absent, the break fires here,
      // id is R.id.btnSearch, and only that name is reported.
      MaterialButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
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

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      return new DialogShippingLinesBinding((LinearLayout) rootView, btnClose, btnResetFilter,
          btnSearch, progressBar, recycler, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
