/*
 * Gives typed access to the nine views with ids in the dialog_container_image layout: a save
 * button, a RelativeLayout with an image and an error text, two text inputs, a second image view,
 * a spinner and one more text view. The inflate overloads build the tree from the resource and
 * pass its root to bind(). bind() looks up the views one by one in a fixed order. Only if every
 * view is present does it build an immutable instance holding them and the root. Each call to
 * bind() makes a new holder; instances share no state.
 */
package com.fenbetia.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetia.services.R;
import com.google.android.material.button.MaterialButton;

/**
 * Typed handles onto the views of dialog_container_image.xml, one field per view with an id.
 * bind() sets every field, and none is null after it returns.
 */
public final class DialogContainerImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * Typed as RelativeLayout because the lookup in bind() casts to that class. If the layout
   * changes this view to another class, bind() throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout containerAttacheImage;

  @NonNull
  public final EditText etContainerNumber;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final ImageView ivAttachImage;

  @NonNull
  public final ImageView ivContainerNumberImage;

  /**
   * The lookup in bind() casts the view with this id to AppCompatSpinner, so the layout must
   * supply that class or a subclass here.
   */
  @NonNull
  public final AppCompatSpinner spinnerContainersTracks;

  @NonNull
  public final TextView tvAttachImageContainerError;

  @NonNull
  public final TextView tvNumberOfAssign;

  /**
   * Private, so bind() is the only way to get an instance, and it calls this only after every
   * lookup has succeeded.
   */
  private DialogContainerImageBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull RelativeLayout containerAttacheImage,
      @NonNull EditText etContainerNumber, @NonNull EditText etNote,
      @NonNull ImageView ivAttachImage, @NonNull ImageView ivContainerNumberImage,
      @NonNull AppCompatSpinner spinnerContainersTracks,
      @NonNull TextView tvAttachImageContainerError, @NonNull TextView tvNumberOfAssign) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.containerAttacheImage = containerAttacheImage;
    this.etContainerNumber = etContainerNumber;
    this.etNote = etNote;
    this.ivAttachImage = ivAttachImage;
    this.ivContainerNumberImage = ivContainerNumberImage;
    this.spinnerContainersTracks = spinnerContainersTracks;
    this.tvAttachImageContainerError = tvAttachImageContainerError;
    this.tvNumberOfAssign = tvNumberOfAssign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContainerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContainerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the layout's own root comes back and can be bound. The
    // parent, when given, still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_container_image, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContainerImageBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; when one is missing it names that view in the
    // exception.
    int id;
    // With nine lookups in a fixed order, the exception names only the first absent view. If both
    // etNote and tvNumberOfAssign were missing, id would be R.id.etNote when the block exits, and
    // tvNumberOfAssign would never be checked.
    missingId: {
      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.containerAttacheImage;
      RelativeLayout containerAttacheImage = ViewBindings.findChildViewById(rootView, id);
      if (containerAttacheImage == null) {
        break missingId;
      }

      id = R.id.etContainerNumber;
      // findChildViewById is generic, so this assignment casts to EditText. A view with this id
      // but another class throws ClassCastException instead of the missing-view error.
      EditText etContainerNumber = ViewBindings.findChildViewById(rootView, id);
      if (etContainerNumber == null) {
        break missingId;
      }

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

      id = R.id.ivContainerNumberImage;
      ImageView ivContainerNumberImage = ViewBindings.findChildViewById(rootView, id);
      if (ivContainerNumberImage == null) {
        break missingId;
      }

      id = R.id.spinnerContainersTracks;
      AppCompatSpinner spinnerContainersTracks = ViewBindings.findChildViewById(rootView, id);
      if (spinnerContainersTracks == null) {
        break missingId;
      }

      id = R.id.tvAttachImageContainerError;
      TextView tvAttachImageContainerError = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachImageContainerError == null) {
        break missingId;
      }

      id = R.id.tvNumberOfAssign;
      TextView tvNumberOfAssign = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfAssign == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all nine views are found. Arguments must stay in the
      // constructor's order: etContainerNumber and etNote are both EditText, and the two image
      // views share ImageView. A swap would compile and silently wire fields to the wrong views.
      return new DialogContainerImageBinding((LinearLayout) rootView, btnSave,
          containerAttacheImage, etContainerNumber, etNote, ivAttachImage, ivContainerNumberImage,
          spinnerContainersTracks, tvAttachImageContainerError, tvNumberOfAssign);
    }
    // getResourceName expands the numeric id of the first missing view into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
