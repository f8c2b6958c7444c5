// Stand-in for com.github.mikephil.charting.charts.Chart (MPAndroidChart): a stand-in written for this
// project's build, holding only what the project's code uses. Not the MPAndroidChart library.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/** A plain chart view: it keeps its parts, marker and listener; subclasses keep and draw the data. */
public abstract class Chart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private MarkerView marker;
    private OnChartValueSelectedListener selectionListener;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    protected OnChartValueSelectedListener getOnChartValueSelectedListener() {
        return selectionListener;
    }

    /** The data is shown at once (no animation); the view is redrawn. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        // Only redraws: the durations are ignored and nothing animates, unlike MPAndroidChart,
        // which animates the data in along x and y over the given milliseconds.
        invalidate();
    }
}
