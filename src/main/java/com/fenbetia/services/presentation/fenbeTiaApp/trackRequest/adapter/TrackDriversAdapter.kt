/*
 * Binds a list of driver track records into RecyclerView rows, one row per entry. Each row shows
 * the truck number and driver name after localized labels, then the mobile number, plus a location
 * icon only when both coordinates exist. Taps on the icon or the details button are not handled
 * here. They are forwarded with the row position to the SetOnSelectLocationForTruck callback given
 * at construction, so the caller maps the position back into driversList.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.trackRequest.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.data.utlits.visible
import com.fenbetia.services.databinding.ItemDriverInTrackBinding
import com.fenbetia.services.domain.models.pies.trackRequestResponse.DriversTrackDetails

/**
 * Both properties are var, but nothing here calls notifyDataSetChanged, so a replaced driversList
 * only appears once the caller notifies the adapter.
 */
class TrackDriversAdapter(var driversList: List<DriversTrackDetails>, var setOnSelectLocationForTruck: SetOnSelectLocationForTruck) :
    RecyclerView.Adapter<TrackDriversAdapter.TrackDriversViewHolder>() {

    /**
     * Captured from the parent in onCreateViewHolder and read in onBindViewHolder for string
     * resources; RecyclerView creates a holder before binding it, so it is set by then.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackDriversViewHolder {
        context = parent.context
        val layoutInflater = LayoutInflater.from(context)
        val viewBinding = ItemDriverInTrackBinding.inflate(layoutInflater, parent, false)
        return TrackDriversViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: TrackDriversViewHolder, position: Int) {

        //----------Set Truck number--------//
        if (driversList[position].truckNumber == null) {
            holder.viewBinding.tvTruckNumber.text =
                context.getString(R.string.truckNumber)
        } else {
            driversList[position].truckNumber?.let {
                holder.viewBinding.tvTruckNumber.text =
                    "${context.getString(R.string.truckNumber)} $it"
            }
        }
        //----------Set Driver Name-----------//
        if (driversList[position].driverName == null) {
            holder.viewBinding.tvDriverName.text =
                context.getString(R.string.driverNameTitle)
        } else {
            driversList[position].driverName?.let {
                holder.viewBinding.tvDriverName.text =
                    "${context.getString(R.string.driverNameTitle)} $it"
            }
        }
        //----------Set DriverPhone-----------//
        if (driversList[position].driverMobile == null) {
            // Null is set explicitly so a recycled row does not keep the previous driver's number.
            holder.viewBinding.tvDriverPhone.text = null
        } else {
            driversList[position].driverMobile?.let {
                holder.viewBinding.tvDriverPhone.text = it
            }
        }
        //----------Show location icon in case lat & longitude not null-----------//
        if (driversList[position].lat != null && driversList[position].longitude != null) {
            holder.viewBinding.ivOpenLocation.visible()
        } else {
            holder.viewBinding.ivOpenLocation.gone()
        }
        //-----------------------OpenLocator------------------//
        holder.viewBinding.ivOpenLocation.setOnClickListener {
            // Listeners are replaced on every bind and report the position this row had when it
            // was bound.
            setOnSelectLocationForTruck.onSelectLocationForTruck(position)
        }
        holder.viewBinding.btnDetails.setOnClickListener {
            setOnSelectLocationForTruck.onSelectDetailsForTruck(position)
        }
    }

    override fun getItemCount(): Int {
        return driversList.size
    }

    class TrackDriversViewHolder(var viewBinding: ItemDriverInTrackBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Implemented by the owner of the list; both methods receive an index into driversList.
     */
    interface SetOnSelectLocationForTruck {
        fun onSelectLocationForTruck(position: Int)
        fun onSelectDetailsForTruck(position: Int)
    }


}
