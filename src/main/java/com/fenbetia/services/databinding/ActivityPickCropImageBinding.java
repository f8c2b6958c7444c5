/*
 * Binds the activity_pick_crop_image layout, whose root is a LinearLayout, to typed fields for a
 * MaterialButton, an ImageView and a TextView. inflate() creates the views and passes the root to
 * bind(), which looks up the three ids in order and throws a NullPointerException naming the first
 * one it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetia.services.R;
import com.google.android.material.button.MaterialButton;

/**
 * Typed handles onto the views of activity_pick_crop_image.xml, one field per view with an id.
 * bind() sets every field, and none is null after it returns.
 */
public final class ActivityPickCropImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnPickImage;

  @NonNull
  public final ImageView ivImagePicked;

  @NonNull
  public final TextView tvDetectedText;

  /**
   * Private: bind() is the only caller, so no instance exists with a missing view.
   */
  private ActivityPickCropImageBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnPickImage, @NonNull ImageView ivImagePicked,
      @NonNull TextView tvDetectedText) {
    this.rootView = rootView;
    this.btnPickImage = btnPickImage;
    this.ivImagePicked = ivImagePicked;
    this.tvDetectedText = tvDetectedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pick_crop_image, parent, false);
    // Requires a non-null parent when true; the view is added after inflating so that the returned
    // View is the inflated root rather than parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickCropImageBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; when one is missing it names that view in the
    // exception.
    int id;
    // A break from any check jumps past the return to the throw, with id set to the view that was
    // not found.
    missingId: {
      id = R.id.btnPickImage;
      MaterialButton btnPickImage = ViewBindings.findChildViewById(rootView, id);
      if (btnPickImage == null) {
        break missingId;
      }

      id = R.id.ivImagePicked;
      ImageView ivImagePicked = ViewBindings.findChildViewById(rootView, id);
      if (ivImagePicked == null) {
        break missingId;
      }

      id = R.id.tvDetectedText;
      TextView tvDetectedText = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectedText == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityPickCropImageBinding((LinearLayout) rootView, btnPickImage, ivImagePicked,
          tvDetectedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
