/*
 * Gives typed access to the three views with ids in the dialog_request_type layout: an image view
 * named btnClose and two buttons, btnExport and btnImport. Both inflate overloads create the tree
 * from the resource and pass its root to bind(). bind() looks up each view by id in turn and, only
 * if all are present, returns an immutable instance holding them and the root.
 */
package com.fenbetia.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetia.services.R;
import com.google.android.material.button.MaterialButton;

/**
 * Typed handles onto the views of dialog_request_type.xml, one field per view with an id. bind()
 * sets every field, and none is null after it returns.
 */
public final class DialogRequestTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView despite its name, so it offers View and ImageView methods only, not
   * MaterialButton ones. The lookup in bind() casts to ImageView, so the layout must keep that
   * class here.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnExport;

  @NonNull
  public final MaterialButton btnImport;

  private DialogRequestTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull MaterialButton btnExport, @NonNull MaterialButton btnImport) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnExport = btnExport;
    this.btnImport = btnImport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so bind() receives the layout's root rather than parent.
    View root = inflater.inflate(R.layout.dialog_request_type, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestTypeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; when one is missing it names that view in the
    // exception.
    int id;
    // Lookups run btnClose, btnExport, btnImport and stop at the first miss. If btnExport and
    // btnImport were both missing, id would be R.id.btnExport at the break.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnExport;
      MaterialButton btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.btnImport;
      MaterialButton btnImport = ViewBindings.findChildViewById(rootView, id);
      if (btnImport == null) {
        break missingId;
      }

      // btnExport and btnImport share a type, so swapping them compiles but crosses the fields.
      // The LinearLayout cast runs only after all three lookups succeed.
      return new DialogRequestTypeBinding((LinearLayout) rootView, btnClose, btnExport, btnImport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
