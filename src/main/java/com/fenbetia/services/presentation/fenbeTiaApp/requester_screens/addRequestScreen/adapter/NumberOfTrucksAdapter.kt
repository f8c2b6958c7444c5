/*
 * Shows truck entries in a RecyclerView, each row with a numbered release-date title, the date and
 * the truck count. Delete and edit taps only report the row position to the SetOnDeleteTrackItem
 * callback. The adapter never changes numberOfTrucksList itself, so the owner must update the list
 * and notify the adapter.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.addRequestScreen.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenbetia.services.R
import com.fenbetia.services.databinding.ItemTruckBinding
import com.fenbetia.services.domain.models.pies.lkpsExportResponse.TruckDetails

import java.util.ArrayList

class NumberOfTrucksAdapter(
    var setOnDeleteTrackItem: SetOnDeleteTrackItem,
    var numberOfTrucksList: ArrayList<TruckDetails>
) : RecyclerView.Adapter<NumberOfTrucksAdapter.NumberOfTracksViewHolder>() {
    /**
     * Set from the parent in onCreateViewHolder, so it cannot be read before the first view holder
     * is created.
     */
    lateinit var context: Context

    class NumberOfTracksViewHolder(var viewBinding: ItemTruckBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NumberOfTracksViewHolder {
        context = parent.context
        return NumberOfTracksViewHolder(
            ItemTruckBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: NumberOfTracksViewHolder, position: Int) {
        holder.viewBinding.apply {
            // Titles count from one, so position 0 shows the release-date label followed by 1.
            tvReleaseDateTitle.text = context.getString(R.string.releaseDate) + " " + (position + 1)
            tvReleaseDate.text = numberOfTrucksList[position].truckDate
            tvNumberOfTrucks.text = numberOfTrucksList[position].numberOfTrucks.toString()
            ivDelete.setOnClickListener {
                // The position passed is the one captured when this row was bound.
                setOnDeleteTrackItem.onDeleteTrackItem(position)
            }

            ivEdit.setOnClickListener {
                setOnDeleteTrackItem.onEditTrackItem(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return numberOfTrucksList.size
    }

    /**
     * Implemented by the list's owner, which gets adapter positions for both delete and edit taps.
     */
    interface SetOnDeleteTrackItem {
        fun onDeleteTrackItem(position: Int)
        fun onEditTrackItem(position: Int)
    }
}
