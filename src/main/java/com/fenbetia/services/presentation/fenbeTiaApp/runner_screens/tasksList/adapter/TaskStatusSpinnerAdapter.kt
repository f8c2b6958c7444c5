/*
 * Backs a spinner of task status labels taken from dataList. Each label is drawn from
 * R.layout.item_task_status and colored by its position: 1 is blue, 2 is green and all others are
 * black. The drop-down list reuses that view through BaseAdapter's default getDropDownView, which
 * calls getView, then restyles entry 0 as a dark header, and isEnabled keeps entry 0 from being
 * chosen there. Labels are styled by position only, so dataList order must match these positions.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView

import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.getColorCompat

class TaskStatusSpinnerAdapter(
    var context: Context, var dataList: MutableList<String>
) : BaseAdapter() {
    var layoutInflater: LayoutInflater

    init {
        layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun getCount(): Int {
        return dataList.size
    }

    override fun getItem(position: Int): Any {
        return dataList[position]
    }

    override fun getItemId(position: Int): Long {
        // Ids are just positions, so an id does not stay with its item if dataList is reordered.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        // convertView is ignored, so every call inflates a new row.
        val view = layoutInflater.inflate(R.layout.item_task_status, parent, false)

        view.findViewById<TextView>(R.id.tvTitle).apply {
            text = getItem(position).toString()

            when (position) {
                1 -> {
                    setTextColor(getColorCompat(context, R.color.appBlue))
                }
                2 -> {
                    setTextColor(getColorCompat(context, R.color.green))
                }
                else -> {
                    // Position 0 also lands here, so entry 0 is drawn in black in the closed
                    // spinner.
                    setTextColor(getColorCompat(context, R.color.black))

                }
            }
        }
        return view
    }

    override fun getDropDownView(
        position: Int, convertView: View?, parent: ViewGroup?,
    ): View {
        // BaseAdapter's default returns getView(position, convertView, parent). The view therefore
        // has tvTitle and spinnerContainer from item_task_status and carries the text color set
        // there, which the branches below replace.
        val view = super.getDropDownView(position, convertView, parent)
        val textView = view.findViewById(R.id.tvTitle) as TextView
        val mainView = view.findViewById(R.id.spinnerContainer) as LinearLayout

        when (position) {
            // The first entry is shown as a centered header
            0 -> {
                mainView.setBackgroundColor(getColorCompat(context, R.color.appDarkBlack))
                textView.apply {

                    setTextColor(getColorCompat(context, R.color.white))
                    textAlignment = View.TEXT_ALIGNMENT_CENTER
                }
            }
            1 -> {
                textView.apply {
                    setTextColor(getColorCompat(context, R.color.appBlue))
                }
            }
            2 -> {
                textView.apply {
                    setTextColor(getColorCompat(context, R.color.green))
                }
            }
            else -> {
                textView.apply {
                    setTextColor(getColorCompat(context, R.color.black))
                }
            }
        }

        return view
    }

    // The header entry cannot be selected
    override fun isEnabled(position: Int): Boolean {
        return position != 0
    }
}
