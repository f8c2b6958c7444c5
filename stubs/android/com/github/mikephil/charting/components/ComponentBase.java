// Stand-in for com.github.mikephil.charting.components.ComponentBase (MPAndroidChart): a stand-in written for this
// project's build, holding only what the project's code uses. Not the MPAndroidChart library.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** What every chart part has: on/off, text size (dp) and text colour. */
public abstract class ComponentBase {
    private boolean enabled = true;
    private float textSize = 10f;
    private int textColor = Color.BLACK;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public float getTextSize() {
        // Returns dp, whereas MPAndroidChart stores and returns the size in pixels.
        return textSize;
    }

    /** Text size in dp, kept within [6, 24]. */
    public void setTextSize(float size) {
        this.textSize = Math.max(6f, Math.min(24f, size));
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }
}
