/*
 * Wraps a view tree built from the item_container_images layout in an object holding its one
 * TextView and one ImageView under a LinearLayout root. inflate builds the tree and calls bind.
 * bind looks up both children by ID and throws a NullPointerException naming whichever is missing
 * first.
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

public final class ItemContainerImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView containerNumber;

  @NonNull
  public final ImageView ivAttachedFile;

  private ItemContainerImagesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView containerNumber, @NonNull ImageView ivAttachedFile) {
    this.rootView = rootView;
    this.containerNumber = containerNumber;
    this.ivAttachedFile = ivAttachedFile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContainerImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContainerImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_container_images, parent, false);
    // A true attachToParent requires a non-null parent, or parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContainerImagesBinding bind(@NonNull View rootView) {
    // A missing view leaves the block early; the error below names its ID.
    int id;
    missingId: {
      // containerNumber is checked first, so if both views are missing only its ID is reported.
      id = R.id.containerNumber;
      TextView containerNumber = ViewBindings.findChildViewById(rootView, id);
      if (containerNumber == null) {
        break missingId;
      }

      id = R.id.ivAttachedFile;
      ImageView ivAttachedFile = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachedFile == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed; another root type throws
      // ClassCastException here.
      return new ItemContainerImagesBinding((LinearLayout) rootView, containerNumber,
          ivAttachedFile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
