// Stand-in for MPAndroidChart's IBarDataSet: a series drawn as bars.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.model.GradientColor;

public interface IBarDataSet extends IDataSet<BarEntry> {
    /** The gradient for the bar at this index, or null for a plain fill. */
    GradientColor getGradientColor(int index);
}
