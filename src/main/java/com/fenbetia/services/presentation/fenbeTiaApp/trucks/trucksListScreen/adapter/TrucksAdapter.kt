/*
 * Renders each TruckDetails as a card showing truck number, optional model, driver name, phone and
 * a colored status, with buttons for details, QR code, delete, edit and changing the driver. Every
 * button forwards the row index to the SetOnDriverSelectListeners implementation, which looks the
 * truck up in the caller-supplied trucksList. context is taken from the parent in
 * onCreateViewHolder and then used by onBindViewHolder for strings and colors. Each bind sets
 * every text field, because recycled holders would otherwise keep a previous truck's values.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.trucks.trucksListScreen.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.getColorCompat
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.data.utlits.visible
import com.fenbetia.services.databinding.ItemTruckForDriverBinding
import com.fenbetia.services.domain.models.pies.truckList.TruckDetails

class TrucksAdapter(
    var setOnDriverSelectListeners: SetOnDriverSelectListeners,
    var trucksList: ArrayList<TruckDetails>,
) :
    RecyclerView.Adapter<TrucksAdapter.TracksViewHolder>() {
    /**
     * RecyclerView creates a holder before binding it, so this is set by the time onBindViewHolder
     * reads it.
     */
    lateinit var context: Context

    class TracksViewHolder(var viewBinding: ItemTruckForDriverBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Each callback receives the adapter position the row was bound with; implementations index
     * trucksList with it.
     */
    interface SetOnDriverSelectListeners {
        fun onGenerateQrCode(position: Int)
        fun onDriverDeleteListeners(position: Int)
        fun onDriverEditListeners(position: Int)
        fun onDriverDetailsSelectedListeners(position: Int)
        fun onChangeDriver(position: Int)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TracksViewHolder {
        context = parent.context
        return TracksViewHolder(
            ItemTruckForDriverBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return trucksList.size
    }

    override fun onBindViewHolder(holder: TracksViewHolder, position: Int) {

        // A null number shows the truckNumber label alone; otherwise the label, a space and the
        // value, e.g. label plus " 12".
        trucksList[position].truckNumber.let { truckNumber ->
            if (trucksList[position].truckNumber == null){
                holder.viewBinding.tvTruckNumber.text = context.getString(R.string.truckNumber)
            }else {
                truckNumber?.let { holder.viewBinding.tvTruckNumber.text = context.getString(R.string.truckNumber) + " " + it }
            }

        }

        // The model line is hidden when null and made visible again otherwise; the visible call
        // matters because a row hidden for one truck may be rebound to a truck that has a model.
        trucksList[position].model.let { model ->
            if (trucksList[position].model == null){
                gone(holder.viewBinding.tvTruckModel)
            }else {
                visible(holder.viewBinding.tvTruckModel)
                model?.let {
                    holder.viewBinding.tvTruckModel.text = context.getString(R.string.truckModel) + " " + model
                }
            }
        }

        // Same scheme as the truck number: the driverNameTitle label alone when null, otherwise
        // label, space and name.
        trucksList[position].userName.let { name ->
            if (trucksList[position].userName == null){
                holder.viewBinding.tvDriverName.text = context.getString(R.string.driverNameTitle)
            }else {
                name?.let {
                    holder.viewBinding.tvDriverName.text = context.getString(R.string.driverNameTitle) + " " + it
                }
            }

        }

        trucksList[position].mobile.let { mobile ->
            if (trucksList[position].mobile == null) {
                // Cleared explicitly so a recycled row does not keep the previous truck's phone
                // number.
                holder.viewBinding.tvDriverPhone.text = null
            } else {
                mobile?.let {
                    holder.viewBinding.tvDriverPhone.text = mobile
                }
            }
        }

        // Listeners are replaced on each bind and capture this bind's position.
        holder.viewBinding.btnDetails.setOnClickListener {
            setOnDriverSelectListeners.onDriverDetailsSelectedListeners(position)
        }
        holder.viewBinding.btnQrCodeGenerator.setOnClickListener {
            setOnDriverSelectListeners.onGenerateQrCode(position)
        }
        holder.viewBinding.ivDeleteDriver.setOnClickListener {
            setOnDriverSelectListeners.onDriverDeleteListeners(position)
        }
        holder.viewBinding.ivEditDriver.setOnClickListener {
            setOnDriverSelectListeners.onDriverEditListeners(position)
        }
        holder.viewBinding.btnQrCodeGenerator.setOnClickListener {
            setOnDriverSelectListeners.onGenerateQrCode(position)
        }
        holder.viewBinding.btnChangeDriver.setOnClickListener {
            setOnDriverSelectListeners.onChangeDriver(position)
        }
        // Status 1 shows active in green, -1 inactive in appBlue, and -2 deleted in appDarkRead.
        // Any other value matches no branch, so tvDriverStatus keeps whatever text and color the
        // row last had, or the layout defaults for a new row.
        when(trucksList[position].status){
            1 ->{
                holder.viewBinding.tvDriverStatus.text = context.getString(R.string.activeStatus)
                holder.viewBinding.tvDriverStatus.setTextColor(context.getColorCompat(R.color.green))
            }
            -1 ->{
                holder.viewBinding.tvDriverStatus.text = context.getString(R.string.Inactive)
                holder.viewBinding.tvDriverStatus.setTextColor(context.getColorCompat(R.color.appBlue))
            }
            -2 ->{
                holder.viewBinding.tvDriverStatus.setTextColor(context.getColorCompat(R.color.appDarkRead))
                holder.viewBinding.tvDriverStatus.text = context.getString(R.string.deleted)
            }
        }
    }
}
