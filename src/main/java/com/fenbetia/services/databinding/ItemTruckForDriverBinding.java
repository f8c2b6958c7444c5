/*
 * Binds the item_truck_for_driver layout, whose root is a CardView, to fourteen typed references:
 * three LinearLayout containers, three TextViews named as buttons, two ImageViews, five display
 * TextViews, and the root itself exposed again as mainContainer. Inflating goes through inflate,
 * which always ends in bind. bind runs thirteen id lookups in field order and treats the root
 * separately. It builds the holder only if every lookup succeeds, so all fields of an instance are
 * non-null, and otherwise it throws naming the first id that was not found.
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

public final class ItemTruckForDriverBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout StatusContainer;

  @NonNull
  public final TextView btnChangeDriver;

  @NonNull
  public final TextView btnDetails;

  @NonNull
  public final TextView btnQrCodeGenerator;

  @NonNull
  public final LinearLayout containerBtn;

  @NonNull
  public final ImageView ivDeleteDriver;

  @NonNull
  public final ImageView ivEditDriver;

  @NonNull
  public final LinearLayout lTruckEditOptions;

  /**
   * This is the same object as rootView and the value of getRoot(), not a separate child view.
   */
  @NonNull
  public final CardView mainContainer;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvDriverPhone;

  @NonNull
  public final TextView tvDriverStatus;

  @NonNull
  public final TextView tvTruckModel;

  @NonNull
  public final TextView tvTruckNumber;

  private ItemTruckForDriverBinding(@NonNull CardView rootView,
      @NonNull LinearLayout StatusContainer, @NonNull TextView btnChangeDriver,
      @NonNull TextView btnDetails, @NonNull TextView btnQrCodeGenerator,
      @NonNull LinearLayout containerBtn, @NonNull ImageView ivDeleteDriver,
      @NonNull ImageView ivEditDriver, @NonNull LinearLayout lTruckEditOptions,
      @NonNull CardView mainContainer, @NonNull TextView tvDriverName,
      @NonNull TextView tvDriverPhone, @NonNull TextView tvDriverStatus,
      @NonNull TextView tvTruckModel, @NonNull TextView tvTruckNumber) {
    this.rootView = rootView;
    this.StatusContainer = StatusContainer;
    this.btnChangeDriver = btnChangeDriver;
    this.btnDetails = btnDetails;
    this.btnQrCodeGenerator = btnQrCodeGenerator;
    this.containerBtn = containerBtn;
    this.ivDeleteDriver = ivDeleteDriver;
    this.ivEditDriver = ivEditDriver;
    this.lTruckEditOptions = lTruckEditOptions;
    this.mainContainer = mainContainer;
    this.tvDriverName = tvDriverName;
    this.tvDriverPhone = tvDriverPhone;
    this.tvDriverStatus = tvDriverStatus;
    this.tvTruckModel = tvTruckModel;
    this.tvTruckNumber = tvTruckNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // This returns the CardView root, which is the view a caller places in a list or parent when
    // inflate was not asked to attach it.
    return rootView;
  }

  @NonNull
  public static ItemTruckForDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTruckForDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout params for it, and the false flag keeps
    // the returned view as the item root.
    View root = inflater.inflate(R.layout.item_truck_for_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTruckForDriverBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // id tracks the lookup in progress, so a break leaves the exact missing id for the message
    // below.
    missingId: {
      id = R.id.StatusContainer;
      LinearLayout StatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (StatusContainer == null) {
        break missingId;
      }

      // For example, if StatusContainer resolves but btnChangeDriver does not, the block exits
      // here with id still R.id.btnChangeDriver, and the message ends with id/btnChangeDriver.
      id = R.id.btnChangeDriver;
      TextView btnChangeDriver = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeDriver == null) {
        break missingId;
      }

      id = R.id.btnDetails;
      TextView btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.btnQrCodeGenerator;
      TextView btnQrCodeGenerator = ViewBindings.findChildViewById(rootView, id);
      if (btnQrCodeGenerator == null) {
        break missingId;
      }

      id = R.id.containerBtn;
      LinearLayout containerBtn = ViewBindings.findChildViewById(rootView, id);
      if (containerBtn == null) {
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

      // The root is taken as mainContainer without a search, because findChildViewById only
      // searches the root's children and never returns the root itself. The cast also requires the
      // root to be a CardView.
      CardView mainContainer = (CardView) rootView;

      // The lookups after the root step still report their own id on failure, because id is
      // reassigned before each search.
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

      id = R.id.tvTruckModel;
      TextView tvTruckModel = ViewBindings.findChildViewById(rootView, id);
      if (tvTruckModel == null) {
        break missingId;
      }

      id = R.id.tvTruckNumber;
      TextView tvTruckNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTruckNumber == null) {
        break missingId;
      }

      // The first argument and mainContainer are the same CardView instance.
      return new ItemTruckForDriverBinding((CardView) rootView, StatusContainer, btnChangeDriver,
          btnDetails, btnQrCodeGenerator, containerBtn, ivDeleteDriver, ivEditDriver,
          lTruckEditOptions, mainContainer, tvDriverName, tvDriverPhone, tvDriverStatus,
          tvTruckModel, tvTruckNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
