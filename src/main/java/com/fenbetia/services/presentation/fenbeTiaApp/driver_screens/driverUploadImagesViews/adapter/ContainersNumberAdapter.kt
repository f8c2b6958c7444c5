/*
 * Feeds a list of container picture items to a spinner, showing each item's container number as
 * text. Row 0 acts as a header. isEnabled reports it as not selectable, getView paints it gray
 * while other rows are black, and getDropDownView gives it a dark background with white, centered
 * text. getDropDownView uses the base adapter's default, which builds the row through getView, so
 * both paths start from the same item_task_status layout and the dropdown pass only restyles it.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.driver_screens.driverUploadImagesViews.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView

import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.getColorCompat
import com.fenbetia.services.domain.models.pies.requestListResp.ContainerPictureItem

class ContainersNumberAdapter(
    var context: Context,
    var dataList: List<ContainerPictureItem>
) : BaseAdapter() {

    /**
     * Resolved once from the constructor context, and every row built by getView is inflated with
     * it.
     */
    var layoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int {
        return dataList.size
    }

    override fun getItem(position: Int): ContainerPictureItem {
        return dataList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Parent is passed only for layout params, since attachToRoot is false, so the returned
        // row is not added to parent here.
        val view = layoutInflater.inflate(R.layout.item_task_status, parent, false)
        val textViewTitle = view.findViewById<TextView>(R.id.tvTitle)
        // A null container number shows as an empty string rather than the text "null".
        textViewTitle.text = getItem(position).containerNumber?.toString()?:""
        // Position 0 is the header row, so the closed spinner shows it in a muted color.
        if (position == 0)
            textViewTitle.setTextColor(context.getColorCompat(R.color.gray1))
        else
            textViewTitle.setTextColor(context.getColorCompat(R.color.black))
        return view
    }

    // by this function u can disable the first item of spinner and setup its background color and text color as you need
    override fun isEnabled(position: Int): Boolean {
        return position != 0
        /* to disable first item*/
    }

    override fun getDropDownView(
        position: Int, convertView: View?, parent: ViewGroup?
    ): View {
        val view: View = super.getDropDownView(position, convertView, parent)
        val textViewTitle = view.findViewById<TextView>(R.id.tvTitle)
        // The dropdown styling assumes item_task_status contains both tvTitle and
        // spinnerContainer.
        val spinnerLayout = view.findViewById<LinearLayout>(R.id.spinnerContainer)
        if (position == 0) {
            spinnerLayout.setBackgroundColor(context.getColorCompat(R.color.appDarkBlack))
            textViewTitle.setTextColor(context.getColorCompat(R.color.white))/* to change the dropdown color of first item */
            textViewTitle.textAlignment = View.TEXT_ALIGNMENT_CENTER
        } else {
            textViewTitle.setTextColor(context.getColorCompat(R.color.black))/* to change the text color of ather items.*/
        }
        return view
    }
}
