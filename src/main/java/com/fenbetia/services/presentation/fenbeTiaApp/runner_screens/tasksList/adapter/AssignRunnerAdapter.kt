/*
 * Shows the runners linked to a driver as read-only text rows, reusing AssignedTrucksAdapter's
 * TextItemViewHolder with the ItemTextTaskBinding layout. Each row is tinted appBlue and shows the
 * runner's name, with the accept status appended when present. The delete icon is hidden and no
 * taps are handled.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.getColorCompat
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.databinding.ItemTextTaskBinding
import com.fenbetia.services.domain.models.pies.tasksResponse.Runner

class AssignRunnerAdapter(
    var runnersListForDrivers: List<Runner>,

):RecyclerView.Adapter<AssignedTrucksAdapter.TextItemViewHolder>() {

    lateinit var context: Context
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AssignedTrucksAdapter.TextItemViewHolder {
        context = parent.context
        return AssignedTrucksAdapter.TextItemViewHolder(
            ItemTextTaskBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: AssignedTrucksAdapter.TextItemViewHolder, position: Int) {
        holder.viewBinding.tvTitle.setTextColor(getColorCompat(context, R.color.appBlue))
        // For example, name "R1" with status "Accepted" gives "R1 - Accepted". With a null name no
        // text is set, even when a status exists.
        runnersListForDrivers[position].name?.let {
            holder.viewBinding.tvTitle.text = it
            runnersListForDrivers[position].acceptStatusText?.let { acceptStatus ->
                holder.viewBinding.tvTitle.text = it + " - " + acceptStatus
            }
        }
        // No delete action is wired here, so the icon is hidden on every bind.
        gone(holder.viewBinding.ivDelete)
    }

    override fun getItemCount(): Int {
      return runnersListForDrivers.size
    }

}
