/*
 * Maps the views of the activity_track_request layout to typed fields, so callers reach them
 * without looking each one up again. A caller either uses an inflate overload, which inflates the
 * layout and passes its root to bind, or calls bind on a view tree that is already inflated. bind
 * looks up every required id in a fixed order and stops at the first one that is absent, throwing
 * an exception that names that id. Only when every lookup succeeds does it call the private
 * constructor, which stores each reference in a final field. getRoot then gives back the layout
 * root for the caller to display or attach.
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
 * Instances come only from bind, because the constructor is private, so a binding that exists
 * always has a non-null reference for every field below. The fields point into the inflated tree
 * rather than copying anything, so a change made through a field shows up in that tree. The
 * binding stays valid only as long as that tree is in use.
 */
public final class ActivityTrackRequestBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot; it is the same object passed to bind, cast to
     * RelativeLayout, so the layout root must be a RelativeLayout or that cast fails.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The five btnDetails fields are typed as TextView, not as buttons, so any click handling on
     * them is set up by the caller on plain text views.
     */
    @NonNull
    public final TextView btnDetailsDriverStatus;

    @NonNull
    public final TextView btnDetailsOperationalStatus;

    @NonNull
    public final TextView btnDetailsRequestDone;

    @NonNull
    public final TextView btnDetailsRequestSend;

    @NonNull
    public final TextView btnDetailsRunnerStatus;

    /**
     * The only field typed as MaterialButton; bind assigns the view found under R.id.btnTrack to
     * this type without a check, so a different widget type under that id would fail at that
     * assignment.
     */
    @NonNull
    public final MaterialButton btnTrack;

    /**
     * The six container fields are RelativeLayout groups looked up by id. Because bind requires
     * each one, a layout variant that drops any of them makes bind throw instead of leaving the
     * field null.
     */
    @NonNull
    public final RelativeLayout containerDriverReceipts;

    @NonNull
    public final RelativeLayout containerLicences;

    @NonNull
    public final RelativeLayout containerPicturesAfterDelivery;

    @NonNull
    public final RelativeLayout containerPicturesBeforeDelivery;

    @NonNull
    public final RelativeLayout containerSeeMore;

    @NonNull
    public final RelativeLayout containerStatus;

    /**
     * The ImageView fields follow the same rule as the rest: each must exist under its id or bind
     * throws before any binding is built.
     */
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivContainerPicturesAfterDelivery;

    @NonNull
    public final ImageView ivContainerPicturesBeforeDelivery;

    @NonNull
    public final ImageView ivDriverReceiptsArrow;

    @NonNull
    public final ImageView ivLicenceArrow;

    /**
     * lBillOfLanding and mainContainer are the two LinearLayout fields; both are required like
     * every other field.
     */
    @NonNull
    public final LinearLayout lBillOfLanding;

    @NonNull
    public final LinearLayout mainContainer;

    /**
     * The four RecyclerView fields come back as bare views; bind attaches no adapter or layout
     * manager, so the caller must supply them before any items appear.
     */
    @NonNull
    public final RecyclerView rvContainerPicturesAfterDelivery;

    @NonNull
    public final RecyclerView rvContainerPicturesBeforeDelivery;

    @NonNull
    public final RecyclerView rvDriverReceipts;

    @NonNull
    public final RecyclerView rvLicences;

    /**
     * Stored as the androidx SwipeRefreshLayout found under R.id.swipeToRefresh; bind does not set
     * any refresh listener on it.
     */
    @NonNull
    public final SwipeRefreshLayout swipeToRefresh;

    /**
     * Typed as RelativeLayout, not as a toolbar widget, so it offers only the methods of a plain
     * layout group.
     */
    @NonNull
    public final RelativeLayout toolbar;

    /**
     * The TextView fields from tvBillOfLanding to tvTitle1 are stored under the exact names of
     * their ids, including tvTile and tvNumberOfvDriverReceipt as spelled, so renaming an id in
     * the layout renames the field and breaks callers.
     */
    @NonNull
    public final TextView tvBillOfLanding;

    @NonNull
    public final TextView tvBillOfLandingTitle;

    @NonNull
    public final TextView tvContainerPicturesAfterDelivery;

    @NonNull
    public final TextView tvContainerPicturesBeforeDelivery;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final TextView tvNumberOfLicences;

    @NonNull
    public final TextView tvNumberOfvDriverReceipt;

    @NonNull
    public final TextView tvRequestId;

    @NonNull
    public final TextView tvSeeMore;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvStatusDate;

    @NonNull
    public final TextView tvTile;

    @NonNull
    public final TextView tvTitle1;

    /**
     * The v fields are typed as plain View, so only generic View methods such as visibility or
     * background changes are available through them without a cast.
     */
    @NonNull
    public final View vDriverStatus;

    @NonNull
    public final View vDriverStatusLine;

    @NonNull
    public final View vOperationalStatus;

    @NonNull
    public final View vOperationalStatusLine;

    @NonNull
    public final View vRequestDone;

    @NonNull
    public final View vRequestSentLine;

    @NonNull
    public final View vRequestSentStatus;

    @NonNull
    public final View vRunnerStatus;

    @NonNull
    public final View vRunnerStatusLine;

    /**
     * Takes every reference in the same order as the fields are declared; bind is the only caller
     * and passes its locals in that order, so adding a view means changing the parameter list,
     * this assignment list and the call in bind together.
     */
    private ActivityTrackRequestBinding(@NonNull final RelativeLayout rootView,
            @NonNull final TextView btnDetailsDriverStatus,
            @NonNull final TextView btnDetailsOperationalStatus,
            @NonNull final TextView btnDetailsRequestDone,
            @NonNull final TextView btnDetailsRequestSend,
            @NonNull final TextView btnDetailsRunnerStatus,
            @NonNull final MaterialButton btnTrack,
            @NonNull final RelativeLayout containerDriverReceipts,
            @NonNull final RelativeLayout containerLicences,
            @NonNull final RelativeLayout containerPicturesAfterDelivery,
            @NonNull final RelativeLayout containerPicturesBeforeDelivery,
            @NonNull final RelativeLayout containerSeeMore,
            @NonNull final RelativeLayout containerStatus, @NonNull final ImageView ivBack,
            @NonNull final ImageView ivContainerPicturesAfterDelivery,
            @NonNull final ImageView ivContainerPicturesBeforeDelivery,
            @NonNull final ImageView ivDriverReceiptsArrow,
            @NonNull final ImageView ivLicenceArrow, @NonNull final LinearLayout lBillOfLanding,
            @NonNull final LinearLayout mainContainer,
            @NonNull final RecyclerView rvContainerPicturesAfterDelivery,
            @NonNull final RecyclerView rvContainerPicturesBeforeDelivery,
            @NonNull final RecyclerView rvDriverReceipts, @NonNull final RecyclerView rvLicences,
            @NonNull final SwipeRefreshLayout swipeToRefresh,
            @NonNull final RelativeLayout toolbar, @NonNull final TextView tvBillOfLanding,
            @NonNull final TextView tvBillOfLandingTitle,
            @NonNull final TextView tvContainerPicturesAfterDelivery,
            @NonNull final TextView tvContainerPicturesBeforeDelivery,
            @NonNull final TextView tvDate, @NonNull final TextView tvError,
            @NonNull final TextView tvNumberOfLicences,
            @NonNull final TextView tvNumberOfvDriverReceipt,
            @NonNull final TextView tvRequestId, @NonNull final TextView tvSeeMore,
            @NonNull final TextView tvStatus, @NonNull final TextView tvStatusDate,
            @NonNull final TextView tvTile, @NonNull final TextView tvTitle1,
            @NonNull final View vDriverStatus, @NonNull final View vDriverStatusLine,
            @NonNull final View vOperationalStatus,
            @NonNull final View vOperationalStatusLine, @NonNull final View vRequestDone,
            @NonNull final View vRequestSentLine, @NonNull final View vRequestSentStatus,
            @NonNull final View vRunnerStatus, @NonNull final View vRunnerStatusLine) {
        // Each assignment copies a parameter into its final field once; nothing reassigns them
        // later, so the binding always points at the views it was built with.
        this.rootView = rootView;
        this.btnDetailsDriverStatus = btnDetailsDriverStatus;
        this.btnDetailsOperationalStatus = btnDetailsOperationalStatus;
        this.btnDetailsRequestDone = btnDetailsRequestDone;
        this.btnDetailsRequestSend = btnDetailsRequestSend;
        this.btnDetailsRunnerStatus = btnDetailsRunnerStatus;
        this.btnTrack = btnTrack;
        this.containerDriverReceipts = containerDriverReceipts;
        this.containerLicences = containerLicences;
        this.containerPicturesAfterDelivery = containerPicturesAfterDelivery;
        this.containerPicturesBeforeDelivery = containerPicturesBeforeDelivery;
        this.containerSeeMore = containerSeeMore;
        this.containerStatus = containerStatus;
        this.ivBack = ivBack;
        this.ivContainerPicturesAfterDelivery = ivContainerPicturesAfterDelivery;
        this.ivContainerPicturesBeforeDelivery = ivContainerPicturesBeforeDelivery;
        this.ivDriverReceiptsArrow = ivDriverReceiptsArrow;
        this.ivLicenceArrow = ivLicenceArrow;
        this.lBillOfLanding = lBillOfLanding;
        this.mainContainer = mainContainer;
        this.rvContainerPicturesAfterDelivery = rvContainerPicturesAfterDelivery;
        this.rvContainerPicturesBeforeDelivery = rvContainerPicturesBeforeDelivery;
        this.rvDriverReceipts = rvDriverReceipts;
        this.rvLicences = rvLicences;
        this.swipeToRefresh = swipeToRefresh;
        this.toolbar = toolbar;
        this.tvBillOfLanding = tvBillOfLanding;
        this.tvBillOfLandingTitle = tvBillOfLandingTitle;
        this.tvContainerPicturesAfterDelivery = tvContainerPicturesAfterDelivery;
        this.tvContainerPicturesBeforeDelivery = tvContainerPicturesBeforeDelivery;
        this.tvDate = tvDate;
        this.tvError = tvError;
        this.tvNumberOfLicences = tvNumberOfLicences;
        this.tvNumberOfvDriverReceipt = tvNumberOfvDriverReceipt;
        this.tvRequestId = tvRequestId;
        this.tvSeeMore = tvSeeMore;
        this.tvStatus = tvStatus;
        this.tvStatusDate = tvStatusDate;
        this.tvTile = tvTile;
        this.tvTitle1 = tvTitle1;
        this.vDriverStatus = vDriverStatus;
        this.vDriverStatusLine = vDriverStatusLine;
        this.vOperationalStatus = vOperationalStatus;
        this.vOperationalStatusLine = vOperationalStatusLine;
        this.vRequestDone = vRequestDone;
        this.vRequestSentLine = vRequestSentLine;
        this.vRequestSentStatus = vRequestSentStatus;
        this.vRunnerStatus = vRunnerStatus;
        this.vRunnerStatusLine = vRunnerStatusLine;
    }

    /**
     * Returns the stored root typed as RelativeLayout, which narrows the View return type of the
     * ViewBinding interface.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so layout parameters that the root declares in the layout file are
     * not resolved against any container, and the root is not attached anywhere.
     */
    @NonNull
    public static ActivityTrackRequestBinding inflate(@NonNull final LayoutInflater inflater) {
        // Delegates with null and false, which keeps the overload below from ever calling addView
        // on a null parent.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because the method calls
     * parent.addView on it directly.
     */
    @NonNull
    public static ActivityTrackRequestBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing false here makes LayoutInflater return the inflated root itself rather than
        // parent, which is what bind needs. A non-null parent is still used to build layout
        // parameters for the root.
        View root = inflater.inflate(R.layout.activity_track_request, parent, false);
        // Attaching here, after inflation, adds the root as the last child of parent with the
        // layout parameters built in the step above.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing id makes bind throw, so with attachToParent true the root may already be in
        // parent when the exception is raised.
        return bind(root);
    }

    /**
     * Accepts a view that is already inflated, such as one inflated elsewhere with this layout. It
     * either returns a binding with every field set or throws, so it never returns null and never
     * builds a partial binding.
     */
    @NonNull
    public static ActivityTrackRequestBinding bind(@NonNull final View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id of the
        // lookup that failed and can be named in the exception.
        int id;
        // A labeled block whose break skips straight to the error path below. Every lookup inside
        // it ends in the same break, so only a complete run reaches the return statement.
        missingId: {
            // Setting id before each lookup is what lets the error path report the right view. For
            // example, if every lookup before tvDate succeeds and tvDate is absent, id holds
            // R.id.tvDate when the break happens.
            id = R.id.btnDetailsDriverStatus;
            // ViewBindings.findChildViewById searches below rootView for the id and returns the
            // match cast to the declared local type, or null when nothing matches.
            TextView btnDetailsDriverStatus = ViewBindings.findChildViewById(rootView, id);
            // The null check is the only test made. A view found with the right id but the wrong
            // class is not caught here and fails at the cast instead.
            if (btnDetailsDriverStatus == null) {
                break missingId;
            }

            id = R.id.btnDetailsOperationalStatus;
            TextView btnDetailsOperationalStatus = ViewBindings.findChildViewById(rootView, id);
            if (btnDetailsOperationalStatus == null) {
                break missingId;
            }

            id = R.id.btnDetailsRequestDone;
            TextView btnDetailsRequestDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDetailsRequestDone == null) {
                break missingId;
            }

            id = R.id.btnDetailsRequestSend;
            TextView btnDetailsRequestSend = ViewBindings.findChildViewById(rootView, id);
            if (btnDetailsRequestSend == null) {
                break missingId;
            }

            id = R.id.btnDetailsRunnerStatus;
            TextView btnDetailsRunnerStatus = ViewBindings.findChildViewById(rootView, id);
            if (btnDetailsRunnerStatus == null) {
                break missingId;
            }

            // The same pattern repeats for each id below, and lookups run in declaration order, so
            // when several views are missing only the first one in this order is reported.
            id = R.id.btnTrack;
            MaterialButton btnTrack = ViewBindings.findChildViewById(rootView, id);
            if (btnTrack == null) {
                break missingId;
            }

            id = R.id.containerDriverReceipts;
            RelativeLayout containerDriverReceipts = ViewBindings.findChildViewById(rootView, id);
            if (containerDriverReceipts == null) {
                break missingId;
            }

            id = R.id.containerLicences;
            RelativeLayout containerLicences = ViewBindings.findChildViewById(rootView, id);
            if (containerLicences == null) {
                break missingId;
            }

            id = R.id.containerPicturesAfterDelivery;
            RelativeLayout containerPicturesAfterDelivery = ViewBindings.findChildViewById(rootView, id);
            if (containerPicturesAfterDelivery == null) {
                break missingId;
            }

            id = R.id.containerPicturesBeforeDelivery;
            RelativeLayout containerPicturesBeforeDelivery = ViewBindings.findChildViewById(rootView, id);
            if (containerPicturesBeforeDelivery == null) {
                break missingId;
            }

            id = R.id.containerSeeMore;
            RelativeLayout containerSeeMore = ViewBindings.findChildViewById(rootView, id);
            if (containerSeeMore == null) {
                break missingId;
            }

            id = R.id.containerStatus;
            RelativeLayout containerStatus = ViewBindings.findChildViewById(rootView, id);
            if (containerStatus == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivContainerPicturesAfterDelivery;
            ImageView ivContainerPicturesAfterDelivery = ViewBindings.findChildViewById(rootView, id);
            if (ivContainerPicturesAfterDelivery == null) {
                break missingId;
            }

            id = R.id.ivContainerPicturesBeforeDelivery;
            ImageView ivContainerPicturesBeforeDelivery = ViewBindings.findChildViewById(rootView, id);
            if (ivContainerPicturesBeforeDelivery == null) {
                break missingId;
            }

            id = R.id.ivDriverReceiptsArrow;
            ImageView ivDriverReceiptsArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivDriverReceiptsArrow == null) {
                break missingId;
            }

            id = R.id.ivLicenceArrow;
            ImageView ivLicenceArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivLicenceArrow == null) {
                break missingId;
            }

            id = R.id.lBillOfLanding;
            LinearLayout lBillOfLanding = ViewBindings.findChildViewById(rootView, id);
            if (lBillOfLanding == null) {
                break missingId;
            }

            id = R.id.mainContainer;
            LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainContainer == null) {
                break missingId;
            }

            id = R.id.rvContainerPicturesAfterDelivery;
            RecyclerView rvContainerPicturesAfterDelivery = ViewBindings.findChildViewById(rootView, id);
            if (rvContainerPicturesAfterDelivery == null) {
                break missingId;
            }

            id = R.id.rvContainerPicturesBeforeDelivery;
            RecyclerView rvContainerPicturesBeforeDelivery = ViewBindings.findChildViewById(rootView, id);
            if (rvContainerPicturesBeforeDelivery == null) {
                break missingId;
            }

            id = R.id.rvDriverReceipts;
            RecyclerView rvDriverReceipts = ViewBindings.findChildViewById(rootView, id);
            if (rvDriverReceipts == null) {
                break missingId;
            }

            id = R.id.rvLicences;
            RecyclerView rvLicences = ViewBindings.findChildViewById(rootView, id);
            if (rvLicences == null) {
                break missingId;
            }

            // If the layout nests the other views inside this SwipeRefreshLayout, they are still
            // found, because the search covers the whole tree below rootView.
            id = R.id.swipeToRefresh;
            SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeToRefresh == null) {
                break missingId;
            }

            id = R.id.toolbar;
            RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvBillOfLanding;
            TextView tvBillOfLanding = ViewBindings.findChildViewById(rootView, id);
            if (tvBillOfLanding == null) {
                break missingId;
            }

            id = R.id.tvBillOfLandingTitle;
            TextView tvBillOfLandingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBillOfLandingTitle == null) {
                break missingId;
            }

            id = R.id.tvContainerPicturesAfterDelivery;
            TextView tvContainerPicturesAfterDelivery = ViewBindings.findChildViewById(rootView, id);
            if (tvContainerPicturesAfterDelivery == null) {
                break missingId;
            }

            id = R.id.tvContainerPicturesBeforeDelivery;
            TextView tvContainerPicturesBeforeDelivery = ViewBindings.findChildViewById(rootView, id);
            if (tvContainerPicturesBeforeDelivery == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvError;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            id = R.id.tvNumberOfLicences;
            TextView tvNumberOfLicences = ViewBindings.findChildViewById(rootView, id);
            if (tvNumberOfLicences == null) {
                break missingId;
            }

            id = R.id.tvNumberOfvDriverReceipt;
            TextView tvNumberOfvDriverReceipt = ViewBindings.findChildViewById(rootView, id);
            if (tvNumberOfvDriverReceipt == null) {
                break missingId;
            }

            id = R.id.tvRequestId;
            TextView tvRequestId = ViewBindings.findChildViewById(rootView, id);
            if (tvRequestId == null) {
                break missingId;
            }

            id = R.id.tvSeeMore;
            TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
            if (tvSeeMore == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvStatusDate;
            TextView tvStatusDate = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusDate == null) {
                break missingId;
            }

            id = R.id.tvTile;
            TextView tvTile = ViewBindings.findChildViewById(rootView, id);
            if (tvTile == null) {
                break missingId;
            }

            id = R.id.tvTitle1;
            TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle1 == null) {
                break missingId;
            }

            id = R.id.vDriverStatus;
            View vDriverStatus = ViewBindings.findChildViewById(rootView, id);
            if (vDriverStatus == null) {
                break missingId;
            }

            id = R.id.vDriverStatusLine;
            View vDriverStatusLine = ViewBindings.findChildViewById(rootView, id);
            if (vDriverStatusLine == null) {
                break missingId;
            }

            id = R.id.vOperationalStatus;
            View vOperationalStatus = ViewBindings.findChildViewById(rootView, id);
            if (vOperationalStatus == null) {
                break missingId;
            }

            id = R.id.vOperationalStatusLine;
            View vOperationalStatusLine = ViewBindings.findChildViewById(rootView, id);
            if (vOperationalStatusLine == null) {
                break missingId;
            }

            id = R.id.vRequestDone;
            View vRequestDone = ViewBindings.findChildViewById(rootView, id);
            if (vRequestDone == null) {
                break missingId;
            }

            id = R.id.vRequestSentLine;
            View vRequestSentLine = ViewBindings.findChildViewById(rootView, id);
            if (vRequestSentLine == null) {
                break missingId;
            }

            id = R.id.vRequestSentStatus;
            View vRequestSentStatus = ViewBindings.findChildViewById(rootView, id);
            if (vRequestSentStatus == null) {
                break missingId;
            }

            id = R.id.vRunnerStatus;
            View vRunnerStatus = ViewBindings.findChildViewById(rootView, id);
            if (vRunnerStatus == null) {
                break missingId;
            }

            // The last required lookup; once it succeeds, every local passed to the constructor is
            // non-null.
            id = R.id.vRunnerStatusLine;
            View vRunnerStatusLine = ViewBindings.findChildViewById(rootView, id);
            if (vRunnerStatusLine == null) {
                break missingId;
            }

            // The cast to RelativeLayout is checked only here, after all lookups have passed. A
            // root of another class therefore throws ClassCastException instead of the
            // missing-view exception.
            return new ActivityTrackRequestBinding((RelativeLayout) rootView, btnDetailsDriverStatus,
                    btnDetailsOperationalStatus, btnDetailsRequestDone, btnDetailsRequestSend,
                    btnDetailsRunnerStatus, btnTrack, containerDriverReceipts, containerLicences,
                    containerPicturesAfterDelivery, containerPicturesBeforeDelivery, containerSeeMore,
                    containerStatus, ivBack, ivContainerPicturesAfterDelivery,
                    ivContainerPicturesBeforeDelivery, ivDriverReceiptsArrow, ivLicenceArrow,
                    lBillOfLanding, mainContainer, rvContainerPicturesAfterDelivery,
                    rvContainerPicturesBeforeDelivery, rvDriverReceipts, rvLicences,
                    swipeToRefresh, toolbar, tvBillOfLanding, tvBillOfLandingTitle,
                    tvContainerPicturesAfterDelivery, tvContainerPicturesBeforeDelivery, tvDate,
                    tvError, tvNumberOfLicences, tvNumberOfvDriverReceipt, tvRequestId, tvSeeMore,
                    tvStatus, tvStatusDate, tvTile, tvTitle1, vDriverStatus, vDriverStatusLine,
                    vOperationalStatus, vOperationalStatusLine, vRequestDone, vRequestSentLine,
                    vRequestSentStatus, vRunnerStatus, vRunnerStatusLine);
        }
        // Reached only through a break, with id holding the failed lookup. getResourceName turns
        // that numeric id into its full resource name of the form package:type/entry, which is
        // clearer in a crash log than the raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so a caller that wants to recover from a layout that
        // lacks a required view must catch that type. The message carries the resource name found
        // above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
