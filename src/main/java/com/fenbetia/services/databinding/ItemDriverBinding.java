/*
 * Binds the item_driver layout into a holder with nine public view fields: four TextViews, two
 * ImageViews, two LinearLayouts and the CardView root. inflate builds the root and hands it to
 * bind. bind resolves the children in a fixed order and stops at the first missing one with an
 * exception that names it. The root must be a CardView, and it is exposed twice, through getRoot
 * and through mainContainer.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetia.services.R;

public final class ItemDriverBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnDetails;

  @NonNull
  public final ImageView ivDeleteDriver;

  @NonNull
  public final ImageView ivEditDriver;

  @NonNull
  public final LinearLayout lTruckEditOptions;

  /**
   * Same object as the root: bind fills this field by casting rather than by looking up an id.
   */
  @NonNull
  public final CardView mainContainer;

  @NonNull
  public final LinearLayout payContainer;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvDriverPhone;

  @NonNull
  public final TextView tvDriverStatus;

  /**
   * Only bind calls this, after checking that every looked-up argument is non-null.
   */
  private ItemDriverBinding(@NonNull CardView rootView, @NonNull TextView btnDetails,
      @NonNull ImageView ivDeleteDriver, @NonNull ImageView ivEditDriver,
      @NonNull LinearLayout lTruckEditOptions, @NonNull CardView mainContainer,
      @NonNull LinearLayout payContainer, @NonNull TextView tvDriverName,
      @NonNull TextView tvDriverPhone, @NonNull TextView tvDriverStatus) {
    this.rootView = rootView;
    this.btnDetails = btnDetails;
    this.ivDeleteDriver = ivDeleteDriver;
    this.ivEditDriver = ivEditDriver;
    this.lTruckEditOptions = lTruckEditOptions;
    this.mainContainer = mainContainer;
    this.payContainer = payContainer;
    this.tvDriverName = tvDriverName;
    this.tvDriverPhone = tvDriverPhone;
    this.tvDriverStatus = tvDriverStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the parent only supplies layout params. A true
    // attachToParent then adds the root itself, which fails if parent is null.
    View root = inflater.inflate(R.layout.item_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDriverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Example: if tvDriverPhone is missing, the break leaves id at R.id.tvDriverPhone and the
    // throw below reports that id, even when tvDriverStatus is missing too.
    missingId: {
      id = R.id.btnDetails;
      TextView btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.ivDeleteDriver;
      ImageView ivDeleteDriver = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteDriver == null) {
        break missingId;
      }

      id = R.id.ivEditDriver;
      ImageView ivEditDriver = ViewBindings.findChildViewById(rootView, id);
      if (ivEditDriver == null) {
        break missingId;
      }

      id = R.id.lTruckEditOptions;
      LinearLayout lTruckEditOptions = ViewBindings.findChildViewById(rootView, id);
      if (lTruckEditOptions == null) {
        break missingId;
      }

      // The root is not searched by findChildViewById, so it is cast here; a root that is not a
      // CardView fails with ClassCastException, but only after the four lookups above have
      // succeeded.
      CardView mainContainer = (CardView) rootView;

      id = R.id.payContainer;
      LinearLayout payContainer = ViewBindings.findChildViewById(rootView, id);
      if (payContainer == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tvDriverPhone;
      TextView tvDriverPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverPhone == null) {
        break missingId;
      }

      id = R.id.tvDriverStatus;
      TextView tvDriverStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverStatus == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root object fills both rootView and
      // mainContainer.
      return new ItemDriverBinding((CardView) rootView, btnDetails, ivDeleteDriver, ivEditDriver,
          lTruckEditOptions, mainContainer, payContainer, tvDriverName, tvDriverPhone,
          tvDriverStatus);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
