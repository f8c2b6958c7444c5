// Stand-in for com.github.mikephil.charting.components.AxisBase (MPAndroidChart): a stand-in written for this
// project's build, holding only what the project's code uses. Not the MPAndroidChart library.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** What the x and y axes share: lines, label count, granularity, minimum and label formatter. */
public abstract class AxisBase extends ComponentBase {
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private int labelCount = 6;
    private boolean forceLabels;
    private float granularity = 1f;
    private boolean granularityEnabled;
    private float axisMinimum;
    private boolean customAxisMin;
    private ValueFormatter valueFormatter;

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        this.drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    /** How many labels to draw, kept within [2, 25]; force makes exactly that many. */
    public void setLabelCount(int count, boolean force) {
        this.labelCount = Math.max(2, Math.min(25, count));
        this.forceLabels = force;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }

    public float getGranularity() {
        return granularity;
    }

    /** The least step between labels; setting it turns granularity on. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
        this.granularityEnabled = true;
    }

    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    /** A fixed lowest value of the axis instead of the data's minimum. */
    public void setAxisMinimum(float min) {
        this.axisMinimum = min;
        this.customAxisMin = true;
    }

    public boolean isAxisMinCustom() {
        return customAxisMin;
    }

    public ValueFormatter getValueFormatter() {
        // Null until a formatter is set, unlike MPAndroidChart, which creates a default formatter
        // here.
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    /** The label text for a value: the formatter's axis label, or the value itself. */
    public String getFormattedLabel(float value) {
        // Takes the value itself and, with no formatter, gives String.valueOf of it;
        // MPAndroidChart's version takes the index of one of its computed label entries.
        return valueFormatter != null ? valueFormatter.getAxisLabel(value, this) : String.valueOf(value);
    }
}
