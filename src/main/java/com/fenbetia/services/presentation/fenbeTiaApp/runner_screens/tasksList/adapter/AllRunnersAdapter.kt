/*
 * Lists runners by name with a selection tick and forwards taps to SetOnRunnerSelect as the bound
 * position. Each Runner's isSelected flag holds the selection, and this adapter only reads it. A
 * selection change shows only after the listener updates allRunnersList and notifies the adapter.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenbetia.services.R
import com.fenbetia.services.databinding.ItemShippingLineBinding
import com.fenbetia.services.domain.models.pies.tasksResponse.Runner

class AllRunnersAdapter(
     var allRunnersList : MutableList<Runner>,
    var setOnRunnerSelect:SetOnRunnerSelect
):RecyclerView.Adapter<AllRunnersAdapter.RunnerVieHolder>() {

    class RunnerVieHolder(var viewBinding: ItemShippingLineBinding):RecyclerView.ViewHolder(viewBinding.root)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RunnerVieHolder {
        return RunnerVieHolder(
            ItemShippingLineBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RunnerVieHolder, position: Int) {
        allRunnersList[position].name?.let {
            holder.viewBinding.tvShippingLineName.setText(it)
        }
        // Setting the icon in both branches stops a reused row from showing the previous runner's
        // tick.
        if(allRunnersList[position].isSelected){
            holder.viewBinding.ivSelectIcon.setImageResource(R.drawable.circle_checked_read)
        }else {
            holder.viewBinding.ivSelectIcon.setImageResource(R.drawable.circle_gray)
        }
        holder.viewBinding.containerShippingLine.setOnClickListener{
            // The position is captured at bind time, so the listener reads the runner from
            // allRunnersList.
            setOnRunnerSelect.onRunnerSelected(position)
        }

    }

    override fun getItemCount(): Int {
       return allRunnersList.size
    }
    interface SetOnRunnerSelect {
        fun onRunnerSelected(position:Int)
    }
}
