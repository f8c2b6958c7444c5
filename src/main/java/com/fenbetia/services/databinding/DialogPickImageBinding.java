/*
 * Gives typed access to the btnSelectCamera and btnSelectGallery buttons of the dialog_pick_image
 * layout. The inflate overloads build the tree from the resource and hand its root to bind().
 * bind() looks up each button by id and stores both, with the root, in a new immutable instance.
 * getRoot() returns the view a dialog should display.
 */
package com.fenbetia.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetia.services.R;
import com.google.android.material.button.MaterialButton;

/**
 * Typed handles onto the views of dialog_pick_image.xml, one field per view with an id. bind()
 * sets every field, and none is null after it returns.
 */
public final class DialogPickImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSelectCamera;

  @NonNull
  public final MaterialButton btnSelectGallery;

  private DialogPickImageBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSelectCamera, @NonNull MaterialButton btnSelectGallery) {
    this.rootView = rootView;
    this.btnSelectCamera = btnSelectCamera;
    this.btnSelectGallery = btnSelectGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickImageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout's own root, not parent, is returned and bound.
    View root = inflater.inflate(R.layout.dialog_pick_image, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickImageBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; when one is missing it names that view in the
    // exception.
    int id;
    // Lookups stop at the first miss, leaving that view's id in id. If btnSelectCamera is missing,
    // the message names it even when btnSelectGallery is missing too.
    missingId: {
      id = R.id.btnSelectCamera;
      MaterialButton btnSelectCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectCamera == null) {
        break missingId;
      }

      id = R.id.btnSelectGallery;
      MaterialButton btnSelectGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectGallery == null) {
        break missingId;
      }

      // Both arguments are MaterialButton, so a swap would compile and make each field refer to
      // the other button. The LinearLayout cast runs only once both buttons are found.
      return new DialogPickImageBinding((LinearLayout) rootView, btnSelectCamera, btnSelectGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
