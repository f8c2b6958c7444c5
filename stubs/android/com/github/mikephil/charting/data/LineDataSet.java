// Stand-in for com.github.mikephil.charting.data.LineDataSet (MPAndroidChart): a stand-in written for this
// project's build, holding only what the project's code uses. Not the MPAndroidChart library.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;

import java.util.ArrayList;
import java.util.List;

/** A labelled list of entries drawn as one line, with its look. It keeps the list it is given. */
public class LineDataSet {
    private final List<Entry> entries;
    private final String label;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private int color = Color.rgb(140, 234, 255);
    private boolean drawCircles = true;
    private int circleColor = Color.rgb(140, 234, 255);
    private float lineWidth = 2.5f;
    private boolean drawFilled;
    private int fillColor = Color.rgb(140, 234, 255);
    private int valueTextColor = Color.BLACK;
    private float circleRadius = 4f;
    private int circleHoleColor = Color.WHITE;
    private float valueTextSize = 17f;

    public LineDataSet(List<Entry> yVals, String label) {
        this.entries = yVals != null ? yVals : new ArrayList<>();
        this.label = label;
    }

    public List<Entry> getValues() {
        return entries;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public Entry getEntryForIndex(int index) {
        return entries.get(index);
    }

    public String getLabel() {
        return label;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        this.axisDependency = dependency;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public void setDrawCircles(boolean enabled) {
        this.drawCircles = enabled;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    /** Line width in dp, kept within [0.2, 10]. */
    public void setLineWidth(float width) {
        // Kept and returned in dp; MPAndroidChart converts the width to pixels when it is set.
        this.lineWidth = Math.max(0.2f, Math.min(10f, width));
    }

    public void setDrawFilled(boolean filled) {
        this.drawFilled = filled;
    }

    public void setFillColor(int color) {
        this.fillColor = color;
    }

    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    /** Circle radius in dp; at least 1. */
    public void setCircleRadius(float radius) {
        // A value under 1 becomes 1 and is kept in dp; MPAndroidChart ignores values under 1 and
        // stores pixels.
        this.circleRadius = Math.max(1f, radius);
    }

    public void setCircleHoleColor(int color) {
        this.circleHoleColor = color;
    }

    /** Value text size in dp, kept within [6, 24]. */
    public void setValueTextSize(float size) {
        this.valueTextSize = Math.max(6f, Math.min(24f, size));
    }
}
