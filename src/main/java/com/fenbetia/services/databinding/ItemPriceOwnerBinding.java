/*
 * Holds direct references to the views of one inflated item_price_owner layout, so callers can
 * reach them without their own findViewById calls. Either inflate builds the tree and hands its
 * root to bind, or a caller passes an existing root straight to bind. bind finds nine child views
 * by ID and takes the root CardView itself as mainContainer. Only then does it call the private
 * constructor, which just stores them. If any looked-up view is absent, no binding is made and
 * bind throws a NullPointerException naming that view.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetia.services.R;

public final class ItemPriceOwnerBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is private so callers reach it through getRoot, and it is the same
   * object as mainContainer.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnGoToShipper;

  @NonNull
  public final LinearLayout containerISOwner;

  @NonNull
  public final ImageView ivDeleteUser;

  @NonNull
  public final ImageView ivEditUser;

  /**
   * Filled in bind by casting the root rather than by an ID lookup, so it is the very object
   * getRoot returns.
   */
  @NonNull
  public final CardView mainContainer;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final SwitchCompat switchActiveUser;

  @NonNull
  public final TextView tvIsOwner;

  @NonNull
  public final TextView tvPriceOwnerName;

  @NonNull
  public final TextView tvPriceOwnerStatus;

  private ItemPriceOwnerBinding(@NonNull CardView rootView, @NonNull TextView btnGoToShipper,
      @NonNull LinearLayout containerISOwner, @NonNull ImageView ivDeleteUser,
      @NonNull ImageView ivEditUser, @NonNull CardView mainContainer,
      @NonNull LinearLayout statusContainer, @NonNull SwitchCompat switchActiveUser,
      @NonNull TextView tvIsOwner, @NonNull TextView tvPriceOwnerName,
      @NonNull TextView tvPriceOwnerStatus) {
    this.rootView = rootView;
    this.btnGoToShipper = btnGoToShipper;
    this.containerISOwner = containerISOwner;
    this.ivDeleteUser = ivDeleteUser;
    this.ivEditUser = ivEditUser;
    this.mainContainer = mainContainer;
    this.statusContainer = statusContainer;
    this.switchActiveUser = switchActiveUser;
    this.tvIsOwner = tvIsOwner;
    this.tvPriceOwnerName = tvPriceOwnerName;
    this.tvPriceOwnerStatus = tvPriceOwnerStatus;
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower CardView return type, so callers need no cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but false for attaching lets it build layout params suited to
    // parent while still returning the inflated root. Attaching is then done by hand below, and
    // when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_price_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceOwnerBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the ID that was not found.
    int id;
    // Every failed lookup breaks out of this labeled block to the shared error path below;
    // otherwise the block ends in a return.
    missingId: {
      id = R.id.btnGoToShipper;
      TextView btnGoToShipper = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToShipper == null) {
        break missingId;
      }

      id = R.id.containerISOwner;
      LinearLayout containerISOwner = ViewBindings.findChildViewById(rootView, id);
      if (containerISOwner == null) {
        break missingId;
      }

      id = R.id.ivDeleteUser;
      ImageView ivDeleteUser = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteUser == null) {
        break missingId;
      }

      id = R.id.ivEditUser;
      ImageView ivEditUser = ViewBindings.findChildViewById(rootView, id);
      if (ivEditUser == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById looks only below the root, so the main container is taken
      // by casting the root; a root that is not a CardView throws ClassCastException here.
      CardView mainContainer = (CardView) rootView;

      id = R.id.statusContainer;
      LinearLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.switchActiveUser;
      SwitchCompat switchActiveUser = ViewBindings.findChildViewById(rootView, id);
      if (switchActiveUser == null) {
        break missingId;
      }

      id = R.id.tvIsOwner;
      TextView tvIsOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvIsOwner == null) {
        break missingId;
      }

      id = R.id.tvPriceOwnerName;
      TextView tvPriceOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOwnerName == null) {
        break missingId;
      }

      id = R.id.tvPriceOwnerStatus;
      TextView tvPriceOwnerStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOwnerStatus == null) {
        break missingId;
      }

      return new ItemPriceOwnerBinding((CardView) rootView, btnGoToShipper, containerISOwner,
          ivDeleteUser, ivEditUser, mainContainer, statusContainer, switchActiveUser, tvIsOwner,
          tvPriceOwnerName, tvPriceOwnerStatus);
    }
    // Example: if ivEditUser is absent, the three earlier lookups succeed and id stays
    // R.id.ivEditUser. The message then ends with that view's full resource name from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
