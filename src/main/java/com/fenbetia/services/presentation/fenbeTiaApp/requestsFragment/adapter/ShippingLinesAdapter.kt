/*
 * Shows shipping-line lookup items as rows, each with a name and a checked or gray icon chosen by
 * the item's isSelected flag. A row click passes the row's position to the SetOnShippingLineSelect
 * listener. The adapter never changes isSelected itself, so the caller must update the items and
 * notify the adapter for the icons to change.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requestsFragment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenbetia.services.R
import com.fenbetia.services.databinding.ItemShippingLineBinding
import com.fenbetia.services.domain.models.pies.lkpsExportResponse.BaseLkpsModel

class ShippingLinesAdapter(
    var shippingLineList: List<BaseLkpsModel>,
    var setOnShippingLineSelect: SetOnShippingLineSelect
): RecyclerView.Adapter<ShippingLinesAdapter.ShippingLinesVieHolder>(){
    class ShippingLinesVieHolder(
        var viewBinding: ItemShippingLineBinding
    ): RecyclerView.ViewHolder(viewBinding.root)
    interface SetOnShippingLineSelect{
        fun onSelectShippingLine(position: Int)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShippingLinesVieHolder {
        val binding = ItemShippingLineBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ShippingLinesVieHolder(binding)
    }

    override fun getItemCount(): Int = shippingLineList.size

    override fun onBindViewHolder(holder: ShippingLinesVieHolder, position: Int) {
        holder.viewBinding.tvShippingLineName.text = shippingLineList[position].name

        // Every bind sets one of the two icons, so a recycled row never keeps the previous item's
        // icon.
        if (shippingLineList[position].isSelected){
            holder.viewBinding.ivSelectIcon.setImageResource(R.drawable.circle_checked_read)
        }else{
            holder.viewBinding.ivSelectIcon.setImageResource(R.drawable.circle_gray)
        }
        holder.viewBinding.containerShippingLine.setOnClickListener {
            // Sends the position captured at bind time, so after inserts or removals the rows must
            // be rebound for it to match the list index.
            setOnShippingLineSelect.onSelectShippingLine(position)
        }



    }
}
