/*
 * Binds the activity_container_images layout, a RelativeLayout root holding a back image, a
 * RecyclerView and an error text view. inflate() creates the tree and delegates to bind(), which
 * finds the three children in order and hands them to the private constructor, or throws naming
 * the first one it could not find.
 */
package com.fenbetia.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetia.services.R;

/**
 * Typed handles onto the views of activity_container_images.xml, one field per view with an id.
 * bind() sets every field, and none is null after it returns.
 */
public final class ActivityContainerImagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvContainerImages;

  @NonNull
  public final TextView tvError;

  private ActivityContainerImagesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvContainerImages,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvContainerImages = rvContainerImages;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContainerImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContainerImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; parent is used only for the root's layout parameters. Attachment
    // happens on the next lines, so the result is the inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_container_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContainerImagesBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; when one is missing it names that view in the
    // exception.
    int id;
    // If rootView is not a ViewGroup at all, findChildViewById returns null for the first lookup
    // and the exception names ivBack.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvContainerImages;
      // A view with this id but of another class fails at this assignment with ClassCastException,
      // not through the missing-view path.
      RecyclerView rvContainerImages = ViewBindings.findChildViewById(rootView, id);
      if (rvContainerImages == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views.
      return new ActivityContainerImagesBinding((RelativeLayout) rootView, ivBack,
          rvContainerImages, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
