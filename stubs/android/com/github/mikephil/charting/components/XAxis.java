// Stand-in for com.github.mikephil.charting.components.XAxis (MPAndroidChart): a stand-in written for this
// project's build, holding only what the project's code uses. Not the MPAndroidChart library.
package com.github.mikephil.charting.components;

/** The horizontal axis. */
public class XAxis extends AxisBase {
    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    /** Width of the widest label once rotated, in pixels; the chart's layout sets it. */
    public int mLabelRotatedWidth = 1;

    private XAxisPosition position = XAxisPosition.TOP;
    private float labelRotationAngle;

    public XAxisPosition getPosition() {
        return position;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public float getLabelRotationAngle() {
        return labelRotationAngle;
    }

    /** Label rotation in degrees. */
    public void setLabelRotationAngle(float angle) {
        this.labelRotationAngle = angle;
    }
}
