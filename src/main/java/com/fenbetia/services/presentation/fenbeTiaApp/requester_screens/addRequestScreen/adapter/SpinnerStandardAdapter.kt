/*
 * Supplies rows for an Android Spinner from a list of strings and treats index 0 as a hint. That
 * row is grey in the closed view, white and centred on a dark background in the dropdown, and
 * reported as disabled so it cannot be picked. getView inflates a fresh row on every call.
 * getDropDownView takes that row back through the base class and only restyles it. getItem,
 * getCount and getItemId read straight from dataList, so the list must already hold the hint
 * string at index 0.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.addRequestScreen.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.getColorCompat
import com.fenbetia.services.databinding.ItemTextSpinnerBinding

import java.util.ArrayList

/**
 * Spinner adapter for plain strings whose first entry acts as a grey, unselectable hint.
 */
class SpinnerStandardAdapter(var context: Context, var dataList: ArrayList<String>) :
    BaseAdapter() {
    /**
     * Fetched once from the constructor's context and shared by every getView call, so all rows
     * inflate with that context's theme.
     */
    var layoutInflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int {
        return dataList.size
    }

    override fun getItem(position: Int): String {
        // A position outside 0 until size throws IndexOutOfBoundsException. Because dataList is a
        // public var, replacing or editing it needs notifyDataSetChanged before the spinner reads
        // it again.
        return dataList[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A new row is inflated every call; convertView is not reused.
        val itemBinding = ItemTextSpinnerBinding.inflate(layoutInflater, parent, false)
        itemBinding.tvTitle.text = getItem(position)
        // Hint row is drawn grey in the closed spinner.
        if (position == 0) {
            itemBinding.tvTitle.setTextColor(getColorCompat(context, R.color.grayTextColor))
        }
        return itemBinding.root
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The base implementation returns getView, so the dropdown row is an item_text_spinner row.
        val itemBinding = ItemTextSpinnerBinding.bind(super.getDropDownView(position, convertView, parent))
        // Show the hint item on a dark background with centered white text
        if (position == 0) {
            // Only index 0 is restyled here. Rows are never recycled, so every other row keeps the
            // layout's default colours and alignment without being reset.
            itemBinding.spinnerContainer.setBackgroundColor(getColorCompat(context, R.color.appDarkBlack))
            itemBinding.tvTitle.setTextColor(getColorCompat(context, R.color.white))
            itemBinding.tvTitle.textAlignment = View.TEXT_ALIGNMENT_CENTER
        }
        return itemBinding.root
    }

    /**
     * Ids are simply positions, so they are not stable across list changes.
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
