/*
 * Shows one row per truck release entry: a numbered title, the truck count and the formatted
 * release date. The context is stored when a holder is created and reused while binding to look up
 * strings.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requestDetails.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.getViewFormatForDate
import com.fenbetia.services.databinding.ItemTrucksDetailsBinding
import com.fenbetia.services.domain.models.pies.requestListResp.Truck
import java.util.ArrayList

class TrucksRequestDetailsAdapter(
    var trucksList: ArrayList<Truck>
) : RecyclerView.Adapter<TrucksRequestDetailsAdapter.TrucksRequestDetails>() {
    lateinit var context: Context
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TrucksRequestDetails {
        context = parent.context
        val viewBinding =
            ItemTrucksDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TrucksRequestDetails(viewBinding)
    }

    override fun onBindViewHolder(holder: TrucksRequestDetails, position: Int) {
        // Titles count from one, so position 0 shows the releaseDate string followed by " 1".
        holder.viewBinding.tvReleaseDateTitle.text =
            context.getString(R.string.releaseDate) + " " + (position + 1)
        holder.viewBinding.tvNumberOfTrucks.text = trucksList[position].NumberOfTrucks.toString()
        // If getViewFormatForDate throws, the exception is dropped and tvReleaseDate keeps the
        // text it already had.
        try {
            holder.viewBinding.tvReleaseDate.text = getViewFormatForDate(trucksList[position].TruckDate)
        } catch (e: Exception) {

        }

    }

    override fun getItemCount(): Int {

        return trucksList.size
    }


    class TrucksRequestDetails(var viewBinding: ItemTrucksDetailsBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

}
