/*
 * Wraps the inflated item_track_attached_files layout and keeps a direct reference to its one
 * ImageView child, so callers need no repeated lookups. Both inflate overloads end in bind, and
 * callers can also call bind on a root they already hold. bind checks for the child and builds the
 * holder, or throws naming the missing id.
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

public final class ItemTrackAttachedFilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAttachedFile;

  private ItemTrackAttachedFilesBinding(@NonNull LinearLayout rootView,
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
  public static ItemTrackAttachedFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackAttachedFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params suited to it, while
    // attachToRoot stays false so the new root is returned rather than the parent.
    View root = inflater.inflate(R.layout.item_track_attached_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrackAttachedFilesBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.ivAttachedFile;
      ImageView ivAttachedFile = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachedFile == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, and any other root type fails here
      // with a ClassCastException.
      return new ItemTrackAttachedFilesBinding((LinearLayout) rootView, ivAttachedFile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
