/*
 * Binds dialog_add_driver_bills, whose LinearLayout root holds five id-bearing views. bind()
 * fetches all five by id in declaration order and aborts at the first absent one, reporting its
 * resource name. Only then does it cast the root and build the binding, and inflate() always
 * routes through it.
 */
package com.fenbetia.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetia.services.R;
import com.google.android.material.button.MaterialButton;

/**
 * Typed handles onto the views of dialog_add_driver_bills.xml, one field per view with an id.
 * bind() sets every field, and none is null after it returns.
 */
public final class DialogAddDriverBillsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final RelativeLayout containerAttacheImage;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final ImageView ivAttachImage;

  @NonNull
  public final TextView tvAttachImageBillError;

  private DialogAddDriverBillsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull RelativeLayout containerAttacheImage,
      @NonNull EditText etNote, @NonNull ImageView ivAttachImage,
      @NonNull TextView tvAttachImageBillError) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.containerAttacheImage = containerAttacheImage;
    this.etNote = etNote;
    this.ivAttachImage = ivAttachImage;
    this.tvAttachImageBillError = tvAttachImageBillError;
  }

  /**
   * Overrides ViewBinding.getRoot() with the covariant LinearLayout type, so callers get
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddDriverBillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddDriverBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true. Attaching through addView
    // afterwards keeps the inflater returning the dialog root instead of parent, and the root is
    // the view bind() must receive.
    View root = inflater.inflate(R.layout.dialog_add_driver_bills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddDriverBillsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; when one is missing it names that view in the
    // exception.
    int id;
    // Five lookups share one id variable, and each overwrites it before searching. At the break it
    // always holds the id that came back null, e.g. R.id.etNote when btnSave and
    // containerAttacheImage were found.
    missingId: {
      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.containerAttacheImage;
      RelativeLayout containerAttacheImage = ViewBindings.findChildViewById(rootView, id);
      if (containerAttacheImage == null) {
        break missingId;
      }

      id = R.id.etNote;
      EditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.ivAttachImage;
      ImageView ivAttachImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachImage == null) {
        break missingId;
      }

      id = R.id.tvAttachImageBillError;
      TextView tvAttachImageBillError = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachImageBillError == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views. The cast to LinearLayout follows the
      // layout's root type and throws ClassCastException for any other root.
      return new DialogAddDriverBillsBinding((LinearLayout) rootView, btnSave,
          containerAttacheImage, etNote, ivAttachImage, tvAttachImageBillError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
