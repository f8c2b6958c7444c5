/*
 * Lists the trucks attached to one task as rows reading "truck number - driver name" in green.
 * Each row has a delete icon whose visibility depends on the task status and the assignToMe flag.
 * A tap on the icon goes out through SetOnDeleteTruck with the row position and
 * mainTruckListPosition, so the receiver knows which row of which outer task item to remove. The
 * adapter itself never changes trucksList.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.getColorCompat
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.data.utlits.visible
import com.fenbetia.services.databinding.ItemTextTaskBinding
import com.fenbetia.services.domain.models.pies.tasksResponse.TruckDetailsInTasks

class AssignedTrucksAdapter(
    var trucksList: List<TruckDetailsInTasks>,var mainTruckListPosition:Int,
    var assignToMe:Boolean,var setOnDeleteTruck:SetOnDeleteTruck,var taskStatus:Int):
    RecyclerView.Adapter<AssignedTrucksAdapter.TextItemViewHolder>() {

    interface SetOnDeleteTruck{
        fun onDeleteTruckFromAssignTrucksTask(position:Int,
                                              mainTruckListPosition:Int)
    }
    class TextItemViewHolder(var viewBinding: ItemTextTaskBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
    /**
     * Set in onCreateViewHolder, which RecyclerView always runs before binding a holder, so
     * onBindViewHolder can use it for colors.
     */
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextItemViewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemTextTaskBinding.inflate(inflater, parent, false)
        return TextItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TextItemViewHolder, position: Int) {

        holder.viewBinding.tvTitle.setTextColor(getColorCompat(context,R.color.green))
        trucksList[position].truckNumber.let {
            if (it != null) {
                holder.viewBinding.tvTitle.text = it
                // With truckNumber "T7" and driverName "D2" the title reads "T7 - D2". The title
                // is only written when truckNumber is not null.
                holder.viewBinding.tvTitle.text = it + " - "+trucksList[position].driverName
            }
        }
        // Deleting is only offered for tasks assigned to the current user and not in status 4
        if (taskStatus == 4){
            holder.viewBinding.ivDelete.gone()
        }else{
            if (assignToMe){
                holder.viewBinding.ivDelete.visible()
            }
            else{
                holder.viewBinding.ivDelete.gone()
            }
        }

        holder.viewBinding.ivDelete.setOnClickListener {
            // The position is the one captured when the row was bound, so it names the row as it
            // stood at its last bind.
            setOnDeleteTruck.onDeleteTruckFromAssignTrucksTask(position,mainTruckListPosition)
        }

    }

    override fun getItemCount(): Int {
        return trucksList.size
    }

    /**
     * The new status is only stored, and rows pick it up the next time they are bound.
     */
    fun setTakStatus(taskStatus:Int){
        this.taskStatus = taskStatus
    }

}
