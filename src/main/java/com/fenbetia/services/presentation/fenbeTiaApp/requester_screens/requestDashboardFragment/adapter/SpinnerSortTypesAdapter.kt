/*
 * Supplies rows for the dashboard's sort-type Spinner from a list of strings, using the filter row
 * layout, and treats index 0 as a hint. That hint row is grey in the closed spinner, white and
 * centred on a dark background in the dropdown, and disabled through isEnabled so it can never be
 * chosen. getDropDownView takes the row getView built through the base class and only restyles
 * index 0. The list must therefore already start with the hint string.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.requestDashboardFragment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.getColorCompat
import com.fenbetia.services.databinding.ItemTextSpinnerFiltreBinding
import java.util.ArrayList

/**
 * Spinner adapter for the dashboard sort types; the first entry is a grey, unselectable hint.
 */
class SpinnerSortTypesAdapter(var context: Context, var dataList: ArrayList<String>) :
    BaseAdapter() {
    /**
     * Taken once from the constructor's context and reused for every row.
     */
    var layoutInflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int {
        return dataList.size
    }

    override fun getItem(position: Int): String {
        return dataList[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Every call inflates a new row and ignores convertView, so no earlier styling carries
        // over.
        val itemBinding = ItemTextSpinnerFiltreBinding.inflate(layoutInflater, parent, false)
        itemBinding.tvTitle.text = getItem(position)
        if (position == 0) {
            itemBinding.tvTitle.setTextColor(getColorCompat(context, R.color.grayTextColor))
        }
        return itemBinding.root
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The base class hands back getView's row, which this binding reuses. It must be an
        // item_text_spinner_filtre row for bind to find its views.
        val itemBinding = ItemTextSpinnerFiltreBinding.bind(super.getDropDownView(position, convertView, parent))
        if (position == 0) {
            itemBinding.spinnerContainer.setBackgroundColor(getColorCompat(context, R.color.appDarkBlack))
            itemBinding.tvTitle.setTextColor(getColorCompat(context, R.color.white))
            itemBinding.tvTitle.textAlignment = View.TEXT_ALIGNMENT_CENTER
        }
        return itemBinding.root
    }

    override fun getItemId(position: Int): Long {
        // Ids are positions, so they shift whenever dataList changes.
        return position.toLong()
    }

    override fun isEnabled(position: Int): Boolean {
        // Returning false for 0 keeps the hint row unclickable in the dropdown.
        return position != 0
    }
}
