/*
 * Binds the item_order_request layout, a CardView root exposed both by getRoot and as
 * mainContainer, to fourteen child views found by id. inflate builds the layout and delegates to
 * bind. bind resolves the children in a fixed order, storing each id before its lookup, so the
 * first one missing is reported by resource name in a NullPointerException. A successful bind
 * yields an object whose fields are all final and non-null.
 */
package com.fenbetia.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetia.services.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ItemOrderRequestBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnDetails;

  @NonNull
  public final TextView btnEditRequest;

  @NonNull
  public final TextView btnTasks;

  @NonNull
  public final TextView btnTrack;

  @NonNull
  public final RelativeLayout containerRequestType;

  /**
   * Filled by casting the root rather than by a lookup, so it is the same CardView that getRoot
   * returns.
   */
  @NonNull
  public final CardView mainContainer;

  @NonNull
  public final LinearLayout payContainer;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvGatewayPort;

  @NonNull
  public final TextView tvPayStatus;

  @NonNull
  public final TextView tvRequestID;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvType;

  /**
   * Stores each argument once; it performs no checks because bind has already rejected nulls.
   */
  private ItemOrderRequestBinding(@NonNull CardView rootView, @NonNull TextView btnDetails,
      @NonNull TextView btnEditRequest, @NonNull TextView btnTasks, @NonNull TextView btnTrack,
      @NonNull RelativeLayout containerRequestType, @NonNull CardView mainContainer,
      @NonNull LinearLayout payContainer, @NonNull LinearLayout statusContainer,
      @NonNull TextView tvCost, @NonNull TextView tvDestination, @NonNull TextView tvGatewayPort,
      @NonNull TextView tvPayStatus, @NonNull TextView tvRequestID, @NonNull TextView tvStatus,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnDetails = btnDetails;
    this.btnEditRequest = btnEditRequest;
    this.btnTasks = btnTasks;
    this.btnTrack = btnTrack;
    this.containerRequestType = containerRequestType;
    this.mainContainer = mainContainer;
    this.payContainer = payContainer;
    this.statusContainer = statusContainer;
    this.tvCost = tvCost;
    this.tvDestination = tvDestination;
    this.tvGatewayPort = tvGatewayPort;
    this.tvPayStatus = tvPayStatus;
    this.tvRequestID = tvRequestID;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the row gets no container layout params and stays detached.
   */
  @NonNull
  public static ItemOrderRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater create matching layout params, while attachToRoot false makes
   * it return the row root instead of the parent.
   */
  @NonNull
  public static ItemOrderRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_request, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be a CardView built from item_order_request. If it is not a CardView, the cast
   * fails with ClassCastException once the first five lookups succeed.
   */
  @NonNull
  public static ItemOrderRequestBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error below.
    int id;
    // A null result breaks out with id still naming that view. For example, if payContainer is
    // absent, five lookups succeed, id is R.id.payContainer at the break, and the eight later ids
    // are never searched.
    missingId: {
      id = R.id.btnDetails;
      TextView btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.btnEditRequest;
      TextView btnEditRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnEditRequest == null) {
        break missingId;
      }

      id = R.id.btnTasks;
      TextView btnTasks = ViewBindings.findChildViewById(rootView, id);
      if (btnTasks == null) {
        break missingId;
      }

      id = R.id.btnTrack;
      TextView btnTrack = ViewBindings.findChildViewById(rootView, id);
      if (btnTrack == null) {
        break missingId;
      }

      id = R.id.containerRequestType;
      RelativeLayout containerRequestType = ViewBindings.findChildViewById(rootView, id);
      if (containerRequestType == null) {
        break missingId;
      }

      // No lookup and no id change occur here, because the root view is the main container.
      CardView mainContainer = (CardView) rootView;

      id = R.id.payContainer;
      LinearLayout payContainer = ViewBindings.findChildViewById(rootView, id);
      if (payContainer == null) {
        break missingId;
      }

      id = R.id.statusContainer;
      LinearLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.tvCost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tvDestination;
      TextView tvDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvDestination == null) {
        break missingId;
      }

      id = R.id.tvGatewayPort;
      TextView tvGatewayPort = ViewBindings.findChildViewById(rootView, id);
      if (tvGatewayPort == null) {
        break missingId;
      }

      id = R.id.tvPayStatus;
      TextView tvPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPayStatus == null) {
        break missingId;
      }

      id = R.id.tvRequestID;
      TextView tvRequestID = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestID == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null, and rootView and mainContainer
      // receive the same object.
      return new ItemOrderRequestBinding((CardView) rootView, btnDetails, btnEditRequest, btnTasks,
          btnTrack, containerRequestType, mainContainer, payContainer, statusContainer, tvCost,
          tvDestination, tvGatewayPort, tvPayStatus, tvRequestID, tvStatus, tvType);
    }
    // The resource name is derived only on failure, from the id left by the broken step.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with that name; for example, a missing tvType view gives a
    // message ending with tvType.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
