/*
 * Gives typed access to the two buttons of the dialog_attached_file layout. Both inflate overloads
 * build the view tree from that resource and hand its root to bind(). bind() finds each button by
 * id and stores it, with the root, in a new immutable instance. bind() can also be called directly
 * on a tree that was inflated elsewhere. getRoot() returns the view a dialog should show.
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
 * Typed handles onto the views of dialog_attached_file.xml, one field per view with an id. bind()
 * sets every field, and none is null after it returns.
 */
public final class DialogAttachedFileBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind(), so the layout's root must be a LinearLayout or bind()
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSelectFile;

  @NonNull
  public final MaterialButton btnSelectImage;

  private DialogAttachedFileBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSelectFile, @NonNull MaterialButton btnSelectImage) {
    this.rootView = rootView;
    this.btnSelectFile = btnSelectFile;
    this.btnSelectImage = btnSelectImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAttachedFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAttachedFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, not parent, and that root
    // is the view bind() needs. Passing parent still lets the root take its layout parameters from
    // it.
    View root = inflater.inflate(R.layout.dialog_attached_file, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAttachedFileBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; when one is missing it names that view in the
    // exception.
    int id;
    // Every failed lookup breaks to the throw below with id still set to the view just searched
    // for. For example, if btnSelectFile is found but btnSelectImage is not, id is
    // R.id.btnSelectImage when the block exits.
    missingId: {
      id = R.id.btnSelectFile;
      MaterialButton btnSelectFile = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectFile == null) {
        break missingId;
      }

      id = R.id.btnSelectImage;
      MaterialButton btnSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectImage == null) {
        break missingId;
      }

      return new DialogAttachedFileBinding((LinearLayout) rootView, btnSelectFile, btnSelectImage);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
