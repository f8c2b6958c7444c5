/*
 * Wraps the truck details layout, looking up its twenty-three child views once and exposing them
 * as typed final fields, so callers never repeat findViewById. Either inflate overload builds the
 * view tree and hands its root to bind. bind checks each required child in a fixed order and
 * either returns a fully populated binding or throws, naming the first id it could not find.
 * Callers reach the tree through getRoot and then read or write the exposed views directly.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetia.services.R;

/**
 * Instances are created only through bind, because the constructor is private, so every field is
 * non-null once a caller holds a binding.
 */
public final class ActivityTruckDetailsBinding implements ViewBinding {
  /**
   * The outermost view of the layout, kept private and reached through getRoot; bind casts the
   * root it is given to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextView driverLicenceTitle;

  @NonNull
  public final TextView driverNameTitle;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDriverLicence;

  @NonNull
  public final ImageView ivTruckLicence;

  @NonNull
  public final TextView mobileNumberTitle;

  @NonNull
  public final TextView nationalIDTitle;

  /**
   * A RelativeLayout nested inside the root and found by id like the other children; it is a
   * separate view from rootView even though both have the same type.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView truckLicenceTitle;

  @NonNull
  public final TextView truckModelTitle;

  @NonNull
  public final TextView truckNumberTitle;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDriverLicenceFile;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvNationalID;

  @NonNull
  public final TextView tvTile;

  @NonNull
  public final TextView tvTruckLicenceFile;

  @NonNull
  public final TextView tvTruckModel;

  @NonNull
  public final TextView tvTruckNumber;

  /**
   * Arguments are positional and nineteen of them share the TextView type, so bind must pass them
   * in exactly this order; swapping two would still compile but would wire each field to the
   * other's view.
   */
  private ActivityTruckDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addressTitle, @NonNull TextView driverLicenceTitle,
      @NonNull TextView driverNameTitle, @NonNull TextView emailTitle, @NonNull ImageView ivBack,
      @NonNull ImageView ivDriverLicence, @NonNull ImageView ivTruckLicence,
      @NonNull TextView mobileNumberTitle, @NonNull TextView nationalIDTitle,
      @NonNull RelativeLayout toolbar, @NonNull TextView truckLicenceTitle,
      @NonNull TextView truckModelTitle, @NonNull TextView truckNumberTitle,
      @NonNull TextView tvAddress, @NonNull TextView tvDriverLicenceFile,
      @NonNull TextView tvDriverName, @NonNull TextView tvEmail, @NonNull TextView tvMobileNumber,
      @NonNull TextView tvNationalID, @NonNull TextView tvTile,
      @NonNull TextView tvTruckLicenceFile, @NonNull TextView tvTruckModel,
      @NonNull TextView tvTruckNumber) {
    this.rootView = rootView;
    this.addressTitle = addressTitle;
    this.driverLicenceTitle = driverLicenceTitle;
    this.driverNameTitle = driverNameTitle;
    this.emailTitle = emailTitle;
    this.ivBack = ivBack;
    this.ivDriverLicence = ivDriverLicence;
    this.ivTruckLicence = ivTruckLicence;
    this.mobileNumberTitle = mobileNumberTitle;
    this.nationalIDTitle = nationalIDTitle;
    this.toolbar = toolbar;
    this.truckLicenceTitle = truckLicenceTitle;
    this.truckModelTitle = truckModelTitle;
    this.truckNumberTitle = truckNumberTitle;
    this.tvAddress = tvAddress;
    this.tvDriverLicenceFile = tvDriverLicenceFile;
    this.tvDriverName = tvDriverName;
    this.tvEmail = tvEmail;
    this.tvMobileNumber = tvMobileNumber;
    this.tvNationalID = tvNationalID;
    this.tvTile = tvTile;
    this.tvTruckLicenceFile = tvTruckLicenceFile;
    this.tvTruckModel = tvTruckModel;
    this.tvTruckNumber = tvTruckNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTruckDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTruckDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still supplying parent lets the inflater build layout params for the
    // root from that parent without adding it; the explicit addView below does the attaching. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_truck_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the lookups see the finished tree.
    return bind(root);
  }

  @NonNull
  public static ActivityTruckDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. Because id is
    // reassigned before each search, after a break it holds the id of the view that was not found,
    // and only that first missing id is reported.
    missingId: {
      id = R.id.addressTitle;
      // findChildViewById searches the root's children and their descendants and returns null,
      // rather than throwing, when nothing matches.
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.driverLicenceTitle;
      TextView driverLicenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (driverLicenceTitle == null) {
        break missingId;
      }

      id = R.id.driverNameTitle;
      TextView driverNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (driverNameTitle == null) {
        break missingId;
      }

      id = R.id.emailTitle;
      TextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDriverLicence;
      ImageView ivDriverLicence = ViewBindings.findChildViewById(rootView, id);
      if (ivDriverLicence == null) {
        break missingId;
      }

      id = R.id.ivTruckLicence;
      ImageView ivTruckLicence = ViewBindings.findChildViewById(rootView, id);
      if (ivTruckLicence == null) {
        break missingId;
      }

      id = R.id.mobileNumberTitle;
      TextView mobileNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberTitle == null) {
        break missingId;
      }

      id = R.id.nationalIDTitle;
      TextView nationalIDTitle = ViewBindings.findChildViewById(rootView, id);
      if (nationalIDTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.truckLicenceTitle;
      TextView truckLicenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (truckLicenceTitle == null) {
        break missingId;
      }

      id = R.id.truckModelTitle;
      TextView truckModelTitle = ViewBindings.findChildViewById(rootView, id);
      if (truckModelTitle == null) {
        break missingId;
      }

      id = R.id.truckNumberTitle;
      TextView truckNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (truckNumberTitle == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDriverLicenceFile;
      TextView tvDriverLicenceFile = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverLicenceFile == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvNationalID;
      TextView tvNationalID = ViewBindings.findChildViewById(rootView, id);
      if (tvNationalID == null) {
        break missingId;
      }

      id = R.id.tvTile;
      TextView tvTile = ViewBindings.findChildViewById(rootView, id);
      if (tvTile == null) {
        break missingId;
      }

      id = R.id.tvTruckLicenceFile;
      TextView tvTruckLicenceFile = ViewBindings.findChildViewById(rootView, id);
      if (tvTruckLicenceFile == null) {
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

      // Reached only when all twenty-three lookups succeed; the cast comes last, so a root of the
      // wrong type raises ClassCastException only after every child was found.
      return new ActivityTruckDetailsBinding((RelativeLayout) rootView, addressTitle,
          driverLicenceTitle, driverNameTitle, emailTitle, ivBack, ivDriverLicence, ivTruckLicence,
          mobileNumberTitle, nationalIDTitle, toolbar, truckLicenceTitle, truckModelTitle,
          truckNumberTitle, tvAddress, tvDriverLicenceFile, tvDriverName, tvEmail, tvMobileNumber,
          tvNationalID, tvTile, tvTruckLicenceFile, tvTruckModel, tvTruckNumber);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, so a
    // missing tvEmail yields a message ending in id/tvEmail. The label and this local share a
    // name, which Java allows because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown when the given tree lacks one of the ids listed above, for example a layout without
    // tvTile.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
