/*
 * Supplies a RecyclerView with driver rows inflated from ItemDriverBinding. The list always
 * reports five rows, and binding leaves each row exactly as inflated, so no driver data reaches
 * the views. The caller passes in a listener with details, edit and delete callbacks, each keyed
 * by row position.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.driver_screens.driversList.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenbetia.services.databinding.ItemDriverBinding

class DriversAdapter(var setOnDriverSelectListeners: SetOnDriverSelectListeners) :
    RecyclerView.Adapter<DriversAdapter.DriversViewHolder>() {

    interface SetOnDriverSelectListeners {
        fun onDriverDetailsSelectedListeners(position: Int)
        fun onDriverEditListeners(position: Int)
        fun onDriverDeleteListeners(position: Int)
    }

    class DriversViewHolder(
        var viewBinding: ItemDriverBinding
        ) : RecyclerView.ViewHolder(viewBinding.root)


    /**
     * Inflates with attachToRoot false because RecyclerView attaches each row to the parent
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DriversViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return DriversViewHolder(
            ItemDriverBinding.inflate(
                layoutInflater, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        // fixed number of placeholder rows
        return 5
    }

    override fun onBindViewHolder(holder: DriversViewHolder, position: Int) {

    }
}
