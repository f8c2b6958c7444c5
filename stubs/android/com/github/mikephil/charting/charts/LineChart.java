// Stand-in for com.github.mikephil.charting.charts.LineChart (MPAndroidChart): a stand-in written for this
// project's build, holding only what the project's code uses. Not the MPAndroidChart library.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * A plain line chart view: it keeps the data and settings it is given (getData, getXAxis, ...),
 * draws each data set as a polyline with its circles, and highlightValue selects a point as a tap
 * would (listener and marker are told).
 */
public class LineChart extends Chart {
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridBackgroundPaint = new Paint();
    private LineData data;
    private boolean drawGridBackground;
    private boolean drawBorders;
    private boolean pinchZoom;
    private Highlight highlighted;

    public LineChart(Context context) {
        super(context);
        init();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        gridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        gridBackgroundPaint.setStyle(Paint.Style.FILL);
    }

    public LineData getData() {
        return data;
    }

    /** Sets the data shown; the selection is cleared. */
    public void setData(LineData data) {
        this.data = data;
        this.highlighted = null;
        invalidate();
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setGridBackgroundColor(int color) {
        gridBackgroundPaint.setColor(color);
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        this.drawBorders = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        // Only stored: this stub handles no touches, so neither pinch zoom nor tap selection ever
        // happens, unlike MPAndroidChart.
        this.pinchZoom = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return pinchZoom;
    }

    /** The selected point, or null. */
    public Highlight getHighlighted() {
        return highlighted;
    }

    /**
     * Selects the entry at x in the data set at dataSetIndex, as a tap on it would: the marker is
     * refreshed and the listener told; with no such entry the selection is cleared and the listener
     * told nothing is selected.
     */
    public void highlightValue(float x, int dataSetIndex) {
        OnChartValueSelectedListener listener = getOnChartValueSelectedListener();
        LineDataSet set = data != null ? data.getDataSetByIndex(dataSetIndex) : null;
        Entry found = null;
        if (set != null) {
            for (Entry e : set.getValues()) {
                // Only an entry whose x equals x exactly matches; MPAndroidChart's lookup takes
                // the entry with the closest x.
                if (e.getX() == x) {
                    found = e;
                    break;
                }
            }
        }
        if (found == null) {
            highlighted = null;
            if (listener != null) listener.onNothingSelected();
        } else {
            highlighted = new Highlight(found.getX(), found.getY(), dataSetIndex);
            // The marker is refreshed here, at selection; MPAndroidChart calls refreshContent when
            // it draws the marker, and this stub never draws one.
            if (getMarker() != null) getMarker().refreshContent(found, highlighted);
            if (listener != null) listener.onValueSelected(found, highlighted);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws only the grid background, border, lines and circles inside a fixed 16 dp margin:
        // unlike MPAndroidChart there are no axes, labels, grid lines, legend, description, value
        // texts, fills, circle holes or marker, and every set is scaled against the left axis, the
        // right one being ignored.
        float density = getResources().getDisplayMetrics().density;
        float pad = 16 * density;
        float left = pad, top = pad, right = getWidth() - pad, bottom = getHeight() - pad;
        if (right <= left || bottom <= top) return;
        if (drawGridBackground) canvas.drawRect(left, top, right, bottom, gridBackgroundPaint);
        if (drawBorders) {
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(density);
            linePaint.setColor(Color.BLACK);
            canvas.drawRect(left, top, right, bottom, linePaint);
        }
        if (data == null || data.getEntryCount() == 0) return;

        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getValues()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (axisLeft.isAxisMinCustom()) minY = axisLeft.getAxisMinimum();
        float rangeY = Math.max(maxY - minY, 1f);
        maxY += rangeY * axisLeft.getSpaceTop() / 100f;
        float spanX = Math.max(maxX - minX, 1f);
        float spanY = Math.max(maxY - minY, 1f);

        for (LineDataSet set : data.getDataSets()) {
            Path path = new Path();
            boolean first = true;
            for (Entry e : set.getValues()) {
                float px = left + (e.getX() - minX) / spanX * (right - left);
                float py = bottom - (e.getY() - minY) / spanY * (bottom - top);
                if (first) path.moveTo(px, py);
                else path.lineTo(px, py);
                first = false;
            }
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(set.getLineWidth() * density);
            linePaint.setColor(set.getColor());
            canvas.drawPath(path, linePaint);
            if (set.isDrawCirclesEnabled()) {
                linePaint.setStyle(Paint.Style.FILL);
                linePaint.setColor(set.getCircleColor());
                for (Entry e : set.getValues()) {
                    float px = left + (e.getX() - minX) / spanX * (right - left);
                    float py = bottom - (e.getY() - minY) / spanY * (bottom - top);
                    canvas.drawCircle(px, py, set.getCircleRadius() * density, linePaint);
                }
            }
        }
    }
}
