// Stand-in for com.github.mikephil.charting.formatter.ValueFormatter (MPAndroidChart): a stand-in written for this
// project's build, holding only what the project's code uses. Not the MPAndroidChart library.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/** Turns values into the text a chart shows; subclasses override what they need. */
public abstract class ValueFormatter {
    /** The text for a value; by default the value with one decimal. */
    public String getFormattedValue(float value) {
        // One decimal in US locale; MPAndroidChart's default gives String.valueOf(value).
        return String.format(java.util.Locale.US, "%.1f", value);
    }

    /** The text of an axis label; by default getFormattedValue(value). */
    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
