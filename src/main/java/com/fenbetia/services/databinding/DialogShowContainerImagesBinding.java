/*
 * Binds dialog_show_container_images to three typed views: two text fields and an image. inflate()
 * creates the tree and passes its root to bind(). bind() looks up etContainerNumber, etNote and
 * ivAttachImage in that order and builds the binding only when all three are found. Otherwise it
 * throws with the first missing id's resource name.
 */
package com.fenbetia.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetia.services.R;

/**
 * Typed handles onto the views of dialog_show_container_images.xml, one field per view with an id.
 * bind() sets every field, and none is null after it returns.
 */
public final class DialogShowContainerImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContainerNumber;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final ImageView ivAttachImage;

  private DialogShowContainerImagesBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContainerNumber, @NonNull EditText etNote,
      @NonNull ImageView ivAttachImage) {
    this.rootView = rootView;
    this.etContainerNumber = etContainerNumber;
    this.etNote = etNote;
    this.ivAttachImage = ivAttachImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowContainerImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowContainerImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params for the root from
    // that parent's type; the optional addView below then attaches it.
    View root = inflater.inflate(R.layout.dialog_show_container_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowContainerImagesBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; when one is missing it names that view in the
    // exception.
    int id;
    missingId: {
      id = R.id.etContainerNumber;
      EditText etContainerNumber = ViewBindings.findChildViewById(rootView, id);
      if (etContainerNumber == null) {
        break missingId;
      }

      // Breaking out leaves id at the lookup that failed: a layout lacking etNote stops here with
      // id equal to R.id.etNote, and ivAttachImage is never looked up.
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

      // Casting the root to LinearLayout matches the field's type; a layout whose root is another
      // class fails here with ClassCastException, not the missing-view message.
      return new DialogShowContainerImagesBinding((LinearLayout) rootView, etContainerNumber,
          etNote, ivAttachImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
