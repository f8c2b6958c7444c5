/*
 * Binds the item_driver_in_track layout into a holder with nine public view fields: six TextViews,
 * one ImageView, one LinearLayout and the CardView root, which is exposed both as mainContainer
 * and through getRoot. inflate creates the root and passes it to bind. bind looks the children up
 * in a fixed order, then either builds the final holder or throws, naming the first id it could
 * not find.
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

public final class ItemDriverInTrackBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnDetails;

  @NonNull
  public final ImageView ivOpenLocation;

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

  @NonNull
  public final TextView tvMobiletitle;

  @NonNull
  public final TextView tvTruckNumber;

  /**
   * Only bind calls this, once every looked-up argument has been found non-null; nothing here
   * checks them again.
   */
  private ItemDriverInTrackBinding(@NonNull CardView rootView, @NonNull TextView btnDetails,
      @NonNull ImageView ivOpenLocation, @NonNull CardView mainContainer,
      @NonNull LinearLayout payContainer, @NonNull TextView tvDriverName,
      @NonNull TextView tvDriverPhone, @NonNull TextView tvDriverStatus,
      @NonNull TextView tvMobiletitle, @NonNull TextView tvTruckNumber) {
    this.rootView = rootView;
    this.btnDetails = btnDetails;
    this.ivOpenLocation = ivOpenLocation;
    this.mainContainer = mainContainer;
    this.payContainer = payContainer;
    this.tvDriverName = tvDriverName;
    this.tvDriverPhone = tvDriverPhone;
    this.tvDriverStatus = tvDriverStatus;
    this.tvMobiletitle = tvMobiletitle;
    this.tvTruckNumber = tvTruckNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDriverInTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDriverInTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the parent only supplies layout params. If attachToParent
    // is true, the root is added explicitly, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_driver_in_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDriverInTrackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break jumps past the return to the throw below, with id still holding the failed lookup.
    // Example: if ivOpenLocation is missing, the message names R.id.ivOpenLocation, and none of
    // the later lookups run.
    missingId: {
      id = R.id.btnDetails;
      TextView btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.ivOpenLocation;
      ImageView ivOpenLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenLocation == null) {
        break missingId;
      }

      // findChildViewById does not match the root itself, so the root is cast here. The cast
      // throws ClassCastException for a root that is not a CardView, but only after btnDetails and
      // ivOpenLocation have been found.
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

      id = R.id.tvMobiletitle;
      TextView tvMobiletitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMobiletitle == null) {
        break missingId;
      }

      id = R.id.tvTruckNumber;
      TextView tvTruckNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTruckNumber == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the root is passed as both rootView
      // and mainContainer.
      return new ItemDriverInTrackBinding((CardView) rootView, btnDetails, ivOpenLocation,
          mainContainer, payContainer, tvDriverName, tvDriverPhone, tvDriverStatus, tvMobiletitle,
          tvTruckNumber);
    }
    // getResourceName gives the id's full package:id/name form, so the message reads, for
    // instance, Missing required view with ID: followed by the name of tvTruckNumber's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
