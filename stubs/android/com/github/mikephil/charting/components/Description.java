// Stand-in for com.github.mikephil.charting.components.Description (MPAndroidChart): a stand-in written for this
// project's build, holding only what the project's code uses. Not the MPAndroidChart library.
package com.github.mikephil.charting.components;

/** The chart's description text, drawn in a corner. */
public class Description extends ComponentBase {
}
