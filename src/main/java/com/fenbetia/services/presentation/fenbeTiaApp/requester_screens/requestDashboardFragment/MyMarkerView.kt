/*
 * Marker for an MPAndroidChart chart that shows the highlighted entry's y value as a whole number
 * in its layout's text view. It places itself centred above the highlighted point.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.requestDashboardFragment

import android.content.Context
import androidx.annotation.LayoutRes
import com.fenbetia.services.R
import com.fenbetia.services.databinding.CutomeMarkerViewBinding
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

/**
 * Shows the selected entry's count above its point on the dashboard chart.
 */
class MyMarkerView(
    context: Context,
    @LayoutRes layoutResource: Int = R.layout.cutome_marker_view
) : MarkerView(context, layoutResource) {

    /**
     * getChildAt(0) is the root view MarkerView inflated from layoutResource into itself.
     */
    private val viewBinding: CutomeMarkerViewBinding = CutomeMarkerViewBinding.bind(getChildAt(0))

    override fun refreshContent(e: Entry, highlight: Highlight) {
        // toInt drops the fraction, so 3.7 shows as "3". The text is set before super, so the base
        // class measures with the new content.
        viewBinding.tvContent.text = e.y.toInt().toString()
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // For a 100 by 40 marker, the offset is (-50, -40): half its width left and its full
        // height up from the point.
        return MPPointF(-(width / 2).toFloat(), -height.toFloat())
    }
}
