/*
 * Holds typed references to the root LinearLayout of the item_truck layout and its five children:
 * two ImageViews and three TextViews. Both inflate overloads inflate the layout without attaching
 * it, add it to the parent only when asked, and then hand the root to bind. bind looks up each
 * child by id in the order the fields are declared. It calls the private constructor only once all
 * five are found, so every public field of a built instance is non-null.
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

public final class ItemTruckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView tvNumberOfTrucks;

  @NonNull
  public final TextView tvReleaseDate;

  @NonNull
  public final TextView tvReleaseDateTitle;

  private ItemTruckBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivEdit, @NonNull TextView tvNumberOfTrucks,
      @NonNull TextView tvReleaseDate, @NonNull TextView tvReleaseDateTitle) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.tvNumberOfTrucks = tvNumberOfTrucks;
    this.tvReleaseDate = tvReleaseDate;
    this.tvReleaseDateTitle = tvReleaseDateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTruckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTruckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the item root, and attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.item_truck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTruckBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // id is reassigned before every lookup, so after a break it holds exactly the id that was not
    // found.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // Lookups stop at the first gap. For example, if ivDelete is found but ivEdit is not, the
      // block exits with id equal to R.id.ivEdit, and the later steps are never tried.
      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.tvNumberOfTrucks;
      TextView tvNumberOfTrucks = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfTrucks == null) {
        break missingId;
      }

      id = R.id.tvReleaseDate;
      TextView tvReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseDate == null) {
        break missingId;
      }

      id = R.id.tvReleaseDateTitle;
      TextView tvReleaseDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseDateTitle == null) {
        break missingId;
      }

      return new ItemTruckBinding((LinearLayout) rootView, ivDelete, ivEdit, tvNumberOfTrucks,
          tvReleaseDate, tvReleaseDateTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the failing view
    // reads as something like package:id/ivEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
