/*
 * Wraps the request-details layout in an object holding a typed reference to each required child
 * view and to the root LinearLayout. Callers get an instance from one of the two inflate
 * overloads, which inflate R.layout.activity_request_details and pass its root to bind, or by
 * calling bind on a view tree they already have. bind looks up the ids one by one in a fixed order
 * and, at the first lookup that yields null, throws a NullPointerException naming that id;
 * otherwise it passes every view to the private constructor. A returned binding thus never has a
 * null field and keeps no state beyond these final references.
 */
package com.fenbetia.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.fenbetia.services.R;

/**
 * Holds one public final field per required child view, each named exactly as its id, plus the
 * private root. The constructor is private, so bind is the only way to build one. Each field
 * stores the same view object bind found in the tree, so setting text, visibility or listeners
 * through a field changes that view directly. Nothing reassigns the fields, so a binding stays
 * tied to the single view tree it was bound to, and inflating the layout again calls for a new
 * binding.
 */
public final class ActivityRequestDetailsBinding implements ViewBinding {
    /**
     * The root passed to bind, already cast to LinearLayout. It stays private and is reachable
     * only through getRoot. bind never checks the root's own id, because the lookups search only
     * the views below it, so an id placed on the root itself would count as missing.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared first and looked up first in bind. If the view passed to bind is not a ViewGroup,
     * every lookup yields null, so the exception then names ArrivalDateTitle regardless of which
     * ids the layout really has.
     */
    @NonNull
    public final TextView ArrivalDateTitle;

    /**
     * Declaration order here matches the order of bind's lookups, the constructor's parameters and
     * the arguments bind passes to it. The parameter list and the argument list must agree
     * position by position, while the field and lookup order only decide which missing id is
     * reported first.
     */
    @NonNull
    public final TextView AttacheBillOfLadingTitle;

    @NonNull
    public final TextView AttachedBookingTitle;

    @NonNull
    public final TextView BillOfLadingTitle;

    @NonNull
    public final TextView BookingNumberTitle;

    @NonNull
    public final TextView ContainerTypeTitle;

    @NonNull
    public final TextView CustomProceduresTitle;

    @NonNull
    public final TextView EmptiesLeftOffTitle;

    @NonNull
    public final TextView EstimatedCostTitle;

    @NonNull
    public final TextView GeneratorLeftOffTitle;

    @NonNull
    public final TextView GeneratorLeftOnTitle;

    @NonNull
    public final TextView GeneratorVendorTitle;

    @NonNull
    public final TextView IsGensetNeededTitle;

    @NonNull
    public final TextView IsSpecialRequestTitle;

    @NonNull
    public final TextView LoadingWeightTitle;

    @NonNull
    public final TextView NumberOfTracksTitle;

    @NonNull
    public final TextView QuantityTitle;

    @NonNull
    public final TextView RequestedDeliveryDateTitle;

    @NonNull
    public final TextView RequestedDeliveryTimeTitle;

    @NonNull
    public final TextView ShippingLineTitle;

    /**
     * SpecialRequestTitle and the next field, SpecialRequestTitleNote, are separate ids with
     * separate lookups, so a layout that keeps one and drops the other still fails bind, at the
     * dropped one.
     */
    @NonNull
    public final TextView SpecialRequestTitle;

    @NonNull
    public final TextView SpecialRequestTitleNote;

    @NonNull
    public final TextView StuffingDateTitle;

    /**
     * The first field whose name starts with a lowercase letter. Names with a capital initial all
     * come before lowercase ones, both here and in bind, which places billingPartyTitle after
     * StuffingDateTitle instead of near tvBillingParty.
     */
    @NonNull
    public final TextView billingPartyTitle;

    /**
     * MaterialButton is the declared type, so bind needs the view with this id to be a
     * MaterialButton or a subclass; a plain Button under this id throws ClassCastException during
     * bind rather than the missing-view NullPointerException.
     */
    @NonNull
    public final MaterialButton btnAddBill;

    /**
     * Its lookup runs between btnAddBill and btnReportProblem. With both btnCancelRequest and
     * btnReportProblem absent, for example, the exception names btnCancelRequest only, and the
     * second gap shows up only after the first view is restored.
     */
    @NonNull
    public final MaterialButton btnCancelRequest;

    /**
     * The binding gives none of the buttons a click listener; taps on btnAddBill, btnCancelRequest
     * or this one do nothing until the code using the binding sets one.
     */
    @NonNull
    public final MaterialButton btnReportProblem;

    /**
     * First of the container fields. Every one of them except containerDriver is declared
     * RelativeLayout, so the layout must use RelativeLayout or a subclass for each of those ids.
     */
    @NonNull
    public final RelativeLayout containerArrivalDate;

    @NonNull
    public final RelativeLayout containerAttacheBillOfLading;

    @NonNull
    public final RelativeLayout containerAttachedBooking;

    @NonNull
    public final RelativeLayout containerBillOfLading;

    @NonNull
    public final RelativeLayout containerBillingParty;

    @NonNull
    public final RelativeLayout containerBookingNumber;

    @NonNull
    public final RelativeLayout containerContainerType;

    /**
     * containerCustomCertificateNo, customCertificateNoTitle and tvCustomCertificateNo are three
     * independent lookups. Nothing in the binding ties them together; whether the text views sit
     * inside this container is decided by the layout, not here.
     */
    @NonNull
    public final RelativeLayout containerCustomCertificateNo;

    @NonNull
    public final RelativeLayout containerCustomProcedures;

    @NonNull
    public final RelativeLayout containerDependOnPriceOwner;

    /**
     * The only container field declared LinearLayout. Changing this view in the layout to a
     * RelativeLayout, like its neighbours, would make bind throw ClassCastException at its lookup
     * unless this type changes with it.
     */
    @NonNull
    public final LinearLayout containerDriver;

    @NonNull
    public final RelativeLayout containerDropPickUp;

    @NonNull
    public final RelativeLayout containerEmptiesLeftOff;

    @NonNull
    public final RelativeLayout containerEstimatedCost;

    @NonNull
    public final RelativeLayout containerGatewayPort;

    @NonNull
    public final RelativeLayout containerGeneratorLeftOff;

    @NonNull
    public final RelativeLayout containerGeneratorLeftOn;

    @NonNull
    public final RelativeLayout containerGeneratorVendor;

    @NonNull
    public final RelativeLayout containerIsGensetNeeded;

    @NonNull
    public final RelativeLayout containerIsSpecialRequest;

    @NonNull
    public final RelativeLayout containerLoadingWeight;

    @NonNull
    public final RelativeLayout containerNumberOfTracks;

    @NonNull
    public final RelativeLayout containerPriceOwner;

    @NonNull
    public final RelativeLayout containerQuantity;

    @NonNull
    public final RelativeLayout containerRequestedDeliveryDate;

    @NonNull
    public final RelativeLayout containerRequestedDeliveryTime;

    @NonNull
    public final RelativeLayout containerShippingLine;

    @NonNull
    public final RelativeLayout containerSpecialRequest;

    @NonNull
    public final RelativeLayout containerSpecialRequestNote;

    @NonNull
    public final RelativeLayout containerStuffingDate;

    /**
     * Last container field. Its lookup follows containerStuffingDate and is followed by
     * customCertificateNoTitle, in the same name order the declarations use.
     */
    @NonNull
    public final RelativeLayout containerTargetLocation;

    /**
     * Unlike most title fields, this name starts with a lowercase letter, so its declaration and
     * lookup sit among the lowercase names after the containers rather than with the capitalized
     * titles at the top.
     */
    @NonNull
    public final TextView customCertificateNoTitle;

    @NonNull
    public final TextView driverPillsTitle;

    /**
     * Declared RelativeLayout like the containers, though its name starts differently; it is
     * ordered by name, after driverPillsTitle and before imageContainerAttacheBillOfLading.
     */
    @NonNull
    public final RelativeLayout imageContainer;

    @NonNull
    public final RelativeLayout imageContainerAttacheBillOfLading;

    /**
     * The iv fields are declared as plain ImageView, so any ImageView subclass under these ids
     * binds without a cast failure.
     */
    @NonNull
    public final ImageView ivAttachBookingPlaceHolder;

    @NonNull
    public final ImageView ivAttacheBillOfLadingPlaceHolder;

    /**
     * Like the buttons, this view gets no click listener from the binding, so a tap on it does
     * nothing until the code using the binding sets one.
     */
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivOpenLocation;

    /**
     * A LinearLayout found below the root, so it is never the root itself even though both share
     * the type, since bind searches only descendants. The field name follows the id's spelling
     * exactly, as R.id.lMianConatiner in bind does.
     */
    @NonNull
    public final LinearLayout lMianConatiner;

    @NonNull
    public final TextView priceOwnerTitle;

    /**
     * A RecyclerView lays out nothing until it has a LayoutManager and shows no rows until it has
     * an adapter. The binding sets neither, so both fall to the code that uses this field, and
     * likewise for rvTrucks.
     */
    @NonNull
    public final RecyclerView rvDriverBills;

    /**
     * A separate RecyclerView with its own id, looked up right after rvDriverBills.
     */
    @NonNull
    public final RecyclerView rvTrucks;

    /**
     * The binding attaches no OnRefreshListener. Code using this field sets one, and calls
     * setRefreshing(false) when its work finishes so the refresh indicator goes away.
     */
    @NonNull
    public final SwipeRefreshLayout swipeToRefresh;

    /**
     * Declared RelativeLayout, not a toolbar widget, so it works only as an ordinary layout; it
     * cannot be passed where an androidx Toolbar is expected, such as setSupportActionBar.
     */
    @NonNull
    public final RelativeLayout toolbar;

    /**
     * First field of the lowercase tv group, which runs from here through tvTile and is looked up
     * in the same order at the end of bind.
     */
    @NonNull
    public final TextView tvArrivalDate;

    @NonNull
    public final TextView tvAttacheBillOfLadingFile;

    /**
     * The field, its lookup and R.id.tvAttackedBookingFile all share this spelling. Renaming the
     * id in the layout without updating bind leaves bind naming an id that no longer exists, and
     * the build fails to compile.
     */
    @NonNull
    public final TextView tvAttackedBookingFile;

    @NonNull
    public final TextView tvBillOfLading;

    @NonNull
    public final TextView tvBillingParty;

    @NonNull
    public final TextView tvBookingNumber;

    @NonNull
    public final TextView tvContainerType;

    @NonNull
    public final TextView tvCustomCertificateNo;

    @NonNull
    public final TextView tvCustomProcedures;

    @NonNull
    public final TextView tvDependOnPriceOwner;

    @NonNull
    public final TextView tvDependOnPriceOwnerTitle;

    @NonNull
    public final TextView tvDestination;

    @NonNull
    public final TextView tvDestinationTitle;

    @NonNull
    public final TextView tvDropPickUp;

    @NonNull
    public final TextView tvDropPickUpTitle;

    @NonNull
    public final TextView tvEmptiesLeftOff;

    /**
     * Required like every other view. bind checks only that a view with this id exists, not its
     * visibility, so a view that starts hidden still satisfies the lookup, but removing it from
     * the layout does not.
     */
    @NonNull
    public final TextView tvError;

    @NonNull
    public final TextView tvEstimatedCost;

    @NonNull
    public final TextView tvGatewayPort;

    @NonNull
    public final TextView tvGatewayPortTitle;

    @NonNull
    public final TextView tvGeneratorLeftOff;

    @NonNull
    public final TextView tvGeneratorLeftOn;

    @NonNull
    public final TextView tvGeneratorVendor;

    @NonNull
    public final TextView tvIsGensetNeeded;

    @NonNull
    public final TextView tvIsSpecialRequest;

    @NonNull
    public final TextView tvLoadingWeight;

    @NonNull
    public final TextView tvNumberOfTracks;

    @NonNull
    public final TextView tvPriceOwner;

    @NonNull
    public final TextView tvQuantity;

    @NonNull
    public final TextView tvRequestID;

    @NonNull
    public final TextView tvRequestedDeliveryDate;

    @NonNull
    public final TextView tvRequestedDeliveryTime;

    @NonNull
    public final TextView tvShippingLine;

    @NonNull
    public final TextView tvSpecialRequestType;

    @NonNull
    public final TextView tvSpecialRequestTypeNote;

    @NonNull
    public final TextView tvStuffingDate;

    /**
     * Last field and the last lookup in bind. If every other view exists and only this one is
     * missing, the message names tvTile; if an earlier one is also missing, that earlier id is
     * reported instead.
     */
    @NonNull
    public final TextView tvTile;

    /**
     * Private so that bind is the only caller, which means every argument has already passed a
     * null check. Almost all parameters share the TextView type, so swapping two arguments in
     * bind's call still compiles but wires each field to the wrong view; the order here and in
     * that call must match position by position.
     */
    private ActivityRequestDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView ArrivalDateTitle, @NonNull TextView AttacheBillOfLadingTitle,
            @NonNull TextView AttachedBookingTitle, @NonNull TextView BillOfLadingTitle,
            @NonNull TextView BookingNumberTitle, @NonNull TextView ContainerTypeTitle,
            @NonNull TextView CustomProceduresTitle, @NonNull TextView EmptiesLeftOffTitle,
            @NonNull TextView EstimatedCostTitle, @NonNull TextView GeneratorLeftOffTitle,
            @NonNull TextView GeneratorLeftOnTitle, @NonNull TextView GeneratorVendorTitle,
            @NonNull TextView IsGensetNeededTitle, @NonNull TextView IsSpecialRequestTitle,
            @NonNull TextView LoadingWeightTitle, @NonNull TextView NumberOfTracksTitle,
            @NonNull TextView QuantityTitle, @NonNull TextView RequestedDeliveryDateTitle,
            @NonNull TextView RequestedDeliveryTimeTitle, @NonNull TextView ShippingLineTitle,
            @NonNull TextView SpecialRequestTitle, @NonNull TextView SpecialRequestTitleNote,
            @NonNull TextView StuffingDateTitle, @NonNull TextView billingPartyTitle,
            @NonNull MaterialButton btnAddBill, @NonNull MaterialButton btnCancelRequest,
            @NonNull MaterialButton btnReportProblem, @NonNull RelativeLayout containerArrivalDate,
            @NonNull RelativeLayout containerAttacheBillOfLading,
            @NonNull RelativeLayout containerAttachedBooking,
            @NonNull RelativeLayout containerBillOfLading,
            @NonNull RelativeLayout containerBillingParty,
            @NonNull RelativeLayout containerBookingNumber,
            @NonNull RelativeLayout containerContainerType,
            @NonNull RelativeLayout containerCustomCertificateNo,
            @NonNull RelativeLayout containerCustomProcedures,
            @NonNull RelativeLayout containerDependOnPriceOwner,
            @NonNull LinearLayout containerDriver, @NonNull RelativeLayout containerDropPickUp,
            @NonNull RelativeLayout containerEmptiesLeftOff,
            @NonNull RelativeLayout containerEstimatedCost,
            @NonNull RelativeLayout containerGatewayPort,
            @NonNull RelativeLayout containerGeneratorLeftOff,
            @NonNull RelativeLayout containerGeneratorLeftOn,
            @NonNull RelativeLayout containerGeneratorVendor,
            @NonNull RelativeLayout containerIsGensetNeeded,
            @NonNull RelativeLayout containerIsSpecialRequest,
            @NonNull RelativeLayout containerLoadingWeight,
            @NonNull RelativeLayout containerNumberOfTracks,
            @NonNull RelativeLayout containerPriceOwner, @NonNull RelativeLayout containerQuantity,
            @NonNull RelativeLayout containerRequestedDeliveryDate,
            @NonNull RelativeLayout containerRequestedDeliveryTime,
            @NonNull RelativeLayout containerShippingLine,
            @NonNull RelativeLayout containerSpecialRequest,
            @NonNull RelativeLayout containerSpecialRequestNote,
            @NonNull RelativeLayout containerStuffingDate,
            @NonNull RelativeLayout containerTargetLocation,
            @NonNull TextView customCertificateNoTitle, @NonNull TextView driverPillsTitle,
            @NonNull RelativeLayout imageContainer,
            @NonNull RelativeLayout imageContainerAttacheBillOfLading,
            @NonNull ImageView ivAttachBookingPlaceHolder,
            @NonNull ImageView ivAttacheBillOfLadingPlaceHolder, @NonNull ImageView ivBack,
            @NonNull ImageView ivOpenLocation, @NonNull LinearLayout lMianConatiner,
            @NonNull TextView priceOwnerTitle, @NonNull RecyclerView rvDriverBills,
            @NonNull RecyclerView rvTrucks, @NonNull SwipeRefreshLayout swipeToRefresh,
            @NonNull RelativeLayout toolbar, @NonNull TextView tvArrivalDate,
            @NonNull TextView tvAttacheBillOfLadingFile, @NonNull TextView tvAttackedBookingFile,
            @NonNull TextView tvBillOfLading, @NonNull TextView tvBillingParty,
            @NonNull TextView tvBookingNumber, @NonNull TextView tvContainerType,
            @NonNull TextView tvCustomCertificateNo, @NonNull TextView tvCustomProcedures,
            @NonNull TextView tvDependOnPriceOwner, @NonNull TextView tvDependOnPriceOwnerTitle,
            @NonNull TextView tvDestination, @NonNull TextView tvDestinationTitle,
            @NonNull TextView tvDropPickUp, @NonNull TextView tvDropPickUpTitle,
            @NonNull TextView tvEmptiesLeftOff, @NonNull TextView tvError,
            @NonNull TextView tvEstimatedCost, @NonNull TextView tvGatewayPort,
            @NonNull TextView tvGatewayPortTitle, @NonNull TextView tvGeneratorLeftOff,
            @NonNull TextView tvGeneratorLeftOn, @NonNull TextView tvGeneratorVendor,
            @NonNull TextView tvIsGensetNeeded, @NonNull TextView tvIsSpecialRequest,
            @NonNull TextView tvLoadingWeight, @NonNull TextView tvNumberOfTracks,
            @NonNull TextView tvPriceOwner, @NonNull TextView tvQuantity,
            @NonNull TextView tvRequestID, @NonNull TextView tvRequestedDeliveryDate,
            @NonNull TextView tvRequestedDeliveryTime, @NonNull TextView tvShippingLine,
            @NonNull TextView tvSpecialRequestType, @NonNull TextView tvSpecialRequestTypeNote,
            @NonNull TextView tvStuffingDate, @NonNull TextView tvTile) {
        // The root is stored apart from the child views; getRoot returns exactly this reference.
        this.rootView = rootView;
        // Each parameter has the same name as its field, so the this. prefix is what stores into
        // the field. Without it the line would assign the parameter to itself, leaving the final
        // field unassigned, and the class would not compile.
        this.ArrivalDateTitle = ArrivalDateTitle;
        this.AttacheBillOfLadingTitle = AttacheBillOfLadingTitle;
        this.AttachedBookingTitle = AttachedBookingTitle;
        this.BillOfLadingTitle = BillOfLadingTitle;
        this.BookingNumberTitle = BookingNumberTitle;
        this.ContainerTypeTitle = ContainerTypeTitle;
        this.CustomProceduresTitle = CustomProceduresTitle;
        this.EmptiesLeftOffTitle = EmptiesLeftOffTitle;
        this.EstimatedCostTitle = EstimatedCostTitle;
        this.GeneratorLeftOffTitle = GeneratorLeftOffTitle;
        this.GeneratorLeftOnTitle = GeneratorLeftOnTitle;
        this.GeneratorVendorTitle = GeneratorVendorTitle;
        this.IsGensetNeededTitle = IsGensetNeededTitle;
        this.IsSpecialRequestTitle = IsSpecialRequestTitle;
        this.LoadingWeightTitle = LoadingWeightTitle;
        this.NumberOfTracksTitle = NumberOfTracksTitle;
        this.QuantityTitle = QuantityTitle;
        this.RequestedDeliveryDateTitle = RequestedDeliveryDateTitle;
        this.RequestedDeliveryTimeTitle = RequestedDeliveryTimeTitle;
        this.ShippingLineTitle = ShippingLineTitle;
        this.SpecialRequestTitle = SpecialRequestTitle;
        this.SpecialRequestTitleNote = SpecialRequestTitleNote;
        this.StuffingDateTitle = StuffingDateTitle;
        this.billingPartyTitle = billingPartyTitle;
        this.btnAddBill = btnAddBill;
        this.btnCancelRequest = btnCancelRequest;
        this.btnReportProblem = btnReportProblem;
        this.containerArrivalDate = containerArrivalDate;
        this.containerAttacheBillOfLading = containerAttacheBillOfLading;
        this.containerAttachedBooking = containerAttachedBooking;
        this.containerBillOfLading = containerBillOfLading;
        this.containerBillingParty = containerBillingParty;
        this.containerBookingNumber = containerBookingNumber;
        this.containerContainerType = containerContainerType;
        this.containerCustomCertificateNo = containerCustomCertificateNo;
        this.containerCustomProcedures = containerCustomProcedures;
        this.containerDependOnPriceOwner = containerDependOnPriceOwner;
        this.containerDriver = containerDriver;
        this.containerDropPickUp = containerDropPickUp;
        this.containerEmptiesLeftOff = containerEmptiesLeftOff;
        this.containerEstimatedCost = containerEstimatedCost;
        this.containerGatewayPort = containerGatewayPort;
        this.containerGeneratorLeftOff = containerGeneratorLeftOff;
        this.containerGeneratorLeftOn = containerGeneratorLeftOn;
        this.containerGeneratorVendor = containerGeneratorVendor;
        this.containerIsGensetNeeded = containerIsGensetNeeded;
        this.containerIsSpecialRequest = containerIsSpecialRequest;
        this.containerLoadingWeight = containerLoadingWeight;
        this.containerNumberOfTracks = containerNumberOfTracks;
        this.containerPriceOwner = containerPriceOwner;
        this.containerQuantity = containerQuantity;
        this.containerRequestedDeliveryDate = containerRequestedDeliveryDate;
        this.containerRequestedDeliveryTime = containerRequestedDeliveryTime;
        this.containerShippingLine = containerShippingLine;
        this.containerSpecialRequest = containerSpecialRequest;
        this.containerSpecialRequestNote = containerSpecialRequestNote;
        this.containerStuffingDate = containerStuffingDate;
        this.containerTargetLocation = containerTargetLocation;
        this.customCertificateNoTitle = customCertificateNoTitle;
        this.driverPillsTitle = driverPillsTitle;
        this.imageContainer = imageContainer;
        this.imageContainerAttacheBillOfLading = imageContainerAttacheBillOfLading;
        this.ivAttachBookingPlaceHolder = ivAttachBookingPlaceHolder;
        this.ivAttacheBillOfLadingPlaceHolder = ivAttacheBillOfLadingPlaceHolder;
        this.ivBack = ivBack;
        this.ivOpenLocation = ivOpenLocation;
        this.lMianConatiner = lMianConatiner;
        this.priceOwnerTitle = priceOwnerTitle;
        this.rvDriverBills = rvDriverBills;
        this.rvTrucks = rvTrucks;
        this.swipeToRefresh = swipeToRefresh;
        this.toolbar = toolbar;
        this.tvArrivalDate = tvArrivalDate;
        this.tvAttacheBillOfLadingFile = tvAttacheBillOfLadingFile;
        this.tvAttackedBookingFile = tvAttackedBookingFile;
        this.tvBillOfLading = tvBillOfLading;
        this.tvBillingParty = tvBillingParty;
        this.tvBookingNumber = tvBookingNumber;
        this.tvContainerType = tvContainerType;
        this.tvCustomCertificateNo = tvCustomCertificateNo;
        this.tvCustomProcedures = tvCustomProcedures;
        this.tvDependOnPriceOwner = tvDependOnPriceOwner;
        this.tvDependOnPriceOwnerTitle = tvDependOnPriceOwnerTitle;
        this.tvDestination = tvDestination;
        this.tvDestinationTitle = tvDestinationTitle;
        this.tvDropPickUp = tvDropPickUp;
        this.tvDropPickUpTitle = tvDropPickUpTitle;
        this.tvEmptiesLeftOff = tvEmptiesLeftOff;
        this.tvError = tvError;
        this.tvEstimatedCost = tvEstimatedCost;
        this.tvGatewayPort = tvGatewayPort;
        this.tvGatewayPortTitle = tvGatewayPortTitle;
        this.tvGeneratorLeftOff = tvGeneratorLeftOff;
        this.tvGeneratorLeftOn = tvGeneratorLeftOn;
        this.tvGeneratorVendor = tvGeneratorVendor;
        this.tvIsGensetNeeded = tvIsGensetNeeded;
        this.tvIsSpecialRequest = tvIsSpecialRequest;
        this.tvLoadingWeight = tvLoadingWeight;
        this.tvNumberOfTracks = tvNumberOfTracks;
        this.tvPriceOwner = tvPriceOwner;
        this.tvQuantity = tvQuantity;
        this.tvRequestID = tvRequestID;
        this.tvRequestedDeliveryDate = tvRequestedDeliveryDate;
        this.tvRequestedDeliveryTime = tvRequestedDeliveryTime;
        this.tvShippingLine = tvShippingLine;
        this.tvSpecialRequestType = tvSpecialRequestType;
        this.tvSpecialRequestTypeNote = tvSpecialRequestTypeNote;
        this.tvStuffingDate = tvStuffingDate;
        // Last assignment. From here every public field is set, and since all are final, no later
        // code can point any of them at another view.
        this.tvTile = tvTile;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers can use
     * LinearLayout methods on the root without casting; the value is the same view bind received.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Never null: a null view given to bind fails before any binding is built.
        return rootView;
    }

    /**
     * Overload for when there is no parent, for example when the root goes straight to
     * setContentView. With a null parent the inflater generates no layout params for the root, so
     * its layout_width and layout_height attributes are not applied by this call.
     */
    @NonNull
    public static ActivityRequestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with attachToParent false, since attaching to a null parent would fail in the
        // overload below.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout against an optional parent and optionally attaches the result. The
     * returned binding always wraps the inflated root, never the parent, whichever way
     * attachToParent is set.
     */
    @NonNull
    public static ActivityRequestDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root rather
        // than the parent; a non-null parent is still used to build layout params for that root.
        View root = inflater.inflate(R.layout.activity_request_details, parent, false);
        // Because the inflater was told not to attach, root is the inflated view and attaching
        // happens here instead. With attachToParent true and a null parent, addView is called on
        // null and throws NullPointerException, since nothing checks that case.
        if (attachToParent) {
            // addView keeps the layout params the inflater set from parent, so the root keeps the
            // width and height written in the layout file.
            parent.addView(root);
        }
        // bind runs after any attaching, so if a view is missing the exception propagates while
        // the root stays added to parent.
        return bind(root);
    }

    /**
     * Builds a binding from an existing view tree. The argument should be the layout's root;
     * passing some other view makes the lookups search the wrong subtree, and if it is not a
     * LinearLayout the final cast fails even when every id is found.
     */
    @NonNull
    public static ActivityRequestDetailsBinding bind(@NonNull View rootView) {
        // Every view is required; the first id that cannot be found is reported.
        int id;
        // Labeled block used as a jump target: each failed lookup breaks out of it, skipping the
        // return and falling through to the exception below. The label and the String declared
        // after the block share the name missingId, which Java allows because labels live in a
        // separate namespace.
        missingId: {
            // id is written before each lookup, never after, so that when a break leaves the block
            // it still holds the id of the lookup that failed; assigning it after the null check
            // would let a failure report the previous view's id.
            id = R.id.ArrivalDateTitle;
            // findChildViewById searches the views below rootView and returns the first match or
            // null. The result is cast to the local's declared type, so a view of the wrong class
            // throws ClassCastException here instead of reaching the null check.
            TextView ArrivalDateTitle = ViewBindings.findChildViewById(rootView, id);
            // A null here means no descendant carries this id; break skips all the remaining
            // lookups, so views after this one are not even searched.
            if (ArrivalDateTitle == null) {
                break missingId;
            }

            // Each step from here repeats the same pattern with the next id. When the layout has
            // two views with the same id, the lookup keeps whichever the search reaches first, and
            // the other is never bound.
            id = R.id.AttacheBillOfLadingTitle;
            TextView AttacheBillOfLadingTitle = ViewBindings.findChildViewById(rootView, id);
            if (AttacheBillOfLadingTitle == null) {
                break missingId;
            }

            id = R.id.AttachedBookingTitle;
            TextView AttachedBookingTitle = ViewBindings.findChildViewById(rootView, id);
            if (AttachedBookingTitle == null) {
                break missingId;
            }

            id = R.id.BillOfLadingTitle;
            TextView BillOfLadingTitle = ViewBindings.findChildViewById(rootView, id);
            if (BillOfLadingTitle == null) {
                break missingId;
            }

            id = R.id.BookingNumberTitle;
            TextView BookingNumberTitle = ViewBindings.findChildViewById(rootView, id);
            if (BookingNumberTitle == null) {
                break missingId;
            }

            id = R.id.ContainerTypeTitle;
            TextView ContainerTypeTitle = ViewBindings.findChildViewById(rootView, id);
            if (ContainerTypeTitle == null) {
                break missingId;
            }

            id = R.id.CustomProceduresTitle;
            TextView CustomProceduresTitle = ViewBindings.findChildViewById(rootView, id);
            if (CustomProceduresTitle == null) {
                break missingId;
            }

            id = R.id.EmptiesLeftOffTitle;
            TextView EmptiesLeftOffTitle = ViewBindings.findChildViewById(rootView, id);
            if (EmptiesLeftOffTitle == null) {
                break missingId;
            }

            id = R.id.EstimatedCostTitle;
            TextView EstimatedCostTitle = ViewBindings.findChildViewById(rootView, id);
            if (EstimatedCostTitle == null) {
                break missingId;
            }

            id = R.id.GeneratorLeftOffTitle;
            TextView GeneratorLeftOffTitle = ViewBindings.findChildViewById(rootView, id);
            if (GeneratorLeftOffTitle == null) {
                break missingId;
            }

            id = R.id.GeneratorLeftOnTitle;
            TextView GeneratorLeftOnTitle = ViewBindings.findChildViewById(rootView, id);
            if (GeneratorLeftOnTitle == null) {
                break missingId;
            }

            id = R.id.GeneratorVendorTitle;
            TextView GeneratorVendorTitle = ViewBindings.findChildViewById(rootView, id);
            if (GeneratorVendorTitle == null) {
                break missingId;
            }

            id = R.id.IsGensetNeededTitle;
            TextView IsGensetNeededTitle = ViewBindings.findChildViewById(rootView, id);
            if (IsGensetNeededTitle == null) {
                break missingId;
            }

            id = R.id.IsSpecialRequestTitle;
            TextView IsSpecialRequestTitle = ViewBindings.findChildViewById(rootView, id);
            if (IsSpecialRequestTitle == null) {
                break missingId;
            }

            id = R.id.LoadingWeightTitle;
            TextView LoadingWeightTitle = ViewBindings.findChildViewById(rootView, id);
            if (LoadingWeightTitle == null) {
                break missingId;
            }

            id = R.id.NumberOfTracksTitle;
            TextView NumberOfTracksTitle = ViewBindings.findChildViewById(rootView, id);
            if (NumberOfTracksTitle == null) {
                break missingId;
            }

            id = R.id.QuantityTitle;
            TextView QuantityTitle = ViewBindings.findChildViewById(rootView, id);
            if (QuantityTitle == null) {
                break missingId;
            }

            id = R.id.RequestedDeliveryDateTitle;
            TextView RequestedDeliveryDateTitle = ViewBindings.findChildViewById(rootView, id);
            if (RequestedDeliveryDateTitle == null) {
                break missingId;
            }

            id = R.id.RequestedDeliveryTimeTitle;
            TextView RequestedDeliveryTimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (RequestedDeliveryTimeTitle == null) {
                break missingId;
            }

            id = R.id.ShippingLineTitle;
            TextView ShippingLineTitle = ViewBindings.findChildViewById(rootView, id);
            if (ShippingLineTitle == null) {
                break missingId;
            }

            id = R.id.SpecialRequestTitle;
            TextView SpecialRequestTitle = ViewBindings.findChildViewById(rootView, id);
            if (SpecialRequestTitle == null) {
                break missingId;
            }

            id = R.id.SpecialRequestTitleNote;
            TextView SpecialRequestTitleNote = ViewBindings.findChildViewById(rootView, id);
            if (SpecialRequestTitleNote == null) {
                break missingId;
            }

            id = R.id.StuffingDateTitle;
            TextView StuffingDateTitle = ViewBindings.findChildViewById(rootView, id);
            if (StuffingDateTitle == null) {
                break missingId;
            }

            // First lookup of a lowercase name; every capitalized title above has already been
            // found when execution gets here.
            id = R.id.billingPartyTitle;
            TextView billingPartyTitle = ViewBindings.findChildViewById(rootView, id);
            if (billingPartyTitle == null) {
                break missingId;
            }

            id = R.id.btnAddBill;
            MaterialButton btnAddBill = ViewBindings.findChildViewById(rootView, id);
            if (btnAddBill == null) {
                break missingId;
            }

            id = R.id.btnCancelRequest;
            MaterialButton btnCancelRequest = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelRequest == null) {
                break missingId;
            }

            id = R.id.btnReportProblem;
            MaterialButton btnReportProblem = ViewBindings.findChildViewById(rootView, id);
            if (btnReportProblem == null) {
                break missingId;
            }

            // From here the container lookups use RelativeLayout locals; a layout that wraps one
            // of these ids in a LinearLayout, ConstraintLayout or any other non-RelativeLayout
            // class fails at its lookup with ClassCastException.
            id = R.id.containerArrivalDate;
            RelativeLayout containerArrivalDate = ViewBindings.findChildViewById(rootView, id);
            if (containerArrivalDate == null) {
                break missingId;
            }

            id = R.id.containerAttacheBillOfLading;
            RelativeLayout containerAttacheBillOfLading = ViewBindings.findChildViewById(rootView, id);
            if (containerAttacheBillOfLading == null) {
                break missingId;
            }

            id = R.id.containerAttachedBooking;
            RelativeLayout containerAttachedBooking = ViewBindings.findChildViewById(rootView, id);
            if (containerAttachedBooking == null) {
                break missingId;
            }

            id = R.id.containerBillOfLading;
            RelativeLayout containerBillOfLading = ViewBindings.findChildViewById(rootView, id);
            if (containerBillOfLading == null) {
                break missingId;
            }

            id = R.id.containerBillingParty;
            RelativeLayout containerBillingParty = ViewBindings.findChildViewById(rootView, id);
            if (containerBillingParty == null) {
                break missingId;
            }

            id = R.id.containerBookingNumber;
            RelativeLayout containerBookingNumber = ViewBindings.findChildViewById(rootView, id);
            if (containerBookingNumber == null) {
                break missingId;
            }

            id = R.id.containerContainerType;
            RelativeLayout containerContainerType = ViewBindings.findChildViewById(rootView, id);
            if (containerContainerType == null) {
                break missingId;
            }

            id = R.id.containerCustomCertificateNo;
            RelativeLayout containerCustomCertificateNo = ViewBindings.findChildViewById(rootView, id);
            if (containerCustomCertificateNo == null) {
                break missingId;
            }

            id = R.id.containerCustomProcedures;
            RelativeLayout containerCustomProcedures = ViewBindings.findChildViewById(rootView, id);
            if (containerCustomProcedures == null) {
                break missingId;
            }

            id = R.id.containerDependOnPriceOwner;
            RelativeLayout containerDependOnPriceOwner = ViewBindings.findChildViewById(rootView, id);
            if (containerDependOnPriceOwner == null) {
                break missingId;
            }

            // This local is typed LinearLayout, unlike the other container lookups, matching the
            // field it fills.
            id = R.id.containerDriver;
            LinearLayout containerDriver = ViewBindings.findChildViewById(rootView, id);
            if (containerDriver == null) {
                break missingId;
            }

            id = R.id.containerDropPickUp;
            RelativeLayout containerDropPickUp = ViewBindings.findChildViewById(rootView, id);
            if (containerDropPickUp == null) {
                break missingId;
            }

            id = R.id.containerEmptiesLeftOff;
            RelativeLayout containerEmptiesLeftOff = ViewBindings.findChildViewById(rootView, id);
            if (containerEmptiesLeftOff == null) {
                break missingId;
            }

            id = R.id.containerEstimatedCost;
            RelativeLayout containerEstimatedCost = ViewBindings.findChildViewById(rootView, id);
            if (containerEstimatedCost == null) {
                break missingId;
            }

            id = R.id.containerGatewayPort;
            RelativeLayout containerGatewayPort = ViewBindings.findChildViewById(rootView, id);
            if (containerGatewayPort == null) {
                break missingId;
            }

            id = R.id.containerGeneratorLeftOff;
            RelativeLayout containerGeneratorLeftOff = ViewBindings.findChildViewById(rootView, id);
            if (containerGeneratorLeftOff == null) {
                break missingId;
            }

            id = R.id.containerGeneratorLeftOn;
            RelativeLayout containerGeneratorLeftOn = ViewBindings.findChildViewById(rootView, id);
            if (containerGeneratorLeftOn == null) {
                break missingId;
            }

            id = R.id.containerGeneratorVendor;
            RelativeLayout containerGeneratorVendor = ViewBindings.findChildViewById(rootView, id);
            if (containerGeneratorVendor == null) {
                break missingId;
            }

            id = R.id.containerIsGensetNeeded;
            RelativeLayout containerIsGensetNeeded = ViewBindings.findChildViewById(rootView, id);
            if (containerIsGensetNeeded == null) {
                break missingId;
            }

            id = R.id.containerIsSpecialRequest;
            RelativeLayout containerIsSpecialRequest = ViewBindings.findChildViewById(rootView, id);
            if (containerIsSpecialRequest == null) {
                break missingId;
            }

            id = R.id.containerLoadingWeight;
            RelativeLayout containerLoadingWeight = ViewBindings.findChildViewById(rootView, id);
            if (containerLoadingWeight == null) {
                break missingId;
            }

            id = R.id.containerNumberOfTracks;
            RelativeLayout containerNumberOfTracks = ViewBindings.findChildViewById(rootView, id);
            if (containerNumberOfTracks == null) {
                break missingId;
            }

            id = R.id.containerPriceOwner;
            RelativeLayout containerPriceOwner = ViewBindings.findChildViewById(rootView, id);
            if (containerPriceOwner == null) {
                break missingId;
            }

            id = R.id.containerQuantity;
            RelativeLayout containerQuantity = ViewBindings.findChildViewById(rootView, id);
            if (containerQuantity == null) {
                break missingId;
            }

            id = R.id.containerRequestedDeliveryDate;
            RelativeLayout containerRequestedDeliveryDate = ViewBindings.findChildViewById(rootView, id);
            if (containerRequestedDeliveryDate == null) {
                break missingId;
            }

            id = R.id.containerRequestedDeliveryTime;
            RelativeLayout containerRequestedDeliveryTime = ViewBindings.findChildViewById(rootView, id);
            if (containerRequestedDeliveryTime == null) {
                break missingId;
            }

            id = R.id.containerShippingLine;
            RelativeLayout containerShippingLine = ViewBindings.findChildViewById(rootView, id);
            if (containerShippingLine == null) {
                break missingId;
            }

            id = R.id.containerSpecialRequest;
            RelativeLayout containerSpecialRequest = ViewBindings.findChildViewById(rootView, id);
            if (containerSpecialRequest == null) {
                break missingId;
            }

            id = R.id.containerSpecialRequestNote;
            RelativeLayout containerSpecialRequestNote = ViewBindings.findChildViewById(rootView, id);
            if (containerSpecialRequestNote == null) {
                break missingId;
            }

            id = R.id.containerStuffingDate;
            RelativeLayout containerStuffingDate = ViewBindings.findChildViewById(rootView, id);
            if (containerStuffingDate == null) {
                break missingId;
            }

            id = R.id.containerTargetLocation;
            RelativeLayout containerTargetLocation = ViewBindings.findChildViewById(rootView, id);
            if (containerTargetLocation == null) {
                break missingId;
            }

            id = R.id.customCertificateNoTitle;
            TextView customCertificateNoTitle = ViewBindings.findChildViewById(rootView, id);
            if (customCertificateNoTitle == null) {
                break missingId;
            }

            id = R.id.driverPillsTitle;
            TextView driverPillsTitle = ViewBindings.findChildViewById(rootView, id);
            if (driverPillsTitle == null) {
                break missingId;
            }

            id = R.id.imageContainer;
            RelativeLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
            if (imageContainer == null) {
                break missingId;
            }

            id = R.id.imageContainerAttacheBillOfLading;
            RelativeLayout imageContainerAttacheBillOfLading = ViewBindings.findChildViewById(rootView, id);
            if (imageContainerAttacheBillOfLading == null) {
                break missingId;
            }

            id = R.id.ivAttachBookingPlaceHolder;
            ImageView ivAttachBookingPlaceHolder = ViewBindings.findChildViewById(rootView, id);
            if (ivAttachBookingPlaceHolder == null) {
                break missingId;
            }

            id = R.id.ivAttacheBillOfLadingPlaceHolder;
            ImageView ivAttacheBillOfLadingPlaceHolder = ViewBindings.findChildViewById(rootView, id);
            if (ivAttacheBillOfLadingPlaceHolder == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivOpenLocation;
            ImageView ivOpenLocation = ViewBindings.findChildViewById(rootView, id);
            if (ivOpenLocation == null) {
                break missingId;
            }

            id = R.id.lMianConatiner;
            LinearLayout lMianConatiner = ViewBindings.findChildViewById(rootView, id);
            if (lMianConatiner == null) {
                break missingId;
            }

            id = R.id.priceOwnerTitle;
            TextView priceOwnerTitle = ViewBindings.findChildViewById(rootView, id);
            if (priceOwnerTitle == null) {
                break missingId;
            }

            id = R.id.rvDriverBills;
            RecyclerView rvDriverBills = ViewBindings.findChildViewById(rootView, id);
            if (rvDriverBills == null) {
                break missingId;
            }

            id = R.id.rvTrucks;
            RecyclerView rvTrucks = ViewBindings.findChildViewById(rootView, id);
            if (rvTrucks == null) {
                break missingId;
            }

            // Looked up like any other view; bound views nested inside this SwipeRefreshLayout are
            // still found, because the search goes through every level below the root.
            id = R.id.swipeToRefresh;
            SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeToRefresh == null) {
                break missingId;
            }

            // The lookup treats toolbar as an ordinary id; its name has no effect on how it is
            // found, and the only type it must have is RelativeLayout.
            id = R.id.toolbar;
            RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Start of the lowercase tv lookups; a missing view from here on is reported only when
            // every view before it was found.
            id = R.id.tvArrivalDate;
            TextView tvArrivalDate = ViewBindings.findChildViewById(rootView, id);
            if (tvArrivalDate == null) {
                break missingId;
            }

            id = R.id.tvAttacheBillOfLadingFile;
            TextView tvAttacheBillOfLadingFile = ViewBindings.findChildViewById(rootView, id);
            if (tvAttacheBillOfLadingFile == null) {
                break missingId;
            }

            id = R.id.tvAttackedBookingFile;
            TextView tvAttackedBookingFile = ViewBindings.findChildViewById(rootView, id);
            if (tvAttackedBookingFile == null) {
                break missingId;
            }

            id = R.id.tvBillOfLading;
            TextView tvBillOfLading = ViewBindings.findChildViewById(rootView, id);
            if (tvBillOfLading == null) {
                break missingId;
            }

            id = R.id.tvBillingParty;
            TextView tvBillingParty = ViewBindings.findChildViewById(rootView, id);
            if (tvBillingParty == null) {
                break missingId;
            }

            id = R.id.tvBookingNumber;
            TextView tvBookingNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvBookingNumber == null) {
                break missingId;
            }

            id = R.id.tvContainerType;
            TextView tvContainerType = ViewBindings.findChildViewById(rootView, id);
            if (tvContainerType == null) {
                break missingId;
            }

            id = R.id.tvCustomCertificateNo;
            TextView tvCustomCertificateNo = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomCertificateNo == null) {
                break missingId;
            }

            id = R.id.tvCustomProcedures;
            TextView tvCustomProcedures = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomProcedures == null) {
                break missingId;
            }

            id = R.id.tvDependOnPriceOwner;
            TextView tvDependOnPriceOwner = ViewBindings.findChildViewById(rootView, id);
            if (tvDependOnPriceOwner == null) {
                break missingId;
            }

            id = R.id.tvDependOnPriceOwnerTitle;
            TextView tvDependOnPriceOwnerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDependOnPriceOwnerTitle == null) {
                break missingId;
            }

            id = R.id.tvDestination;
            TextView tvDestination = ViewBindings.findChildViewById(rootView, id);
            if (tvDestination == null) {
                break missingId;
            }

            id = R.id.tvDestinationTitle;
            TextView tvDestinationTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDestinationTitle == null) {
                break missingId;
            }

            id = R.id.tvDropPickUp;
            TextView tvDropPickUp = ViewBindings.findChildViewById(rootView, id);
            if (tvDropPickUp == null) {
                break missingId;
            }

            id = R.id.tvDropPickUpTitle;
            TextView tvDropPickUpTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDropPickUpTitle == null) {
                break missingId;
            }

            id = R.id.tvEmptiesLeftOff;
            TextView tvEmptiesLeftOff = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptiesLeftOff == null) {
                break missingId;
            }

            id = R.id.tvError;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            id = R.id.tvEstimatedCost;
            TextView tvEstimatedCost = ViewBindings.findChildViewById(rootView, id);
            if (tvEstimatedCost == null) {
                break missingId;
            }

            id = R.id.tvGatewayPort;
            TextView tvGatewayPort = ViewBindings.findChildViewById(rootView, id);
            if (tvGatewayPort == null) {
                break missingId;
            }

            id = R.id.tvGatewayPortTitle;
            TextView tvGatewayPortTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGatewayPortTitle == null) {
                break missingId;
            }

            id = R.id.tvGeneratorLeftOff;
            TextView tvGeneratorLeftOff = ViewBindings.findChildViewById(rootView, id);
            if (tvGeneratorLeftOff == null) {
                break missingId;
            }

            id = R.id.tvGeneratorLeftOn;
            TextView tvGeneratorLeftOn = ViewBindings.findChildViewById(rootView, id);
            if (tvGeneratorLeftOn == null) {
                break missingId;
            }

            id = R.id.tvGeneratorVendor;
            TextView tvGeneratorVendor = ViewBindings.findChildViewById(rootView, id);
            if (tvGeneratorVendor == null) {
                break missingId;
            }

            id = R.id.tvIsGensetNeeded;
            TextView tvIsGensetNeeded = ViewBindings.findChildViewById(rootView, id);
            if (tvIsGensetNeeded == null) {
                break missingId;
            }

            id = R.id.tvIsSpecialRequest;
            TextView tvIsSpecialRequest = ViewBindings.findChildViewById(rootView, id);
            if (tvIsSpecialRequest == null) {
                break missingId;
            }

            id = R.id.tvLoadingWeight;
            TextView tvLoadingWeight = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadingWeight == null) {
                break missingId;
            }

            id = R.id.tvNumberOfTracks;
            TextView tvNumberOfTracks = ViewBindings.findChildViewById(rootView, id);
            if (tvNumberOfTracks == null) {
                break missingId;
            }

            id = R.id.tvPriceOwner;
            TextView tvPriceOwner = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceOwner == null) {
                break missingId;
            }

            id = R.id.tvQuantity;
            TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
            if (tvQuantity == null) {
                break missingId;
            }

            id = R.id.tvRequestID;
            TextView tvRequestID = ViewBindings.findChildViewById(rootView, id);
            if (tvRequestID == null) {
                break missingId;
            }

            id = R.id.tvRequestedDeliveryDate;
            TextView tvRequestedDeliveryDate = ViewBindings.findChildViewById(rootView, id);
            if (tvRequestedDeliveryDate == null) {
                break missingId;
            }

            id = R.id.tvRequestedDeliveryTime;
            TextView tvRequestedDeliveryTime = ViewBindings.findChildViewById(rootView, id);
            if (tvRequestedDeliveryTime == null) {
                break missingId;
            }

            id = R.id.tvShippingLine;
            TextView tvShippingLine = ViewBindings.findChildViewById(rootView, id);
            if (tvShippingLine == null) {
                break missingId;
            }

            id = R.id.tvSpecialRequestType;
            TextView tvSpecialRequestType = ViewBindings.findChildViewById(rootView, id);
            if (tvSpecialRequestType == null) {
                break missingId;
            }

            id = R.id.tvSpecialRequestTypeNote;
            TextView tvSpecialRequestTypeNote = ViewBindings.findChildViewById(rootView, id);
            if (tvSpecialRequestTypeNote == null) {
                break missingId;
            }

            id = R.id.tvStuffingDate;
            TextView tvStuffingDate = ViewBindings.findChildViewById(rootView, id);
            if (tvStuffingDate == null) {
                break missingId;
            }

            // Last lookup. Execution passes this check only when all the lookups above returned a
            // view, so the constructor call below receives no null argument.
            id = R.id.tvTile;
            TextView tvTile = ViewBindings.findChildViewById(rootView, id);
            if (tvTile == null) {
                break missingId;
            }

            // Only now is rootView cast to LinearLayout, after every lookup has passed, so a root
            // of another type fails with ClassCastException rather than the missing-view
            // exception. The arguments follow field order and must stay aligned with the
            // constructor's parameters.
            return new ActivityRequestDetailsBinding((LinearLayout) rootView, ArrivalDateTitle,
                    AttacheBillOfLadingTitle, AttachedBookingTitle, BillOfLadingTitle,
                    BookingNumberTitle, ContainerTypeTitle, CustomProceduresTitle,
                    EmptiesLeftOffTitle, EstimatedCostTitle, GeneratorLeftOffTitle,
                    GeneratorLeftOnTitle, GeneratorVendorTitle, IsGensetNeededTitle,
                    IsSpecialRequestTitle, LoadingWeightTitle, NumberOfTracksTitle, QuantityTitle,
                    RequestedDeliveryDateTitle, RequestedDeliveryTimeTitle, ShippingLineTitle,
                    SpecialRequestTitle, SpecialRequestTitleNote, StuffingDateTitle,
                    billingPartyTitle, btnAddBill, btnCancelRequest, btnReportProblem,
                    containerArrivalDate, containerAttacheBillOfLading, containerAttachedBooking,
                    containerBillOfLading, containerBillingParty, containerBookingNumber,
                    containerContainerType, containerCustomCertificateNo, containerCustomProcedures,
                    containerDependOnPriceOwner, containerDriver, containerDropPickUp,
                    containerEmptiesLeftOff, containerEstimatedCost, containerGatewayPort,
                    containerGeneratorLeftOff, containerGeneratorLeftOn, containerGeneratorVendor,
                    containerIsGensetNeeded, containerIsSpecialRequest, containerLoadingWeight,
                    containerNumberOfTracks, containerPriceOwner, containerQuantity,
                    containerRequestedDeliveryDate, containerRequestedDeliveryTime,
                    containerShippingLine, containerSpecialRequest, containerSpecialRequestNote,
                    containerStuffingDate, containerTargetLocation, customCertificateNoTitle,
                    driverPillsTitle, imageContainer, imageContainerAttacheBillOfLading,
                    ivAttachBookingPlaceHolder, ivAttacheBillOfLadingPlaceHolder, ivBack,
                    ivOpenLocation, lMianConatiner, priceOwnerTitle, rvDriverBills, rvTrucks,
                    swipeToRefresh, toolbar, tvArrivalDate, tvAttacheBillOfLadingFile,
                    tvAttackedBookingFile, tvBillOfLading, tvBillingParty, tvBookingNumber,
                    tvContainerType, tvCustomCertificateNo, tvCustomProcedures,
                    tvDependOnPriceOwner, tvDependOnPriceOwnerTitle, tvDestination,
                    tvDestinationTitle, tvDropPickUp, tvDropPickUpTitle, tvEmptiesLeftOff, tvError,
                    tvEstimatedCost, tvGatewayPort, tvGatewayPortTitle, tvGeneratorLeftOff,
                    tvGeneratorLeftOn, tvGeneratorVendor, tvIsGensetNeeded, tvIsSpecialRequest,
                    tvLoadingWeight, tvNumberOfTracks, tvPriceOwner, tvQuantity, tvRequestID,
                    tvRequestedDeliveryDate, tvRequestedDeliveryTime, tvShippingLine,
                    tvSpecialRequestType, tvSpecialRequestTypeNote, tvStuffingDate, tvTile);
        }
        // The id comes from a failed lookup, so the message names that view. For example, a layout
        // without tvError yields "Missing required view with ID:
        // com.fenbetia.services:id/tvError".
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break. Throwing instead of returning null means callers never
        // receive a binding with an unset field; code that inflates this layout sees the failure
        // at the inflate or bind call itself.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
