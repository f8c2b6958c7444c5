// Stand-in for com.github.mikephil.charting.components.Legend (MPAndroidChart): a stand-in written for this
// project's build, holding only what the project's code uses. Not the MPAndroidChart library.
package com.github.mikephil.charting.components;

/** The chart's legend: one label per data set. */
public class Legend extends ComponentBase {
}
