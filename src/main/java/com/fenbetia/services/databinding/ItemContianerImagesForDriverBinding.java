/*
 * Binds the item_contianer_images_for_driver layout, whose LinearLayout root holds one required
 * ImageView, ivAttachedFile. inflate creates the root and passes it to bind. bind looks up the
 * image, throws naming its id if the image is absent, and otherwise wraps both references in a
 * final holder.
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

public final class ItemContianerImagesForDriverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAttachedFile;

  private ItemContianerImagesForDriverBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAttachedFile) {
    this.rootView = rootView;
    this.ivAttachedFile = ivAttachedFile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContianerImagesForDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContianerImagesForDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_contianer_images_for_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContianerImagesForDriverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivAttachedFile;
      ImageView ivAttachedFile = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachedFile == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, and it is checked only after
      // ivAttachedFile has been found.
      return new ItemContianerImagesForDriverBinding((LinearLayout) rootView, ivAttachedFile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
