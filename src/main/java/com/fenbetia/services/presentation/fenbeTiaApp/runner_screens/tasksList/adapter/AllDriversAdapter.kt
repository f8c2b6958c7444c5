/*
 * Shows a selectable list of trucks with their drivers and reports taps by position. Each row
 * shows the truck number and driver name. When isCompanyMersic is set, the text spans two lines
 * and ends with a truck-type label. The tick icon only mirrors each item's isSelected flag. The
 * adapter never changes that flag, so a new selection shows only after the listener updates
 * allTrucksList and notifies the adapter.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenbetia.services.R
import com.fenbetia.services.databinding.ItemShippingLineBinding
import com.fenbetia.services.domain.models.pies.tasksResponse.TruckDetailsInTasks

class AllDriversAdapter(
     var allTrucksList : MutableList<TruckDetailsInTasks>,
    var setOnDriverSelect:SetOnDriverSelect,
    var isCompanyMersic:Boolean

):RecyclerView.Adapter<AllDriversAdapter.DriversVieHolder>() {

    class DriversVieHolder(var viewBinding: ItemShippingLineBinding):RecyclerView.ViewHolder(viewBinding.root)
    /**
     * Set from the parent in onCreateViewHolder, which runs before a holder is bound, so getString
     * in onBindViewHolder has a context.
     */
    private lateinit var context: Context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DriversVieHolder {
        context = parent.context
        return DriversVieHolder(
            ItemShippingLineBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: DriversVieHolder, position: Int) {
        if (isCompanyMersic) {
            // A truckType of 1 gives the market label, and any other value falls back to the lease
            // label.
            val truckTypeText = when (allTrucksList[position].truckType) {
                1 -> context.getString(R.string.truckTypeMarket)
                else -> context.getString(R.string.truckTypeLease)
            }
            // For example, truck "T-9", driver "D" and type 1 give "T-9", then a line break, then
            // "D -(" followed by the market label and ")".
            holder.viewBinding.tvShippingLineName.setText((allTrucksList[position].truckNumber + " \n " + allTrucksList[position].driverName + " -(" + truckTypeText + ")").toString())
        } else {
            holder.viewBinding.tvShippingLineName.setText(allTrucksList[position].truckNumber + " - " + allTrucksList[position].driverName)
        }
        // Both branches set the icon, so a reused row never keeps the previous item's tick.
        if(allTrucksList[position].isSelected){
            holder.viewBinding.ivSelectIcon.setImageResource(R.drawable.circle_checked_read)
        }else {
            holder.viewBinding.ivSelectIcon.setImageResource(R.drawable.circle_gray)
        }
        // The listener gets the position bound here, not the item, so it must look the truck up in
        // allTrucksList itself.
        holder.viewBinding.containerShippingLine.setOnClickListener{
            setOnDriverSelect.onDriverSelected(position)
        }

    }

    override fun getItemCount(): Int {
       return allTrucksList.size
    }
    interface SetOnDriverSelect {
        fun onDriverSelected(position:Int)
    }
}
