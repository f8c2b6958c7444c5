/*
 * Backs a driver spinner with one row per DriverItem showing its name, and treats index 0 as a
 * header entry. getView inflates item_task_status and fills tvTitle. BaseAdapter's default
 * getDropDownView reuses that row, and the override below restyles it. The header cannot be
 * picked, and in the dropdown it is drawn dark with white, centered text.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.trucks.trucksAndDriversAdd.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.getColorCompat
import com.fenbetia.services.domain.models.pies.truckList.DriverItem

class DriversSpinnerAdapter(var context: Context, var dataList: ArrayList<DriverItem>) :
    BaseAdapter() {
    var layoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int {
        return dataList.size
    }

    override fun getItem(position: Int): DriverItem {
        return dataList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // convertView is ignored, so every call inflates a new row; the layout must contain both
        // tvTitle and spinnerContainer, since getDropDownView looks up both.
        val view = layoutInflater.inflate(R.layout.item_task_status, parent, false)
        view.findViewById<TextView>(R.id.tvTitle).text = getItem(position).name
        return view
    }

    /**
     * Disables only the first entry, so dataList's element 0 appears but cannot be chosen in the
     * dropdown.
     */
    override fun isEnabled(position: Int): Boolean {
        return position != 0
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View = super.getDropDownView(position, convertView, parent)
        val text = view.findViewById<TextView>(R.id.tvTitle)
        val tvSpinnerContainer = view.findViewById<LinearLayout>(R.id.spinnerContainer)
        // Rows are never reused here, so the else branch only sets the text color; header
        // background and centering cannot leak onto other rows.
        if (position == 0) {
            tvSpinnerContainer.setBackgroundColor(context.getColorCompat(R.color.appDarkBlack))
            text.setTextColor(context.getColorCompat(R.color.white))
            text.textAlignment = View.TEXT_ALIGNMENT_CENTER
        } else {
            text.setTextColor(context.getColorCompat(R.color.black))
        }

        return view
    }
}
