/*
 * Binds a list of request records to RecyclerView rows, choosing between two row layouts from the
 * user type stored in the global preferences. getItemViewType and onCreateViewHolder pick the
 * layout, and onBindViewHolder reads the user type again to send each row to the requester binder
 * or the driver binder. Both binders fill "label: value" texts from the RequestDetails at the
 * row's position and switch buttons between visible and gone. They also wire every button to a
 * SetRequesterOrdersListeners callback that receives that position. The driver binder also depends
 * on currentRequestsOrNot, which the host changes through updateCurrentTapSelected.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requestsFragment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenbetia.services.R
import com.fenbetia.services.data.preferences.GlobalPreferences
import com.fenbetia.services.data.utlits.getViewFormatForDateTrack
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.data.utlits.visible
import com.fenbetia.services.databinding.ItemOrderRequestBinding
import com.fenbetia.services.databinding.ItemOrderRequestForDriverBinding
import com.fenbetia.services.domain.models.pies.requestListResp.RequestDetails

/**
 * The list is held by reference, so changes the host makes to it appear in the rows once the host
 * notifies the adapter; every binder indexes it directly by position.
 */
class RequesterOrdersAdapter(
    var setRequesterOrdersListeners: SetRequesterOrdersListeners,
    var requestsArrayList: ArrayList<RequestDetails>,
    var globalPreferences: GlobalPreferences,
    var currentRequestsOrNot: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set from the parent in onCreateViewHolder, which RecyclerView calls before it binds the
     * holder it creates, so both binders can use it for getString.
     */
    lateinit var context: Context;

    // View type follows the user type: 3 and 4 use the requester layout, any other known type the driver layout
    override fun getItemViewType(position: Int): Int {
        // A missing user record counts as type 3, so it gets the requester layout.
        when (globalPreferences.userData?.userType) {
            null -> {
                return 3;
            }

            3 -> {
                return 3;
            }

            4 -> {
                return 4;
            }

            else -> {
                return 5;
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each view type maps to one layout: 5 to the driver row, and 4 or anything else (in
        // practice 3) to the requester row.
        context = parent.context;
        return when (viewType) {
            4 -> {
                val viewBinding =
                    ItemOrderRequestBinding.inflate(LayoutInflater.from(parent.context), parent, false);
                RequesterOrdersViewHolder(viewBinding)
            }

            5 -> {
                val viewBinding =
                    ItemOrderRequestForDriverBinding.inflate(LayoutInflater.from(parent.context),
                        parent,
                        false);
                RequesterOrdersForDriverViewHolder(viewBinding)
            }

            else -> {
                val viewBinding =
                    ItemOrderRequestBinding.inflate(LayoutInflater.from(parent.context), parent, false);
                RequesterOrdersViewHolder(viewBinding)

            }
        }


    }

    /**
     * Dispatch reads the user type again rather than holder.itemViewType. The casts rely on
     * getItemViewType having chosen the holder from the same value. Only types 3, 4 and 5 have a
     * branch here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (globalPreferences.userData?.userType) {
            4 -> {
                setRequestViewForRequester(holder as RequesterOrdersViewHolder,
                    position);

            }

            3 -> {
                setRequestViewForRequester(holder as RequesterOrdersViewHolder,
                    position)

            }

            5 -> {
                setRequestViewForDriver(holder as RequesterOrdersForDriverViewHolder,
                    position);
            }
        }
    }

    /**
     * Fills a driver row. Texts that come from nullable fields are set only when the field is
     * present; otherwise the view keeps whatever text it already had.
     */
    private fun setRequestViewForDriver(
        holder: RequesterOrdersForDriverViewHolder, position: Int,
    ) {
        holder.viewBinding.btnDetails.setOnClickListener {
            setRequesterOrdersListeners.onSetRequesterOrderDetailsListeners(position);
        }
        // The ID is shown in its Int form after the label, so ID 42 gives the requestID string
        // followed by ": 42".
        requestsArrayList[position].requestID?.toInt()?.let {
            holder.viewBinding.tvRequestID.text = context.getString(R.string.requestID)
                .plus(": ")
                .plus(it);
        }
        requestsArrayList[position].gatewayPortText?.let {
            holder.viewBinding.tvGatewayPort.text = context.getString(R.string.gatewayPort)
                .plus(": ")
                .plus(it);
        }
        // requestType 2 is labelled export. Any other value, null included, is labelled import and
        // also hides the stuffing button.
        when (requestsArrayList[position].requestType?.toInt()) {
            2 -> {
                requestsArrayList[position].destinationText?.let {
                    holder.viewBinding.tvDestination.text =
                        context.getString(R.string.destination).plus(": ").plus(it);
                }
                holder.viewBinding.tvRequestTypeForDriver.text =
                    context.getString(R.string.type).plus(": ")
                        .plus(context.getString(R.string.export));


            }

            else -> {
                holder.viewBinding.btnStuffing.gone();
                requestsArrayList[position].destinationText?.let {
                    holder.viewBinding.tvDestination.text =
                        context.getString(R.string.destination).plus(": ").plus(it);
                }
                holder.viewBinding.tvRequestTypeForDriver.text =
                    context.getString(R.string.type).plus(": ")
                        .plus(context.getString(R.string.importTitle));
            }
        }
        // Unlike the other fields, the date gets no label prefix and only passes through
        // getViewFormatForDateTrack.
        requestsArrayList[position].taskExecutionDate?.let {
            holder.viewBinding.tvExecutionDate.text =
                getViewFormatForDateTrack(it);
        }
        requestsArrayList[position].loadingWeightText?.let {
            holder.viewBinding.tvWeightRequest.text =
                context.getString(R.string.cargoWeight).plus(": ").plus(it);
        }
        // currentRequestsOrNot picks the tab: 1 shows delivery controls by deliveryStatus, and 2
        // hides them. Other values change no visibility. In both tabs accept and reject stay gone,
        // although their listeners are still set below.
        when (currentRequestsOrNot) {
            1 -> {
                holder.viewBinding.btnDriverRejectRequest.gone();
                holder.viewBinding.btnDriverAcceptRequest.gone();

                // Export and import use different status steps for the same buttons. Export shows
                // arrived at status 1, stuffing at 2 and end at 4, while import shows arrived at 1
                // and end at 2.
                when (requestsArrayList[position].requestType?.toInt()) {
                    2 -> {
                        // Statuses -1 and 0 show only the start button, and 3 hides both start and
                        // the options container. A status with no branch here changes no
                        // visibility.
                        when (requestsArrayList[position].deliveryStatus) {
                            -1, 0 -> {
                                holder.viewBinding.btnStartDLivery.visible();
                                holder.viewBinding.containerDeliveryOptions.gone();
                            }

                            3 -> {
                                holder.viewBinding.btnStartDLivery.gone();
                                holder.viewBinding.containerDeliveryOptions.gone();
                            }

                            4 -> {
                                holder.viewBinding.containerDeliveryOptions.visible();
                                holder.viewBinding.btnStuffing.gone();
                                holder.viewBinding.btnStartDLivery.gone();
                                holder.viewBinding.btnDriverEndDLivery.visible();
                                holder.viewBinding.btnDriverArrived.gone();

                                // The cancel button is hidden when haveContainerPics equals 1; any
                                // other value, null included, shows it. The same check repeats in
                                // every in-progress status below.
                                if (requestsArrayList[position].haveContainerPics == 1) {
                                    holder.viewBinding.btnDriverCancelDLivery.gone();
                                } else {
                                    holder.viewBinding.btnDriverCancelDLivery.visible();
                                }
                            }

                            1 -> {
                                holder.viewBinding.containerDeliveryOptions.visible();
                                holder.viewBinding.btnDriverArrived.visible();
                                holder.viewBinding.btnStartDLivery.gone();
                                holder.viewBinding.btnDriverEndDLivery.gone();
                                holder.viewBinding.btnStuffing.gone();

                                if (requestsArrayList[position].haveContainerPics == 1) {
                                    holder.viewBinding.btnDriverCancelDLivery.gone();
                                } else {
                                    holder.viewBinding.btnDriverCancelDLivery.visible();
                                }
                            }

                            2 -> {
                                holder.viewBinding.containerDeliveryOptions.visible();
                                holder.viewBinding.btnStuffing.visible();
                                holder.viewBinding.btnStartDLivery.gone();
                                holder.viewBinding.btnDriverEndDLivery.gone();
                                holder.viewBinding.btnDriverArrived.gone();

                                if (requestsArrayList[position].haveContainerPics == 1) {
                                    holder.viewBinding.btnDriverCancelDLivery.gone();
                                } else {
                                    holder.viewBinding.btnDriverCancelDLivery.visible();
                                }
                            }
                        }
                    }

                    else -> {
                        // Import flow: -1 and 0 follow the same start rule as export. This branch
                        // never touches the stuffing button, which the import case above already
                        // hid.
                        when (requestsArrayList[position].deliveryStatus) {
                            -1, 0 -> {
                                holder.viewBinding.btnStartDLivery.visible();
                                holder.viewBinding.containerDeliveryOptions.gone();
                            }

                            1 -> {
                                holder.viewBinding.containerDeliveryOptions.visible();
                                holder.viewBinding.btnDriverArrived.visible();
                                holder.viewBinding.btnStartDLivery.gone();
                                holder.viewBinding.btnDriverEndDLivery.gone();

                                if (requestsArrayList[position].haveContainerPics == 1) {
                                    holder.viewBinding.btnDriverCancelDLivery.gone();
                                } else {
                                    holder.viewBinding.btnDriverCancelDLivery.visible();
                                }
                            }

                            3 -> {
                                holder.viewBinding.btnStartDLivery.gone();
                                holder.viewBinding.containerDeliveryOptions.gone();
                            }

                            // For import, status 2 is the step that offers the end button. For
                            // example, deliveryStatus 2 with haveContainerPics 1 shows end and
                            // hides arrived, start and cancel.
                            2 -> {
                                holder.viewBinding.btnStartDLivery.gone();
                                holder.viewBinding.containerDeliveryOptions.visible();
                                holder.viewBinding.btnDriverEndDLivery.visible();
                                holder.viewBinding.btnDriverArrived.gone();


                                if (requestsArrayList[position].haveContainerPics == 1) {
                                    holder.viewBinding.btnDriverCancelDLivery.gone();
                                } else {
                                    holder.viewBinding.btnDriverCancelDLivery.visible();
                                }
                            }
                        }

                    }
                }


            }

            // deliveryStatus is not read in this tab.
            2 -> {
                holder.viewBinding.containerDeliveryOptions.gone();
                holder.viewBinding.btnDriverRejectRequest.gone();
                holder.viewBinding.btnDriverAcceptRequest.gone();
                holder.viewBinding.btnStartDLivery.gone();
            }
        }

        // Listeners are set on every bind, which replaces those left on a recycled row. Each one
        // captures the position at bind time, so the host must notify the adapter after the list
        // changes for callbacks to receive current indexes.
        holder.viewBinding.btnDriverAcceptRequest.setOnClickListener {
            setRequesterOrdersListeners.onSetAcceptDriverAssignListeners(position);
        }
        holder.viewBinding.btnDriverRejectRequest.setOnClickListener {
            setRequesterOrdersListeners.onSetRejectDriverAssignListeners(position);
        }
        holder.viewBinding.btnStartDLivery.setOnClickListener {
            setRequesterOrdersListeners.onStartDeliveryListeners(position);
        }
        holder.viewBinding.btnDriverCancelDLivery.setOnClickListener {
            setRequesterOrdersListeners.onCancelDeliveryListeners(position);
        }
        holder.viewBinding.btnDriverEndDLivery.setOnClickListener {
            setRequesterOrdersListeners.onEndDeliveryListeners(position);
        }
        holder.viewBinding.btnDriverArrived.setOnClickListener {
            setRequesterOrdersListeners.onArrivedDeliveryListeners(position);
        }
        holder.viewBinding.btnStuffing.setOnClickListener {
            setRequesterOrdersListeners.onStuffingListeners(position);
        }
    }

    /**
     * Fills a requester row for user types 3 and 4. The type and destination texts follow the same
     * export/import rule as the driver row, but no button is hidden by request type.
     */
    private fun setRequestViewForRequester(
        holder: RequesterOrdersViewHolder, position: Int,
    ) {
        holder.viewBinding.btnTrack.setOnClickListener {
            setRequesterOrdersListeners.onSetRequesterOrderTrackListeners(position);
        }
        holder.viewBinding.btnDetails.setOnClickListener {
            setRequesterOrdersListeners.onSetRequesterOrderDetailsListeners(position);
        }

        requestsArrayList[position].requestID?.toInt()?.let {
            holder.viewBinding.tvRequestID.text = context.getString(R.string.requestID)
                .plus(": ")
                .plus(it);
        }
        // tvStatus shows requestStatusText as is, with no label.
        requestsArrayList[position].requestStatusText.also {
            holder.viewBinding.tvStatus.text = it;
        }

        requestsArrayList[position].gatewayPortText?.let {
            holder.viewBinding.tvGatewayPort.text = context.getString(R.string.gatewayPort)
                .plus(": ")
                .plus(it);
        }
        when (requestsArrayList[position].requestType?.toInt()) {
            2 -> {
                requestsArrayList[position].destinationText?.let {
                    holder.viewBinding.tvDestination.text =
                        context.getString(R.string.destination).plus(": ").plus(it);
                }
                holder.viewBinding.tvType.text = context.getString(R.string.type).plus(": ")
                    .plus(context.getString(R.string.export));
            }

            else -> {
                requestsArrayList[position].destinationText?.let {
                    holder.viewBinding.tvDestination.text =
                        context.getString(R.string.destination).plus(": ").plus(it);
                }
                holder.viewBinding.tvType.text = context.getString(R.string.type).plus(": ")
                    .plus(context.getString(R.string.importTitle));
            }
        }
        // The tasks button is shown only for user type 4 and is gone for type 3; other types leave
        // it unchanged.
        when (globalPreferences.userData?.userType) {
            3 -> {
                holder.viewBinding.btnTasks.gone();
            }

            4 -> {
                holder.viewBinding.btnTasks.visible();
            }
        }
        holder.viewBinding.btnTasks.setOnClickListener {
            setRequesterOrdersListeners.onSetRequestTasksListeners(position);
        }
        // Reset first so a recycled row that showed the edit button does not keep it; the check
        // below turns it back on only when every condition holds.
        holder.viewBinding.btnEditRequest.gone();
        when (globalPreferences.userData?.userType) {
            3 -> {
                // Editing is offered only to user type 3, only while ifReleaseLetterUploaded is
                // exactly false (null does not count), and only when requestStatus converts to 1.
                // For example, status 2 leaves the button gone.
                if (requestsArrayList[position].ifReleaseLetterUploaded == false) {
                    when (requestsArrayList[position].requestStatus?.toInt()) {
                        1 -> {
                            holder.viewBinding.btnEditRequest.visible();
                        }
                    }
                }
            }
        }
        holder.viewBinding.btnEditRequest.setOnClickListener {
            setRequesterOrdersListeners.onEditRequestListeners(position);
        }
    }

    /**
     * The row count is the list size, so an empty list shows no rows and neither binder runs.
     */
    override fun getItemCount(): Int {
        return requestsArrayList.size;
    }

    /**
     * Only stores the tab value. Rows pick it up when they are next bound, because this method
     * calls no notify method itself.
     */
    fun updateCurrentTapSelected(currentRequestsOrNot: Int) {
        this.currentRequestsOrNot = currentRequestsOrNot;
    }


    /**
     * Holder for the requester layout; the requester binder reaches every view through
     * viewBinding.
     */
    class RequesterOrdersViewHolder(var viewBinding: ItemOrderRequestBinding) :
        RecyclerView.ViewHolder(viewBinding.root);

    /**
     * Holder for the driver layout, used only when getItemViewType returned 5.
     */
    class RequesterOrdersForDriverViewHolder(var viewBinding: ItemOrderRequestForDriverBinding) :
        RecyclerView.ViewHolder(viewBinding.root);

    /**
     * Every callback receives the row position into requestsArrayList, and the host looks up the
     * RequestDetails itself.
     */
    interface SetRequesterOrdersListeners {
        fun onSetRequesterOrderTrackListeners(position: Int);
        fun onSetRequesterOrderDetailsListeners(position: Int);
        fun onSetRequestTasksListeners(position: Int);
        fun onEditRequestListeners(position: Int);
        fun onSetAcceptDriverAssignListeners(position: Int);
        fun onSetRejectDriverAssignListeners(position: Int);
        fun onStartDeliveryListeners(position: Int);
        fun onEndDeliveryListeners(position: Int);
        fun onCancelDeliveryListeners(position: Int);
        fun onArrivedDeliveryListeners(position: Int);
        fun onStuffingListeners(position: Int);
    }
}
