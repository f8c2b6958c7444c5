/*
 * Binds the item_order_request_for_driver layout, a CardView root also exposed as mainContainer,
 * to fifteen child views found by id. Eight of these are TextViews named as buttons, and
 * containerDeliveryOptions is a LinearLayout. inflate builds the layout and passes the root to
 * bind. bind resolves the children in a fixed order and either returns a binding with every field
 * non-null or throws a NullPointerException naming the first id it could not find.
 */
package com.fenbetia.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbetia.services.R;

/**
 * The constructor is private, so bind is the only way to obtain an instance, and every instance it
 * returns has passed all fifteen null checks.
 */
public final class ItemOrderRequestForDriverBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnDetails;

  @NonNull
  public final TextView btnDriverAcceptRequest;

  @NonNull
  public final TextView btnDriverArrived;

  @NonNull
  public final TextView btnDriverCancelDLivery;

  @NonNull
  public final TextView btnDriverEndDLivery;

  @NonNull
  public final TextView btnDriverRejectRequest;

  @NonNull
  public final TextView btnStartDLivery;

  @NonNull
  public final TextView btnStuffing;

  @NonNull
  public final LinearLayout containerDeliveryOptions;

  /**
   * Set from the root view by a cast, not by a lookup, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final CardView mainContainer;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvExecutionDate;

  @NonNull
  public final TextView tvGatewayPort;

  @NonNull
  public final TextView tvRequestID;

  @NonNull
  public final TextView tvRequestTypeForDriver;

  @NonNull
  public final TextView tvWeightRequest;

  /**
   * Copies the arguments into the final fields; bind has already checked that none is null.
   */
  private ItemOrderRequestForDriverBinding(@NonNull CardView rootView, @NonNull TextView btnDetails,
      @NonNull TextView btnDriverAcceptRequest, @NonNull TextView btnDriverArrived,
      @NonNull TextView btnDriverCancelDLivery, @NonNull TextView btnDriverEndDLivery,
      @NonNull TextView btnDriverRejectRequest, @NonNull TextView btnStartDLivery,
      @NonNull TextView btnStuffing, @NonNull LinearLayout containerDeliveryOptions,
      @NonNull CardView mainContainer, @NonNull TextView tvDestination,
      @NonNull TextView tvExecutionDate, @NonNull TextView tvGatewayPort,
      @NonNull TextView tvRequestID, @NonNull TextView tvRequestTypeForDriver,
      @NonNull TextView tvWeightRequest) {
    this.rootView = rootView;
    this.btnDetails = btnDetails;
    this.btnDriverAcceptRequest = btnDriverAcceptRequest;
    this.btnDriverArrived = btnDriverArrived;
    this.btnDriverCancelDLivery = btnDriverCancelDLivery;
    this.btnDriverEndDLivery = btnDriverEndDLivery;
    this.btnDriverRejectRequest = btnDriverRejectRequest;
    this.btnStartDLivery = btnStartDLivery;
    this.btnStuffing = btnStuffing;
    this.containerDeliveryOptions = containerDeliveryOptions;
    this.mainContainer = mainContainer;
    this.tvDestination = tvDestination;
    this.tvExecutionDate = tvExecutionDate;
    this.tvGatewayPort = tvGatewayPort;
    this.tvRequestID = tvRequestID;
    this.tvRequestTypeForDriver = tvRequestTypeForDriver;
    this.tvWeightRequest = tvWeightRequest;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the row is detached and gets no container layout params.
   */
  @NonNull
  public static ItemOrderRequestForDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent for layout params but inflates with attachToRoot false, so the inflater returns
   * the row root for bind instead of the parent.
   */
  @NonNull
  public static ItemOrderRequestForDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_request_for_driver, parent, false);
    // Only when attachToParent is true is the row added to parent, which must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be a CardView, or the cast below throws ClassCastException after the first nine
   * lookups succeed.
   */
  @NonNull
  public static ItemOrderRequestForDriverBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error below.
    int id;
    // Each step sets id before searching, so a break leaves exactly the failing id. For example,
    // if btnStuffing is missing, seven lookups succeed, id is R.id.btnStuffing at the break, and
    // the seven later ids are never searched.
    missingId: {
      id = R.id.btnDetails;
      TextView btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.btnDriverAcceptRequest;
      TextView btnDriverAcceptRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnDriverAcceptRequest == null) {
        break missingId;
      }

      id = R.id.btnDriverArrived;
      TextView btnDriverArrived = ViewBindings.findChildViewById(rootView, id);
      if (btnDriverArrived == null) {
        break missingId;
      }

      id = R.id.btnDriverCancelDLivery;
      TextView btnDriverCancelDLivery = ViewBindings.findChildViewById(rootView, id);
      if (btnDriverCancelDLivery == null) {
        break missingId;
      }

      id = R.id.btnDriverEndDLivery;
      TextView btnDriverEndDLivery = ViewBindings.findChildViewById(rootView, id);
      if (btnDriverEndDLivery == null) {
        break missingId;
      }

      id = R.id.btnDriverRejectRequest;
      TextView btnDriverRejectRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnDriverRejectRequest == null) {
        break missingId;
      }

      id = R.id.btnStartDLivery;
      TextView btnStartDLivery = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDLivery == null) {
        break missingId;
      }

      id = R.id.btnStuffing;
      TextView btnStuffing = ViewBindings.findChildViewById(rootView, id);
      if (btnStuffing == null) {
        break missingId;
      }

      id = R.id.containerDeliveryOptions;
      LinearLayout containerDeliveryOptions = ViewBindings.findChildViewById(rootView, id);
      if (containerDeliveryOptions == null) {
        break missingId;
      }

      // id keeps the previous value here because no search happens; the root view is reused as
      // mainContainer.
      CardView mainContainer = (CardView) rootView;

      id = R.id.tvDestination;
      TextView tvDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvDestination == null) {
        break missingId;
      }

      id = R.id.tvExecutionDate;
      TextView tvExecutionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExecutionDate == null) {
        break missingId;
      }

      id = R.id.tvGatewayPort;
      TextView tvGatewayPort = ViewBindings.findChildViewById(rootView, id);
      if (tvGatewayPort == null) {
        break missingId;
      }

      id = R.id.tvRequestID;
      TextView tvRequestID = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestID == null) {
        break missingId;
      }

      id = R.id.tvRequestTypeForDriver;
      TextView tvRequestTypeForDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestTypeForDriver == null) {
        break missingId;
      }

      id = R.id.tvWeightRequest;
      TextView tvWeightRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightRequest == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups return non-null, and rootView and mainContainer are
      // passed the same object.
      return new ItemOrderRequestForDriverBinding((CardView) rootView, btnDetails,
          btnDriverAcceptRequest, btnDriverArrived, btnDriverCancelDLivery, btnDriverEndDLivery,
          btnDriverRejectRequest, btnStartDLivery, btnStuffing, containerDeliveryOptions,
          mainContainer, tvDestination, tvExecutionDate, tvGatewayPort, tvRequestID,
          tvRequestTypeForDriver, tvWeightRequest);
    }
    // Resolves the integer id left by the failed step into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing tvWeightRequest view gives a message ending with tvWeightRequest.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
