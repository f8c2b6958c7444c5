/*
 * Binds dialog_zoom_image, whose root is a RelativeLayout, to a back icon and the zoomed image
 * view. inflate() builds the tree and delegates to bind(). bind() needs both ivBack and
 * ivZoomImage under the root, and otherwise throws with the missing one's resource name.
 */
package com.fenbetia.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetia.services.R;

/**
 * Typed handles onto the views of dialog_zoom_image.xml, one field per view with an id. bind()
 * sets every field, and none is null after it returns.
 */
public final class DialogZoomImageBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, unlike the LinearLayout roots of the other dialog bindings, because
   * bind() casts this layout's root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivZoomImage;

  private DialogZoomImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivZoomImage) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivZoomImage = ivZoomImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZoomImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZoomImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind() gets the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.dialog_zoom_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZoomImageBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; when one is missing it names that view in the
    // exception.
    int id;
    // ivBack is checked first, so if both views are missing the message names R.id.ivBack; the
    // return is reached only when both lookups succeed.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivZoomImage;
      ImageView ivZoomImage = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomImage == null) {
        break missingId;
      }

      return new DialogZoomImageBinding((RelativeLayout) rootView, ivBack, ivZoomImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
