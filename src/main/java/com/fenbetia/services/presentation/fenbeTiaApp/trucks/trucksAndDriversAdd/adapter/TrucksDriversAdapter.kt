/*
 * Lists drivers in a RecyclerView, one title line per DriverItem in the form name followed by the
 * mobile number in parentheses. Tapping a title passes the row index to SetonDriverSelect, so the
 * caller decides what selecting a driver means. context is captured from the parent when holders
 * are created.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.trucks.trucksAndDriversAdd.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenbetia.services.databinding.ItemDriverInAddTruckBinding
import com.fenbetia.services.domain.models.pies.truckList.DriverItem

class TrucksDriversAdapter(
    var driverList: List<DriverItem>,
    var setonDriverSelect: SetonDriverSelect
) :
    RecyclerView.Adapter<TrucksDriversAdapter.TrucksDriversViewHolder>() {
    /**
     * Assigned in onCreateViewHolder; reading it before any holder has been created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    class TrucksDriversViewHolder(var viewBinding: ItemDriverInAddTruckBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
    }

    interface SetonDriverSelect {
        fun onDriverSelect(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrucksDriversViewHolder {
        context = parent.context
        return TrucksDriversViewHolder(
            ItemDriverInAddTruckBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return driverList.size
    }

    override fun onBindViewHolder(holder: TrucksDriversViewHolder, position: Int) {
        // For a driver named Ali with mobile 0555 the title reads "Ali (0555)".
        holder.viewBinding.tvTitle.text =
            driverList[position].name + " (" + driverList[position].mobile + ")"

        // The lambda captures the index at bind time and keeps reporting it until the row is bound
        // again.
        holder.viewBinding.tvTitle.setOnClickListener {
            setonDriverSelect.onDriverSelect(position)
        }
    }
}
