/*
 * Holds typed references to the views of the R.layout.activity_add_request layout, so callers
 * reach each widget through a final field instead of repeated id lookups. Control enters through
 * one of the inflate overloads or directly through bind. The inflate overloads turn the layout
 * into a view tree and pass its root to bind. bind looks up every required child by id, stops at
 * the first one that is absent, and otherwise hands the whole set to the private constructor. The
 * object shares no state except the view tree it points into, and getRoot returns that tree's
 * root, which must be a RelativeLayout.
 */
package com.fenbetia.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fenbetia.services.R;

public final class ActivityAddRequestBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot. bind fills it by
   * casting its argument to RelativeLayout, so a tree whose top view has another class fails at
   * that cast with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the view found under the root by R.id.btnAttachBooking. The declared type is
   * ImageView, so bind accepts any view with that id whose class is ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView btnAttachBooking;

  /**
   * Despite the btn prefix this is an ImageView, so only View and ImageView methods are available
   * through it; button-specific calls are not available without a cast.
   */
  @NonNull
  public final ImageView btnAttachedBillOfLading;

  /**
   * Typed as MaterialButton, which is narrower than a plain Button. A layout that gives
   * R.id.btnCancel a different widget class makes bind throw a ClassCastException at its lookup,
   * rather than the NullPointerException used for absent views.
   */
  @NonNull
  public final MaterialButton btnCancel;

  /**
   * Shares the MaterialButton type with btnCancel. The binding registers no listeners on either
   * one, so tap handling must be added by the code that holds the binding.
   */
  @NonNull
  public final MaterialButton btnSubmit;

  /**
   * The CheckBox fields are stored as references only. Nothing in this class reads or changes
   * their checked state, which starts as the layout declares.
   */
  @NonNull
  public final CheckBox cbDivideTracks;

  @NonNull
  public final CheckBox cbIsGensetNeeded;

  @NonNull
  public final CheckBox cbSpecialRequest;

  /**
   * Several containers share the LinearLayout type, and bind checks only that a view with each id
   * exists and is assignable, not where it sits or whether it is visible. If a layout gives one id
   * to two views, the tree search returns the first match and the other stays unreachable through
   * this binding.
   */
  @NonNull
  public final LinearLayout containerArrivalDate;

  /**
   * The spelling containerAttachBillOflAding matches the R.id constant used by its lookup in bind.
   * Renaming the id in the layout removes that constant, so the reference in bind stops compiling
   * until it is updated.
   */
  @NonNull
  public final LinearLayout containerAttachBillOflAding;

  /**
   * Unlike the neighbouring containers this one is declared RelativeLayout. A LinearLayout
   * carrying this id would make bind throw a ClassCastException even though the id exists.
   */
  @NonNull
  public final RelativeLayout containerAttachBooking;

  @NonNull
  public final LinearLayout containerBillOfLoading;

  @NonNull
  public final LinearLayout containerBookingNumber;

  @NonNull
  public final LinearLayout containerCustomProceduresNumber;

  @NonNull
  public final LinearLayout containerEmptiesLeftOff;

  @NonNull
  public final LinearLayout containerEstimatedCost;

  /**
   * Its lookup uses R.id.containerExport1 exactly as written, trailing digit included.
   */
  @NonNull
  public final LinearLayout containerExport1;

  @NonNull
  public final LinearLayout containerLocationOnMap;

  @NonNull
  public final LinearLayout containerStuffingLocation;

  /**
   * EditText fields give direct access to the live widgets, so text read through them reflects
   * whatever is in the widget at the moment of the call.
   */
  @NonNull
  public final EditText etAttachBooking;

  /**
   * Whether this EditText accepts typing is set by the layout's attributes; the binding does not
   * change it.
   */
  @NonNull
  public final EditText etAttachedBillOfLading;

  @NonNull
  public final EditText etBillOfLading;

  @NonNull
  public final EditText etBookingNumber;

  @NonNull
  public final EditText etCustomProceduresNumber;

  @NonNull
  public final EditText etDescriptionTitleSpecialRequest;

  @NonNull
  public final EditText etEmptiesLeftOff;

  /**
   * Like every EditText here, it is bound without listeners, filters or input types added by this
   * class. Any validation of its content has to come from callers.
   */
  @NonNull
  public final EditText etNotes;

  /**
   * Reading this field yields text, not a number. Converting that text, and handling empty or
   * non-numeric input, is left to the code that reads it; the same holds for etQuantity.
   */
  @NonNull
  public final EditText etNumberOfTrucks;

  @NonNull
  public final EditText etQuantity;

  @NonNull
  public final LinearLayout gensetContainer;

  @NonNull
  public final ImageView ivAddDivideTrack;

  @NonNull
  public final ImageView ivAttachBookingPlaceHolder;

  @NonNull
  public final ImageView ivAttachedBillOfLadingPlaceHolder;

  @NonNull
  public final ImageView ivBack;

  /**
   * NestedScrollView is an androidx class. The view in the layout must be this class or a subclass
   * of it for the assignment in bind to succeed.
   */
  @NonNull
  public final NestedScrollView mainScrollView;

  @NonNull
  public final LinearLayout specialRequestContainer;

  /**
   * Spinner fields use the AppCompat type, so the lookup accepts only AppCompatSpinner or its
   * subclasses. No adapter or selection listener is attached here.
   */
  @NonNull
  public final AppCompatSpinner spinnerBillingPartyPrice;

  @NonNull
  public final AppCompatSpinner spinnerContainerType;

  @NonNull
  public final AppCompatSpinner spinnerCustomProcedures;

  @NonNull
  public final AppCompatSpinner spinnerDependOnOwnerPrice;

  @NonNull
  public final AppCompatSpinner spinnerDestinations;

  @NonNull
  public final AppCompatSpinner spinnerDropOffPickUp;

  @NonNull
  public final AppCompatSpinner spinnerGatewayPort;

  @NonNull
  public final AppCompatSpinner spinnerGeneratorLeftOffLocation;

  @NonNull
  public final AppCompatSpinner spinnerGeneratorLeftOnLocation;

  @NonNull
  public final AppCompatSpinner spinnerGensetVendor;

  @NonNull
  public final AppCompatSpinner spinnerLoadingWeight;

  @NonNull
  public final AppCompatSpinner spinnerOwnerPrice;

  @NonNull
  public final AppCompatSpinner spinnerShippingLine;

  @NonNull
  public final AppCompatSpinner spinnerSpecialRequestType;

  @NonNull
  public final AppCompatSpinner spinnerTrucksType;

  /**
   * Refresh gestures and their listener are not wired by the binding; the field only points at the
   * view instance the layout created.
   */
  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * Declared as RelativeLayout, so only RelativeLayout and View methods are reachable through it
   * without a cast.
   */
  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Only the reference is stored. bind sets no adapter or layout manager, and a RecyclerView
   * without both shows no rows, so callers must supply them.
   */
  @NonNull
  public final RecyclerView trackRecyclerView;

  /**
   * The TextView fields fall into title, value and error groups by name, but bind treats them all
   * alike: a plain lookup with no text or visibility set.
   */
  @NonNull
  public final TextView tvArrivalDate;

  /**
   * Error TextViews are bound without any change to visibility or text. They appear or stay hidden
   * exactly as the layout declares until caller code changes them.
   */
  @NonNull
  public final TextView tvArrivalDateError;

  @NonNull
  public final TextView tvArrivalDateTitle;

  @NonNull
  public final TextView tvAttachedBillOfLadingFile;

  @NonNull
  public final TextView tvAttachedBillOfLadingFileError;

  @NonNull
  public final TextView tvAttachedBillOfLadingTitle;

  /**
   * The spelling of tvAttackedBookingFile and its siblings follows the R.id constants their
   * lookups use. The lookups have no link to the btnAttachBooking views beyond sitting under the
   * same root.
   */
  @NonNull
  public final TextView tvAttackedBookingFile;

  @NonNull
  public final TextView tvAttackedBookingFileError;

  @NonNull
  public final TextView tvAttackedBookingFileTitle;

  @NonNull
  public final TextView tvBillOfLadingTitle;

  @NonNull
  public final TextView tvBillingPartyError;

  @NonNull
  public final TextView tvBillingPartyTitle;

  @NonNull
  public final TextView tvBookingNumberTitle;

  @NonNull
  public final TextView tvContainerTypeError;

  @NonNull
  public final TextView tvContainerTypeTitle;

  @NonNull
  public final TextView tvCustomProceduresError;

  @NonNull
  public final TextView tvCustomProceduresNumberTitle;

  @NonNull
  public final TextView tvCustomProceduresTitle;

  @NonNull
  public final TextView tvDependOnOwnerPriceError;

  @NonNull
  public final TextView tvDependOnOwnerPriceTitle;

  @NonNull
  public final TextView tvDestinationsError;

  @NonNull
  public final TextView tvDestinationsTitle;

  @NonNull
  public final TextView tvDropOffPickUpError;

  @NonNull
  public final TextView tvDropOffPickUpTitle;

  @NonNull
  public final TextView tvEmptiesLeftOffTitle;

  /**
   * tvEstimatedCost and containerEstimatedCost are separate fields with separate lookups from the
   * root. Hiding the container through one field leaves the TextView reference intact.
   */
  @NonNull
  public final TextView tvEstimatedCost;

  @NonNull
  public final TextView tvGatewayPortError;

  @NonNull
  public final TextView tvGatewayPortTitle;

  @NonNull
  public final TextView tvGeneratorLeftOffError;

  @NonNull
  public final TextView tvGeneratorLeftOffTitle;

  @NonNull
  public final TextView tvGeneratorLeftOnError;

  @NonNull
  public final TextView tvGeneratorLeftOnTitle;

  @NonNull
  public final TextView tvGensetVendorError;

  @NonNull
  public final TextView tvGensetVendorTitle;

  @NonNull
  public final TextView tvLoadingWeightError;

  @NonNull
  public final TextView tvLoadingWeightTitle;

  @NonNull
  public final TextView tvLocationOnMap;

  @NonNull
  public final TextView tvLocationOnMapError;

  @NonNull
  public final TextView tvLocationOnMapTitle;

  @NonNull
  public final TextView tvNoteTitle;

  @NonNull
  public final TextView tvOwnerPriceError;

  @NonNull
  public final TextView tvOwnerPriceTitle;

  @NonNull
  public final TextView tvQuantityTitle;

  /**
   * Date and time values shown through these TextViews are plain text. The binding does no parsing
   * or formatting of them.
   */
  @NonNull
  public final TextView tvRequestedDeliveryDate;

  @NonNull
  public final TextView tvRequestedDeliveryDateError;

  @NonNull
  public final TextView tvRequestedDeliveryDateTitle;

  @NonNull
  public final TextView tvRequestedDeliveryTime;

  @NonNull
  public final TextView tvRequestedDeliveryTimeError;

  @NonNull
  public final TextView tvRequestedDeliveryTimeTitle;

  @NonNull
  public final TextView tvShippingLineError;

  @NonNull
  public final TextView tvShippingLineTitle;

  @NonNull
  public final TextView tvSpecialRequestError;

  @NonNull
  public final TextView tvSpecialRequestTypeTitle;

  @NonNull
  public final TextView tvStuffingDate;

  @NonNull
  public final TextView tvStuffingDateError;

  @NonNull
  public final TextView tvStuffingDateTitle;

  @NonNull
  public final TextView tvTile;

  @NonNull
  public final TextView tvTitleSpecialRequest;

  @NonNull
  public final TextView tvTrucksTypeError;

  /**
   * Last field. Fields, constructor parameters, assignments and lookups all follow the same
   * name-sorted order, which makes it possible to check one list against another by eye.
   */
  @NonNull
  public final TextView tvTrucksTypeTitle;

  /**
   * Private, so instances come only from bind, which checks every argument for null before
   * calling. The parameters are positional: two same-typed views swapped in bind's call, such as
   * tvArrivalDateError and tvArrivalDateTitle, would still compile but bind each field to the
   * other's widget.
   */
  private ActivityAddRequestBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnAttachBooking,
      @NonNull ImageView btnAttachedBillOfLading, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnSubmit, @NonNull CheckBox cbDivideTracks,
      @NonNull CheckBox cbIsGensetNeeded, @NonNull CheckBox cbSpecialRequest,
      @NonNull LinearLayout containerArrivalDate, @NonNull LinearLayout containerAttachBillOflAding,
      @NonNull RelativeLayout containerAttachBooking, @NonNull LinearLayout containerBillOfLoading,
      @NonNull LinearLayout containerBookingNumber,
      @NonNull LinearLayout containerCustomProceduresNumber,
      @NonNull LinearLayout containerEmptiesLeftOff, @NonNull LinearLayout containerEstimatedCost,
      @NonNull LinearLayout containerExport1, @NonNull LinearLayout containerLocationOnMap,
      @NonNull LinearLayout containerStuffingLocation, @NonNull EditText etAttachBooking,
      @NonNull EditText etAttachedBillOfLading, @NonNull EditText etBillOfLading,
      @NonNull EditText etBookingNumber, @NonNull EditText etCustomProceduresNumber,
      @NonNull EditText etDescriptionTitleSpecialRequest, @NonNull EditText etEmptiesLeftOff,
      @NonNull EditText etNotes, @NonNull EditText etNumberOfTrucks, @NonNull EditText etQuantity,
      @NonNull LinearLayout gensetContainer, @NonNull ImageView ivAddDivideTrack,
      @NonNull ImageView ivAttachBookingPlaceHolder,
      @NonNull ImageView ivAttachedBillOfLadingPlaceHolder, @NonNull ImageView ivBack,
      @NonNull NestedScrollView mainScrollView, @NonNull LinearLayout specialRequestContainer,
      @NonNull AppCompatSpinner spinnerBillingPartyPrice,
      @NonNull AppCompatSpinner spinnerContainerType,
      @NonNull AppCompatSpinner spinnerCustomProcedures,
      @NonNull AppCompatSpinner spinnerDependOnOwnerPrice,
      @NonNull AppCompatSpinner spinnerDestinations,
      @NonNull AppCompatSpinner spinnerDropOffPickUp,
      @NonNull AppCompatSpinner spinnerGatewayPort,
      @NonNull AppCompatSpinner spinnerGeneratorLeftOffLocation,
      @NonNull AppCompatSpinner spinnerGeneratorLeftOnLocation,
      @NonNull AppCompatSpinner spinnerGensetVendor,
      @NonNull AppCompatSpinner spinnerLoadingWeight,
      @NonNull AppCompatSpinner spinnerOwnerPrice,
      @NonNull AppCompatSpinner spinnerShippingLine,
      @NonNull AppCompatSpinner spinnerSpecialRequestType,
      @NonNull AppCompatSpinner spinnerTrucksType,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull RelativeLayout toolbar,
      @NonNull RecyclerView trackRecyclerView, @NonNull TextView tvArrivalDate,
      @NonNull TextView tvArrivalDateError, @NonNull TextView tvArrivalDateTitle,
      @NonNull TextView tvAttachedBillOfLadingFile,
      @NonNull TextView tvAttachedBillOfLadingFileError,
      @NonNull TextView tvAttachedBillOfLadingTitle, @NonNull TextView tvAttackedBookingFile,
      @NonNull TextView tvAttackedBookingFileError, @NonNull TextView tvAttackedBookingFileTitle,
      @NonNull TextView tvBillOfLadingTitle, @NonNull TextView tvBillingPartyError,
      @NonNull TextView tvBillingPartyTitle, @NonNull TextView tvBookingNumberTitle,
      @NonNull TextView tvContainerTypeError, @NonNull TextView tvContainerTypeTitle,
      @NonNull TextView tvCustomProceduresError,
      @NonNull TextView tvCustomProceduresNumberTitle, @NonNull TextView tvCustomProceduresTitle,
      @NonNull TextView tvDependOnOwnerPriceError,
      @NonNull TextView tvDependOnOwnerPriceTitle, @NonNull TextView tvDestinationsError,
      @NonNull TextView tvDestinationsTitle, @NonNull TextView tvDropOffPickUpError,
      @NonNull TextView tvDropOffPickUpTitle, @NonNull TextView tvEmptiesLeftOffTitle,
      @NonNull TextView tvEstimatedCost, @NonNull TextView tvGatewayPortError,
      @NonNull TextView tvGatewayPortTitle, @NonNull TextView tvGeneratorLeftOffError,
      @NonNull TextView tvGeneratorLeftOffTitle, @NonNull TextView tvGeneratorLeftOnError,
      @NonNull TextView tvGeneratorLeftOnTitle, @NonNull TextView tvGensetVendorError,
      @NonNull TextView tvGensetVendorTitle, @NonNull TextView tvLoadingWeightError,
      @NonNull TextView tvLoadingWeightTitle, @NonNull TextView tvLocationOnMap,
      @NonNull TextView tvLocationOnMapError, @NonNull TextView tvLocationOnMapTitle,
      @NonNull TextView tvNoteTitle, @NonNull TextView tvOwnerPriceError,
      @NonNull TextView tvOwnerPriceTitle, @NonNull TextView tvQuantityTitle,
      @NonNull TextView tvRequestedDeliveryDate, @NonNull TextView tvRequestedDeliveryDateError,
      @NonNull TextView tvRequestedDeliveryDateTitle,
      @NonNull TextView tvRequestedDeliveryTime, @NonNull TextView tvRequestedDeliveryTimeError,
      @NonNull TextView tvRequestedDeliveryTimeTitle, @NonNull TextView tvShippingLineError,
      @NonNull TextView tvShippingLineTitle, @NonNull TextView tvSpecialRequestError,
      @NonNull TextView tvSpecialRequestTypeTitle, @NonNull TextView tvStuffingDate,
      @NonNull TextView tvStuffingDateError, @NonNull TextView tvStuffingDateTitle,
      @NonNull TextView tvTile, @NonNull TextView tvTitleSpecialRequest,
      @NonNull TextView tvTrucksTypeError, @NonNull TextView tvTrucksTypeTitle) {
    // Stores the root that bind has already cast. getRoot returns this same instance.
    this.rootView = rootView;
    this.btnAttachBooking = btnAttachBooking;
    this.btnAttachedBillOfLading = btnAttachedBillOfLading;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    // Each assignment copies a reference. Because the fields are final, a binding can never be
    // re-pointed at other views; a new tree needs a new object from bind.
    this.cbDivideTracks = cbDivideTracks;
    this.cbIsGensetNeeded = cbIsGensetNeeded;
    this.cbSpecialRequest = cbSpecialRequest;
    // Container assignments store the parent views themselves. The views inside them have their
    // own fields, so hiding a container neither clears nor replaces those child references.
    this.containerArrivalDate = containerArrivalDate;
    this.containerAttachBillOflAding = containerAttachBillOflAding;
    this.containerAttachBooking = containerAttachBooking;
    this.containerBillOfLoading = containerBillOfLoading;
    this.containerBookingNumber = containerBookingNumber;
    this.containerCustomProceduresNumber = containerCustomProceduresNumber;
    this.containerEmptiesLeftOff = containerEmptiesLeftOff;
    this.containerEstimatedCost = containerEstimatedCost;
    this.containerExport1 = containerExport1;
    this.containerLocationOnMap = containerLocationOnMap;
    this.containerStuffingLocation = containerStuffingLocation;
    // etAttachBooking and etAttachedBillOfLading share a type. A mix-up in the argument order in
    // bind would pass the compiler unnoticed and show up only as the wrong field pointing at the
    // wrong input.
    this.etAttachBooking = etAttachBooking;
    this.etAttachedBillOfLading = etAttachedBillOfLading;
    this.etBillOfLading = etBillOfLading;
    this.etBookingNumber = etBookingNumber;
    this.etCustomProceduresNumber = etCustomProceduresNumber;
    this.etDescriptionTitleSpecialRequest = etDescriptionTitleSpecialRequest;
    this.etEmptiesLeftOff = etEmptiesLeftOff;
    this.etNotes = etNotes;
    this.etNumberOfTrucks = etNumberOfTrucks;
    this.etQuantity = etQuantity;
    this.gensetContainer = gensetContainer;
    this.ivAddDivideTrack = ivAddDivideTrack;
    this.ivAttachBookingPlaceHolder = ivAttachBookingPlaceHolder;
    this.ivAttachedBillOfLadingPlaceHolder = ivAttachedBillOfLadingPlaceHolder;
    this.ivBack = ivBack;
    this.mainScrollView = mainScrollView;
    this.specialRequestContainer = specialRequestContainer;
    // Spinner references land here in the same name order as their parameters and as their lookups
    // in bind.
    this.spinnerBillingPartyPrice = spinnerBillingPartyPrice;
    this.spinnerContainerType = spinnerContainerType;
    this.spinnerCustomProcedures = spinnerCustomProcedures;
    this.spinnerDependOnOwnerPrice = spinnerDependOnOwnerPrice;
    this.spinnerDestinations = spinnerDestinations;
    this.spinnerDropOffPickUp = spinnerDropOffPickUp;
    this.spinnerGatewayPort = spinnerGatewayPort;
    this.spinnerGeneratorLeftOffLocation = spinnerGeneratorLeftOffLocation;
    this.spinnerGeneratorLeftOnLocation = spinnerGeneratorLeftOnLocation;
    this.spinnerGensetVendor = spinnerGensetVendor;
    this.spinnerLoadingWeight = spinnerLoadingWeight;
    this.spinnerOwnerPrice = spinnerOwnerPrice;
    this.spinnerShippingLine = spinnerShippingLine;
    this.spinnerSpecialRequestType = spinnerSpecialRequestType;
    this.spinnerTrucksType = spinnerTrucksType;
    this.swipeToRefresh = swipeToRefresh;
    this.toolbar = toolbar;
    this.trackRecyclerView = trackRecyclerView;
    // The remaining assignments are TextView references. They have no side effect on the views
    // themselves.
    this.tvArrivalDate = tvArrivalDate;
    this.tvArrivalDateError = tvArrivalDateError;
    this.tvArrivalDateTitle = tvArrivalDateTitle;
    this.tvAttachedBillOfLadingFile = tvAttachedBillOfLadingFile;
    this.tvAttachedBillOfLadingFileError = tvAttachedBillOfLadingFileError;
    this.tvAttachedBillOfLadingTitle = tvAttachedBillOfLadingTitle;
    this.tvAttackedBookingFile = tvAttackedBookingFile;
    this.tvAttackedBookingFileError = tvAttackedBookingFileError;
    this.tvAttackedBookingFileTitle = tvAttackedBookingFileTitle;
    this.tvBillOfLadingTitle = tvBillOfLadingTitle;
    this.tvBillingPartyError = tvBillingPartyError;
    this.tvBillingPartyTitle = tvBillingPartyTitle;
    this.tvBookingNumberTitle = tvBookingNumberTitle;
    this.tvContainerTypeError = tvContainerTypeError;
    this.tvContainerTypeTitle = tvContainerTypeTitle;
    this.tvCustomProceduresError = tvCustomProceduresError;
    this.tvCustomProceduresNumberTitle = tvCustomProceduresNumberTitle;
    this.tvCustomProceduresTitle = tvCustomProceduresTitle;
    this.tvDependOnOwnerPriceError = tvDependOnOwnerPriceError;
    this.tvDependOnOwnerPriceTitle = tvDependOnOwnerPriceTitle;
    this.tvDestinationsError = tvDestinationsError;
    this.tvDestinationsTitle = tvDestinationsTitle;
    this.tvDropOffPickUpError = tvDropOffPickUpError;
    this.tvDropOffPickUpTitle = tvDropOffPickUpTitle;
    this.tvEmptiesLeftOffTitle = tvEmptiesLeftOffTitle;
    this.tvEstimatedCost = tvEstimatedCost;
    this.tvGatewayPortError = tvGatewayPortError;
    this.tvGatewayPortTitle = tvGatewayPortTitle;
    this.tvGeneratorLeftOffError = tvGeneratorLeftOffError;
    this.tvGeneratorLeftOffTitle = tvGeneratorLeftOffTitle;
    this.tvGeneratorLeftOnError = tvGeneratorLeftOnError;
    this.tvGeneratorLeftOnTitle = tvGeneratorLeftOnTitle;
    this.tvGensetVendorError = tvGensetVendorError;
    this.tvGensetVendorTitle = tvGensetVendorTitle;
    this.tvLoadingWeightError = tvLoadingWeightError;
    this.tvLoadingWeightTitle = tvLoadingWeightTitle;
    this.tvLocationOnMap = tvLocationOnMap;
    this.tvLocationOnMapError = tvLocationOnMapError;
    this.tvLocationOnMapTitle = tvLocationOnMapTitle;
    this.tvNoteTitle = tvNoteTitle;
    this.tvOwnerPriceError = tvOwnerPriceError;
    this.tvOwnerPriceTitle = tvOwnerPriceTitle;
    this.tvQuantityTitle = tvQuantityTitle;
    this.tvRequestedDeliveryDate = tvRequestedDeliveryDate;
    this.tvRequestedDeliveryDateError = tvRequestedDeliveryDateError;
    this.tvRequestedDeliveryDateTitle = tvRequestedDeliveryDateTitle;
    this.tvRequestedDeliveryTime = tvRequestedDeliveryTime;
    this.tvRequestedDeliveryTimeError = tvRequestedDeliveryTimeError;
    this.tvRequestedDeliveryTimeTitle = tvRequestedDeliveryTimeTitle;
    this.tvShippingLineError = tvShippingLineError;
    this.tvShippingLineTitle = tvShippingLineTitle;
    this.tvSpecialRequestError = tvSpecialRequestError;
    this.tvSpecialRequestTypeTitle = tvSpecialRequestTypeTitle;
    this.tvStuffingDate = tvStuffingDate;
    this.tvStuffingDateError = tvStuffingDateError;
    this.tvStuffingDateTitle = tvStuffingDateTitle;
    this.tvTile = tvTile;
    this.tvTitleSpecialRequest = tvTitleSpecialRequest;
    this.tvTrucksTypeError = tvTrucksTypeError;
    this.tvTrucksTypeTitle = tvTrucksTypeTitle;
  }

  /**
   * Satisfies ViewBinding with a covariant RelativeLayout return, so callers get the root without
   * a cast. It is the view passed to bind or created by inflate.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that passes a null parent and false. With no parent, the inflater has nothing to
   * build layout params from for the root and attaches nothing, so placing the returned root is up
   * to the caller.
   */
  @NonNull
  public static ActivityAddRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but always false for attaching. A non-null parent lets the inflater build
    // layout params of the parent's kind for the root, and false makes the call return the
    // layout's own root rather than the parent. bind needs that root for its RelativeLayout cast.
    View root = inflater.inflate(R.layout.activity_add_request, parent, false);
    // attachToParent true needs a non-null parent; with a null parent the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching. If a required view is missing, bind throws even though the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any already-built tree, not only one from inflate. It either returns a complete
   * binding or throws, and never returns a partly filled one. On success the root must be a
   * RelativeLayout, and every required id must exist beneath it with a compatible class.
   */
  @NonNull
  public static ActivityAddRequestBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labelled block gives the failure path a single exit. Its body ends in a return, so the
    // code after the block runs only when a break was taken, and id then still holds the constant
    // of the lookup that failed. The label and the later String named missingId live in separate
    // Java name spaces.
    missingId: {
      // id is reassigned before every lookup, so whichever break fires, the error names the right
      // view. Without this step the message would report the id of the previous, successful
      // lookup.
      id = R.id.btnAttachBooking;
      // findChildViewById returns null when no view under rootView has the id. The cast to
      // ImageView happens at this assignment, so a view of an unrelated class throws
      // ClassCastException here before the null check runs.
      ImageView btnAttachBooking = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachBooking == null) {
        break missingId;
      }

      id = R.id.btnAttachedBillOfLading;
      ImageView btnAttachedBillOfLading = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachedBillOfLading == null) {
        break missingId;
      }

      // Lookups run in a fixed order, and when several views are absent only the first is named.
      // For example, if both btnCancel and tvTrucksTypeTitle are missing, the break at the
      // btnCancel check fires first and the message names btnCancel.
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // A view with this id whose class is CheckBox or a subclass passes. Its checked state is not
      // read.
      id = R.id.cbDivideTracks;
      CheckBox cbDivideTracks = ViewBindings.findChildViewById(rootView, id);
      if (cbDivideTracks == null) {
        break missingId;
      }

      id = R.id.cbIsGensetNeeded;
      CheckBox cbIsGensetNeeded = ViewBindings.findChildViewById(rootView, id);
      if (cbIsGensetNeeded == null) {
        break missingId;
      }

      id = R.id.cbSpecialRequest;
      CheckBox cbSpecialRequest = ViewBindings.findChildViewById(rootView, id);
      if (cbSpecialRequest == null) {
        break missingId;
      }

      id = R.id.containerArrivalDate;
      LinearLayout containerArrivalDate = ViewBindings.findChildViewById(rootView, id);
      if (containerArrivalDate == null) {
        break missingId;
      }

      id = R.id.containerAttachBillOflAding;
      LinearLayout containerAttachBillOflAding = ViewBindings.findChildViewById(rootView, id);
      if (containerAttachBillOflAding == null) {
        break missingId;
      }

      // Here the local variable is RelativeLayout, so a LinearLayout with
      // R.id.containerAttachBooking throws ClassCastException at this assignment, before the null
      // check.
      id = R.id.containerAttachBooking;
      RelativeLayout containerAttachBooking = ViewBindings.findChildViewById(rootView, id);
      if (containerAttachBooking == null) {
        break missingId;
      }

      id = R.id.containerBillOfLoading;
      LinearLayout containerBillOfLoading = ViewBindings.findChildViewById(rootView, id);
      if (containerBillOfLoading == null) {
        break missingId;
      }

      id = R.id.containerBookingNumber;
      LinearLayout containerBookingNumber = ViewBindings.findChildViewById(rootView, id);
      if (containerBookingNumber == null) {
        break missingId;
      }

      id = R.id.containerCustomProceduresNumber;
      LinearLayout containerCustomProceduresNumber = ViewBindings.findChildViewById(rootView, id);
      if (containerCustomProceduresNumber == null) {
        break missingId;
      }

      id = R.id.containerEmptiesLeftOff;
      LinearLayout containerEmptiesLeftOff = ViewBindings.findChildViewById(rootView, id);
      if (containerEmptiesLeftOff == null) {
        break missingId;
      }

      id = R.id.containerEstimatedCost;
      LinearLayout containerEstimatedCost = ViewBindings.findChildViewById(rootView, id);
      if (containerEstimatedCost == null) {
        break missingId;
      }

      // A failure at any lookup stops the search, so ids later in the list, such as the EditText
      // ones below, are not tried at all.
      id = R.id.containerExport1;
      LinearLayout containerExport1 = ViewBindings.findChildViewById(rootView, id);
      if (containerExport1 == null) {
        break missingId;
      }

      id = R.id.containerLocationOnMap;
      LinearLayout containerLocationOnMap = ViewBindings.findChildViewById(rootView, id);
      if (containerLocationOnMap == null) {
        break missingId;
      }

      id = R.id.containerStuffingLocation;
      LinearLayout containerStuffingLocation = ViewBindings.findChildViewById(rootView, id);
      if (containerStuffingLocation == null) {
        break missingId;
      }

      // A plain TextView carrying one of these EditText ids fails the cast, because TextView is a
      // superclass of EditText, not a subclass.
      id = R.id.etAttachBooking;
      EditText etAttachBooking = ViewBindings.findChildViewById(rootView, id);
      if (etAttachBooking == null) {
        break missingId;
      }

      id = R.id.etAttachedBillOfLading;
      EditText etAttachedBillOfLading = ViewBindings.findChildViewById(rootView, id);
      if (etAttachedBillOfLading == null) {
        break missingId;
      }

      id = R.id.etBillOfLading;
      EditText etBillOfLading = ViewBindings.findChildViewById(rootView, id);
      if (etBillOfLading == null) {
        break missingId;
      }

      id = R.id.etBookingNumber;
      EditText etBookingNumber = ViewBindings.findChildViewById(rootView, id);
      if (etBookingNumber == null) {
        break missingId;
      }

      id = R.id.etCustomProceduresNumber;
      EditText etCustomProceduresNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCustomProceduresNumber == null) {
        break missingId;
      }

      id = R.id.etDescriptionTitleSpecialRequest;
      EditText etDescriptionTitleSpecialRequest = ViewBindings.findChildViewById(rootView, id);
      if (etDescriptionTitleSpecialRequest == null) {
        break missingId;
      }

      id = R.id.etEmptiesLeftOff;
      EditText etEmptiesLeftOff = ViewBindings.findChildViewById(rootView, id);
      if (etEmptiesLeftOff == null) {
        break missingId;
      }

      id = R.id.etNotes;
      EditText etNotes = ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.etNumberOfTrucks;
      EditText etNumberOfTrucks = ViewBindings.findChildViewById(rootView, id);
      if (etNumberOfTrucks == null) {
        break missingId;
      }

      id = R.id.etQuantity;
      EditText etQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etQuantity == null) {
        break missingId;
      }

      // Each lookup searches the tree again for its own id, so calling bind more than once on the
      // same tree repeats every search; keeping the returned binding avoids that.
      id = R.id.gensetContainer;
      LinearLayout gensetContainer = ViewBindings.findChildViewById(rootView, id);
      if (gensetContainer == null) {
        break missingId;
      }

      id = R.id.ivAddDivideTrack;
      ImageView ivAddDivideTrack = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDivideTrack == null) {
        break missingId;
      }

      id = R.id.ivAttachBookingPlaceHolder;
      ImageView ivAttachBookingPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachBookingPlaceHolder == null) {
        break missingId;
      }

      id = R.id.ivAttachedBillOfLadingPlaceHolder;
      ImageView ivAttachedBillOfLadingPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachedBillOfLadingPlaceHolder == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // This view and those after it are all searched from the same rootView, not from inside one
      // another, so their nesting in the layout does not change how they are found.
      id = R.id.mainScrollView;
      NestedScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.specialRequestContainer;
      LinearLayout specialRequestContainer = ViewBindings.findChildViewById(rootView, id);
      if (specialRequestContainer == null) {
        break missingId;
      }

      // Spinner lookups only confirm presence and type. A freshly bound spinner shows only entries
      // the layout itself declares, if any, until a caller sets an adapter.
      id = R.id.spinnerBillingPartyPrice;
      AppCompatSpinner spinnerBillingPartyPrice = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBillingPartyPrice == null) {
        break missingId;
      }

      id = R.id.spinnerContainerType;
      AppCompatSpinner spinnerContainerType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerContainerType == null) {
        break missingId;
      }

      id = R.id.spinnerCustomProcedures;
      AppCompatSpinner spinnerCustomProcedures = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCustomProcedures == null) {
        break missingId;
      }

      id = R.id.spinnerDependOnOwnerPrice;
      AppCompatSpinner spinnerDependOnOwnerPrice = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDependOnOwnerPrice == null) {
        break missingId;
      }

      id = R.id.spinnerDestinations;
      AppCompatSpinner spinnerDestinations = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDestinations == null) {
        break missingId;
      }

      id = R.id.spinnerDropOffPickUp;
      AppCompatSpinner spinnerDropOffPickUp = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDropOffPickUp == null) {
        break missingId;
      }

      id = R.id.spinnerGatewayPort;
      AppCompatSpinner spinnerGatewayPort = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGatewayPort == null) {
        break missingId;
      }

      // The two generator location spinners have separate ids and separate checks. A layout that
      // drops either one fails with that id's own name.
      id = R.id.spinnerGeneratorLeftOffLocation;
      AppCompatSpinner spinnerGeneratorLeftOffLocation = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGeneratorLeftOffLocation == null) {
        break missingId;
      }

      id = R.id.spinnerGeneratorLeftOnLocation;
      AppCompatSpinner spinnerGeneratorLeftOnLocation = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGeneratorLeftOnLocation == null) {
        break missingId;
      }

      id = R.id.spinnerGensetVendor;
      AppCompatSpinner spinnerGensetVendor = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGensetVendor == null) {
        break missingId;
      }

      id = R.id.spinnerLoadingWeight;
      AppCompatSpinner spinnerLoadingWeight = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLoadingWeight == null) {
        break missingId;
      }

      id = R.id.spinnerOwnerPrice;
      AppCompatSpinner spinnerOwnerPrice = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOwnerPrice == null) {
        break missingId;
      }

      id = R.id.spinnerShippingLine;
      AppCompatSpinner spinnerShippingLine = ViewBindings.findChildViewById(rootView, id);
      if (spinnerShippingLine == null) {
        break missingId;
      }

      id = R.id.spinnerSpecialRequestType;
      AppCompatSpinner spinnerSpecialRequestType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSpecialRequestType == null) {
        break missingId;
      }

      id = R.id.spinnerTrucksType;
      AppCompatSpinner spinnerTrucksType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTrucksType == null) {
        break missingId;
      }

      // The SwipeRefreshLayout and mainScrollView are looked up independently. Any interplay
      // between them comes from the layout's nesting, not from bind.
      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      // The view with R.id.toolbar must be a RelativeLayout, or a subclass of it, for this
      // assignment to succeed.
      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trackRecyclerView;
      RecyclerView trackRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (trackRecyclerView == null) {
        break missingId;
      }

      // The TextView lookups from here on accept any TextView subclass. Because EditText, Button
      // and MaterialButton all extend TextView, a view of any of those classes with one of these
      // ids also passes.
      id = R.id.tvArrivalDate;
      TextView tvArrivalDate = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalDate == null) {
        break missingId;
      }

      id = R.id.tvArrivalDateError;
      TextView tvArrivalDateError = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalDateError == null) {
        break missingId;
      }

      id = R.id.tvArrivalDateTitle;
      TextView tvArrivalDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalDateTitle == null) {
        break missingId;
      }

      id = R.id.tvAttachedBillOfLadingFile;
      TextView tvAttachedBillOfLadingFile = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachedBillOfLadingFile == null) {
        break missingId;
      }

      id = R.id.tvAttachedBillOfLadingFileError;
      TextView tvAttachedBillOfLadingFileError = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachedBillOfLadingFileError == null) {
        break missingId;
      }

      id = R.id.tvAttachedBillOfLadingTitle;
      TextView tvAttachedBillOfLadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachedBillOfLadingTitle == null) {
        break missingId;
      }

      id = R.id.tvAttackedBookingFile;
      TextView tvAttackedBookingFile = ViewBindings.findChildViewById(rootView, id);
      if (tvAttackedBookingFile == null) {
        break missingId;
      }

      id = R.id.tvAttackedBookingFileError;
      TextView tvAttackedBookingFileError = ViewBindings.findChildViewById(rootView, id);
      if (tvAttackedBookingFileError == null) {
        break missingId;
      }

      id = R.id.tvAttackedBookingFileTitle;
      TextView tvAttackedBookingFileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAttackedBookingFileTitle == null) {
        break missingId;
      }

      id = R.id.tvBillOfLadingTitle;
      TextView tvBillOfLadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBillOfLadingTitle == null) {
        break missingId;
      }

      id = R.id.tvBillingPartyError;
      TextView tvBillingPartyError = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingPartyError == null) {
        break missingId;
      }

      id = R.id.tvBillingPartyTitle;
      TextView tvBillingPartyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingPartyTitle == null) {
        break missingId;
      }

      id = R.id.tvBookingNumberTitle;
      TextView tvBookingNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingNumberTitle == null) {
        break missingId;
      }

      id = R.id.tvContainerTypeError;
      TextView tvContainerTypeError = ViewBindings.findChildViewById(rootView, id);
      if (tvContainerTypeError == null) {
        break missingId;
      }

      id = R.id.tvContainerTypeTitle;
      TextView tvContainerTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContainerTypeTitle == null) {
        break missingId;
      }

      id = R.id.tvCustomProceduresError;
      TextView tvCustomProceduresError = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomProceduresError == null) {
        break missingId;
      }

      id = R.id.tvCustomProceduresNumberTitle;
      TextView tvCustomProceduresNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomProceduresNumberTitle == null) {
        break missingId;
      }

      id = R.id.tvCustomProceduresTitle;
      TextView tvCustomProceduresTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomProceduresTitle == null) {
        break missingId;
      }

      id = R.id.tvDependOnOwnerPriceError;
      TextView tvDependOnOwnerPriceError = ViewBindings.findChildViewById(rootView, id);
      if (tvDependOnOwnerPriceError == null) {
        break missingId;
      }

      id = R.id.tvDependOnOwnerPriceTitle;
      TextView tvDependOnOwnerPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDependOnOwnerPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvDestinationsError;
      TextView tvDestinationsError = ViewBindings.findChildViewById(rootView, id);
      if (tvDestinationsError == null) {
        break missingId;
      }

      id = R.id.tvDestinationsTitle;
      TextView tvDestinationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDestinationsTitle == null) {
        break missingId;
      }

      id = R.id.tvDropOffPickUpError;
      TextView tvDropOffPickUpError = ViewBindings.findChildViewById(rootView, id);
      if (tvDropOffPickUpError == null) {
        break missingId;
      }

      id = R.id.tvDropOffPickUpTitle;
      TextView tvDropOffPickUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDropOffPickUpTitle == null) {
        break missingId;
      }

      id = R.id.tvEmptiesLeftOffTitle;
      TextView tvEmptiesLeftOffTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptiesLeftOffTitle == null) {
        break missingId;
      }

      // Looked up from the root, not from containerEstimatedCost, so it is found wherever the
      // layout places it under the root.
      id = R.id.tvEstimatedCost;
      TextView tvEstimatedCost = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedCost == null) {
        break missingId;
      }

      id = R.id.tvGatewayPortError;
      TextView tvGatewayPortError = ViewBindings.findChildViewById(rootView, id);
      if (tvGatewayPortError == null) {
        break missingId;
      }

      id = R.id.tvGatewayPortTitle;
      TextView tvGatewayPortTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGatewayPortTitle == null) {
        break missingId;
      }

      id = R.id.tvGeneratorLeftOffError;
      TextView tvGeneratorLeftOffError = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneratorLeftOffError == null) {
        break missingId;
      }

      id = R.id.tvGeneratorLeftOffTitle;
      TextView tvGeneratorLeftOffTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneratorLeftOffTitle == null) {
        break missingId;
      }

      id = R.id.tvGeneratorLeftOnError;
      TextView tvGeneratorLeftOnError = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneratorLeftOnError == null) {
        break missingId;
      }

      id = R.id.tvGeneratorLeftOnTitle;
      TextView tvGeneratorLeftOnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneratorLeftOnTitle == null) {
        break missingId;
      }

      id = R.id.tvGensetVendorError;
      TextView tvGensetVendorError = ViewBindings.findChildViewById(rootView, id);
      if (tvGensetVendorError == null) {
        break missingId;
      }

      id = R.id.tvGensetVendorTitle;
      TextView tvGensetVendorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGensetVendorTitle == null) {
        break missingId;
      }

      id = R.id.tvLoadingWeightError;
      TextView tvLoadingWeightError = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingWeightError == null) {
        break missingId;
      }

      id = R.id.tvLoadingWeightTitle;
      TextView tvLoadingWeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingWeightTitle == null) {
        break missingId;
      }

      id = R.id.tvLocationOnMap;
      TextView tvLocationOnMap = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationOnMap == null) {
        break missingId;
      }

      id = R.id.tvLocationOnMapError;
      TextView tvLocationOnMapError = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationOnMapError == null) {
        break missingId;
      }

      id = R.id.tvLocationOnMapTitle;
      TextView tvLocationOnMapTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationOnMapTitle == null) {
        break missingId;
      }

      id = R.id.tvNoteTitle;
      TextView tvNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteTitle == null) {
        break missingId;
      }

      id = R.id.tvOwnerPriceError;
      TextView tvOwnerPriceError = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerPriceError == null) {
        break missingId;
      }

      id = R.id.tvOwnerPriceTitle;
      TextView tvOwnerPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvQuantityTitle;
      TextView tvQuantityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityTitle == null) {
        break missingId;
      }

      id = R.id.tvRequestedDeliveryDate;
      TextView tvRequestedDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestedDeliveryDate == null) {
        break missingId;
      }

      id = R.id.tvRequestedDeliveryDateError;
      TextView tvRequestedDeliveryDateError = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestedDeliveryDateError == null) {
        break missingId;
      }

      id = R.id.tvRequestedDeliveryDateTitle;
      TextView tvRequestedDeliveryDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestedDeliveryDateTitle == null) {
        break missingId;
      }

      id = R.id.tvRequestedDeliveryTime;
      TextView tvRequestedDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestedDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tvRequestedDeliveryTimeError;
      TextView tvRequestedDeliveryTimeError = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestedDeliveryTimeError == null) {
        break missingId;
      }

      id = R.id.tvRequestedDeliveryTimeTitle;
      TextView tvRequestedDeliveryTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestedDeliveryTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvShippingLineError;
      TextView tvShippingLineError = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingLineError == null) {
        break missingId;
      }

      id = R.id.tvShippingLineTitle;
      TextView tvShippingLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingLineTitle == null) {
        break missingId;
      }

      id = R.id.tvSpecialRequestError;
      TextView tvSpecialRequestError = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialRequestError == null) {
        break missingId;
      }

      id = R.id.tvSpecialRequestTypeTitle;
      TextView tvSpecialRequestTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialRequestTypeTitle == null) {
        break missingId;
      }

      id = R.id.tvStuffingDate;
      TextView tvStuffingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStuffingDate == null) {
        break missingId;
      }

      id = R.id.tvStuffingDateError;
      TextView tvStuffingDateError = ViewBindings.findChildViewById(rootView, id);
      if (tvStuffingDateError == null) {
        break missingId;
      }

      id = R.id.tvStuffingDateTitle;
      TextView tvStuffingDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStuffingDateTitle == null) {
        break missingId;
      }

      id = R.id.tvTile;
      TextView tvTile = ViewBindings.findChildViewById(rootView, id);
      if (tvTile == null) {
        break missingId;
      }

      id = R.id.tvTitleSpecialRequest;
      TextView tvTitleSpecialRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSpecialRequest == null) {
        break missingId;
      }

      id = R.id.tvTrucksTypeError;
      TextView tvTrucksTypeError = ViewBindings.findChildViewById(rootView, id);
      if (tvTrucksTypeError == null) {
        break missingId;
      }

      // Last lookup. Getting past its check means every required view was found.
      id = R.id.tvTrucksTypeTitle;
      TextView tvTrucksTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrucksTypeTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups succeed. A root of another
      // class still has its children checked first, so a missing id is reported before any
      // ClassCastException from this cast. Arguments follow the constructor's positional order
      // exactly.
      return new ActivityAddRequestBinding((RelativeLayout) rootView, btnAttachBooking,
          btnAttachedBillOfLading, btnCancel, btnSubmit, cbDivideTracks, cbIsGensetNeeded,
          cbSpecialRequest, containerArrivalDate, containerAttachBillOflAding,
          containerAttachBooking, containerBillOfLoading, containerBookingNumber,
          containerCustomProceduresNumber, containerEmptiesLeftOff, containerEstimatedCost,
          containerExport1, containerLocationOnMap, containerStuffingLocation, etAttachBooking,
          etAttachedBillOfLading, etBillOfLading, etBookingNumber, etCustomProceduresNumber,
          etDescriptionTitleSpecialRequest, etEmptiesLeftOff, etNotes, etNumberOfTrucks,
          etQuantity, gensetContainer, ivAddDivideTrack, ivAttachBookingPlaceHolder,
          ivAttachedBillOfLadingPlaceHolder, ivBack, mainScrollView, specialRequestContainer,
          spinnerBillingPartyPrice, spinnerContainerType, spinnerCustomProcedures,
          spinnerDependOnOwnerPrice, spinnerDestinations, spinnerDropOffPickUp, spinnerGatewayPort,
          spinnerGeneratorLeftOffLocation, spinnerGeneratorLeftOnLocation, spinnerGensetVendor,
          spinnerLoadingWeight, spinnerOwnerPrice, spinnerShippingLine, spinnerSpecialRequestType,
          spinnerTrucksType, swipeToRefresh, toolbar, trackRecyclerView, tvArrivalDate,
          tvArrivalDateError, tvArrivalDateTitle, tvAttachedBillOfLadingFile,
          tvAttachedBillOfLadingFileError, tvAttachedBillOfLadingTitle, tvAttackedBookingFile,
          tvAttackedBookingFileError, tvAttackedBookingFileTitle, tvBillOfLadingTitle,
          tvBillingPartyError, tvBillingPartyTitle, tvBookingNumberTitle, tvContainerTypeError,
          tvContainerTypeTitle, tvCustomProceduresError, tvCustomProceduresNumberTitle,
          tvCustomProceduresTitle, tvDependOnOwnerPriceError, tvDependOnOwnerPriceTitle,
          tvDestinationsError, tvDestinationsTitle, tvDropOffPickUpError, tvDropOffPickUpTitle,
          tvEmptiesLeftOffTitle, tvEstimatedCost, tvGatewayPortError, tvGatewayPortTitle,
          tvGeneratorLeftOffError, tvGeneratorLeftOffTitle, tvGeneratorLeftOnError,
          tvGeneratorLeftOnTitle, tvGensetVendorError, tvGensetVendorTitle, tvLoadingWeightError,
          tvLoadingWeightTitle, tvLocationOnMap, tvLocationOnMapError, tvLocationOnMapTitle,
          tvNoteTitle, tvOwnerPriceError, tvOwnerPriceTitle, tvQuantityTitle,
          tvRequestedDeliveryDate, tvRequestedDeliveryDateError, tvRequestedDeliveryDateTitle,
          tvRequestedDeliveryTime, tvRequestedDeliveryTimeError, tvRequestedDeliveryTimeTitle,
          tvShippingLineError, tvShippingLineTitle, tvSpecialRequestError,
          tvSpecialRequestTypeTitle, tvStuffingDate, tvStuffingDateError, tvStuffingDateTitle,
          tvTile, tvTitleSpecialRequest, tvTrucksTypeError, tvTrucksTypeTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, of the form package:id/entry, so the message names the view instead of showing a
    // number. For an id with no resource entry it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The absent view surfaces at bind time as a NullPointerException that carries the view's
    // name, rather than later as an anonymous null dereference. Callers that catch it can read the
    // message to learn which id the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
