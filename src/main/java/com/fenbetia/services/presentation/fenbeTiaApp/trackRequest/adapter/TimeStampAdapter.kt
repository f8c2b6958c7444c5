/*
 * Lists StatusDetails entries as title/value text rows in a RecyclerView. Each bind writes both
 * text views and substitutes empty text for a null field, so a recycled row never keeps another
 * entry's text. The adapter does no click handling and no image loading.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.trackRequest.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenbetia.services.databinding.ItemShowTimeStampBinding
import com.fenbetia.services.domain.models.pies.trackRequestResponse.StatusDetails

class TimeStampAdapter(var statusListObj: List<StatusDetails>) :
    RecyclerView.Adapter<TimeStampAdapter.TimeStampViewHolder>() {

    lateinit var context: Context

    class TimeStampViewHolder(var viewBinding: ItemShowTimeStampBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeStampViewHolder {
        context = parent.context
        return TimeStampViewHolder(
            ItemShowTimeStampBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: TimeStampViewHolder, position: Int) {
        if (statusListObj[position].title != null) {
            holder.viewBinding.tvTitle.text = statusListObj[position].title
        } else {
            holder.viewBinding.tvTitle.text = ""
        }

        // The value is checked separately from the title, so a row can show a title with a blank
        // value, or the reverse.
        if (statusListObj[position].value != null) {
            holder.viewBinding.tvValue.text = statusListObj[position].value
        } else {
            holder.viewBinding.tvValue.text = ""
        }
    }

    /**
     * The row count follows statusListObj directly; swapping in a new list needs a notify call
     * from the owner before rows refresh.
     */
    override fun getItemCount(): Int = statusListObj.size
}
