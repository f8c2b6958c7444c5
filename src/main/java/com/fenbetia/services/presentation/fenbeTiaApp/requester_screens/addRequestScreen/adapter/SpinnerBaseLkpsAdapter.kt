/*
 * Feeds BaseLkpsModel names into a Spinner and treats the first entry as a hint rather than a
 * choice. The closed view grays the text of position 0, and the drop-down shows it on a dark
 * background with centred white text. isEnabled makes it unselectable, so dataList must start with
 * the hint item.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.addRequestScreen.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView

import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.getColorCompat
import com.fenbetia.services.domain.models.pies.lkpsExportResponse.BaseLkpsModel

import java.util.ArrayList

class SpinnerBaseLkpsAdapter(var context: Context, var dataList: ArrayList<BaseLkpsModel>) :
    BaseAdapter() {
    var layoutInflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int {
        return dataList.size
    }

    override fun getItem(position: Int): BaseLkpsModel {
        return dataList[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A new view is inflated on every call, and convertView is never reused.
        val view: View = layoutInflater.inflate(R.layout.item_text_spinner, parent, false)
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = getItem(position).name.toString()
        if (position == 0) {
            tvTitle.setTextColor(getColorCompat(context, R.color.grayTextColor))
        }
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // BaseAdapter's default drop-down view is whatever getView returns. The row therefore uses
        // item_text_spinner, which holds tvTitle and spinnerContainer, and the gray set there is
        // overwritten with white.
        val view: View = super.getDropDownView(position, convertView, parent)
        val tv = view.findViewById<TextView>(R.id.tvTitle)
        val containerLinearLayout = view.findViewById<LinearLayout>(R.id.spinnerContainer)
        // Show the hint item on a dark background with centered white text
        if (position == 0) {
            containerLinearLayout.setBackgroundColor(getColorCompat(context, R.color.appDarkBlack))
            tv.setTextColor(getColorCompat(context, R.color.white))
            tv.textAlignment = View.TEXT_ALIGNMENT_CENTER
        }
        return view
    }

    /**
     * Positions double as ids, because the items have no id of their own here.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun isEnabled(position: Int): Boolean {
        // Disable the first item from Spinner
        // First item will be use for hint
        return position != 0
    }
}
