/*
 * Shows notifications as rows with alternating background colours, filling in each row's title,
 * details and a labelled, formatted date, and reports taps back by row index. The adapter reads
 * notificationsArrayList each time a row is bound, and that property is a var, so the list can be
 * replaced. The context is captured when a holder is created, and onBindViewHolder relies on it
 * for colours and strings. Taps go to the SetOnNotificationSelect callback given at construction.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.notificationScreen.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.getColorCompat
import com.fenbetia.services.data.utlits.getViewFormatForNotification
import com.fenbetia.services.databinding.ItemNotificationBinding
import com.fenbetia.services.domain.models.pies.notificationResponse.NotificationDetails

class NotificationAdapter(var notificationsArrayList: ArrayList<NotificationDetails>,var setOnNotificationSelect: SetOnNotificationSelect) : RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>() {
    /**
     * Set in onCreateViewHolder from the parent; RecyclerView creates a holder before binding it,
     * so this is assigned before onBindViewHolder reads it.
     */
    private lateinit var context: Context

    class NotificationViewHolder(var viewBinding: ItemNotificationBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        context = parent.context
        val binding =
            ItemNotificationBinding.inflate(LayoutInflater.from(context), parent, false)
        return NotificationViewHolder(binding)
    }

    override fun getItemCount(): Int = notificationsArrayList.size

    // on below line we are setting data to each item of our recycler view.
    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {

        // Even positions get white and odd positions gray, so rows 0, 2, 4 are white and rows 1, 3
        // are gray; both branches set a colour, so a recycled holder never keeps its old shade.
        if (position % 2 == 0)
            holder.viewBinding.mainContainer.setBackgroundColor(
                context.getColorCompat(
                    R.color.white
                )
            )
        else
            holder.viewBinding.mainContainer.setBackgroundColor(
                context.getColorCompat(
                    R.color.notificationGray
                )
            )

        // A null field clears the text, so a recycled holder does not keep the previous row's
        // title, message or date.
        if (notificationsArrayList[position].title != null) {
            holder.viewBinding.tvNotificationTitle.text = notificationsArrayList[position].title
        } else {
            holder.viewBinding.tvNotificationTitle.text = ""
        }
        if (notificationsArrayList[position].details != null) {
            holder.viewBinding.tvNotificationMessage.text =
                notificationsArrayList[position].details
        } else {
            holder.viewBinding.tvNotificationMessage.text = ""
        }
        // The text is the R.string.date label, then ": ", then the date as formatted by
        // getViewFormatForNotification.
        if (notificationsArrayList[position].notificationDate != null) {
            holder.viewBinding.tvNotificationDate.text =
                context.getString(R.string.date) + ": " + getViewFormatForNotification(
                    notificationsArrayList[position].notificationDate
                )
        } else {
            holder.viewBinding.tvNotificationDate.text = ""
        }
        // The position is fixed when the row is bound, and the callback receives that index into
        // notificationsArrayList.
        holder.viewBinding.mainContainer.setOnClickListener(
            View.OnClickListener {
                setOnNotificationSelect.onNotificationSelected(position)
            }
        )
    }

    /**
     * Callback supplied at construction; onNotificationSelected receives the index of the tapped
     * row.
     */
    interface SetOnNotificationSelect {
        fun onNotificationSelected(position: Int)
    }
}
