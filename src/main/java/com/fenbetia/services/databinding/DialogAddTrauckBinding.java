/*
 * Binds dialog_add_trauck, a LinearLayout-rooted layout with three id-bearing views. The inflate
 * overloads create the views and hand the root to bind(). bind() resolves each view in declaration
 * order and throws on the first absent one, so it returns a binding only when all three were
 * found.
 */
package com.fenbetia.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetia.services.R;
import com.google.android.material.button.MaterialButton;

/**
 * Typed handles onto the views of dialog_add_trauck.xml, one field per view with an id. bind()
 * sets every field, and none is null after it returns.
 */
public final class DialogAddTrauckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final EditText etNumberOfTrucks;

  @NonNull
  public final TextView tvReleaseDate;

  private DialogAddTrauckBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnSubmit,
      @NonNull EditText etNumberOfTrucks, @NonNull TextView tvReleaseDate) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etNumberOfTrucks = etNumberOfTrucks;
    this.tvReleaseDate = tvReleaseDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddTrauckBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent: nothing is attached, and the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddTrauckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_trauck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddTrauckBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; when one is missing it names that view in the
    // exception.
    int id;
    // The labeled block lets each null check jump to the shared error path. The three lookups need
    // no nested ifs, and the error message code appears once.
    missingId: {
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etNumberOfTrucks;
      EditText etNumberOfTrucks = ViewBindings.findChildViewById(rootView, id);
      if (etNumberOfTrucks == null) {
        break missingId;
      }

      id = R.id.tvReleaseDate;
      TextView tvReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseDate == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, and the root cast succeeds only if the inflated
      // root is a LinearLayout.
      return new DialogAddTrauckBinding((LinearLayout) rootView, btnSubmit, etNumberOfTrucks,
          tvReleaseDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with the resource name, for example ending in
    // id/tvReleaseDate when only that view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
