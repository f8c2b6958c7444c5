/*
 * Binds dialog_upload_delivery_driver to six typed views: two buttons, a close icon, a list and
 * two text views. The inflate() overloads only create the tree and optionally add it to a parent.
 * All checking happens in bind(), which looks each id up under the root in declaration order. It
 * then either builds the binding or throws a NullPointerException naming the first absent view.
 * Callers use the public fields directly, and getRoot() supplies the view to show.
 */
package com.fenbetia.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Typed handles onto the views of dialog_upload_delivery_driver.xml, one field per view with an
 * id. bind() sets every field, and none is null after it returns.
 */
public final class DialogUploadDeliveryDriverBinding implements ViewBinding {
  /**
   * Kept private; getRoot() returns it as a LinearLayout, the class bind() casts to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnStartDLivery;

  @NonNull
  public final MaterialButton btnUploadContainerImage;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTile;

  private DialogUploadDeliveryDriverBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnStartDLivery, @NonNull MaterialButton btnUploadContainerImage,
      @NonNull ImageView ivClose, @NonNull RecyclerView recycler, @NonNull TextView tvError,
      @NonNull TextView tvTile) {
    this.rootView = rootView;
    this.btnStartDLivery = btnStartDLivery;
    this.btnUploadContainerImage = btnUploadContainerImage;
    this.ivClose = ivClose;
    this.recycler = recycler;
    this.tvError = tvError;
    this.tvTile = tvTile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadDeliveryDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadDeliveryDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, so the returned view is the layout
    // root that bind() searches, not the parent; the parent still supplies its layout params.
    View root = inflater.inflate(R.layout.dialog_upload_delivery_driver, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; this path needs parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadDeliveryDriverBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; when one is missing it names that view in the
    // exception.
    int id;
    // All six lookups must pass before anything is built, so a partly matching layout yields no
    // binding at all; with ivClose and tvTile both missing, id stops at R.id.ivClose and that name
    // is reported.
    missingId: {
      id = R.id.btnStartDLivery;
      MaterialButton btnStartDLivery = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDLivery == null) {
        break missingId;
      }

      id = R.id.btnUploadContainerImage;
      MaterialButton btnUploadContainerImage = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadContainerImage == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      id = R.id.tvTile;
      TextView tvTile = ViewBindings.findChildViewById(rootView, id);
      if (tvTile == null) {
        break missingId;
      }

      return new DialogUploadDeliveryDriverBinding((LinearLayout) rootView, btnStartDLivery,
          btnUploadContainerImage, ivClose, recycler, tvError, tvTile);
    }
    // Only reached through a break; getResourceName converts the int id into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
