/*
 * Supplies the rows of a truck spinner from a fixed list, where the first entry acts as a header
 * row. That row is drawn gray in the closed spinner, dark with centered white text in the
 * drop-down, and cannot be picked. Both the closed view and each drop-down row are built by
 * getView, and getDropDownView then restyles what it returns.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.containerImagesTasks.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.getColorCompat
import com.fenbetia.services.domain.models.pies.tasksResponse.TruckDetailsInTasks

class TrucksSpinnerAdapter(
    var context: Context,
    var dataList: List<TruckDetailsInTasks>,
) :
    BaseAdapter() {
    var layoutInflater: LayoutInflater

    init {
        layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun getCount(): Int {
        return dataList.size
    }

    override fun getItem(position: Int): TruckDetailsInTasks {
        return dataList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Inflates a new row on every call. Truck number 7 with driver name D shows as "7(D)". A null
     * or empty driver name shows just "7", and a null truck number leaves the number part empty.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        val view: View = layoutInflater.inflate(R.layout.item_task_status, parent, false)
        val title = view.findViewById<TextView>(R.id.tvTitle)
        val truckNumber = getItem(position).truckNumber?.toString() ?: ""
        val driverName = getItem(position).driverName?.toString() ?: ""
        if (driverName != "") {
            title.text = "$truckNumber($driverName)"
        } else {
            title.text = truckNumber
        }
        if (position == 0) {
            title.setTextColor(context.getColorCompat(R.color.gray1))
        } else {
            title.setTextColor(context.getColorCompat(R.color.black))
        }
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        // BaseAdapter's default drop-down view comes from getView, so the row already holds the
        // text and color set there. Only the header row is recolored and centered here.
        val view: View = super.getDropDownView(position, convertView, parent)
        val title = view.findViewById<TextView>(R.id.tvTitle)
        val spinnerContainer = view.findViewById<LinearLayout>(R.id.spinnerContainer)
        if (position == 0) {
            spinnerContainer.setBackgroundColor(context.getColorCompat(R.color.appDarkBlack))
            title.setTextColor(context.getColorCompat(R.color.white))
            title.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
        } else {
            title.setTextColor(context.getColorCompat(R.color.black))
        }
        return view
    }

    /**
     * Disables the header row so the drop-down does not let it be chosen.
     */
    override fun isEnabled(position: Int): Boolean {
        return position != 0
    }
}
