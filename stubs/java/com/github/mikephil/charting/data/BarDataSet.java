// Stand-in for MPAndroidChart's BarDataSet: a series of bars, plain or with gradient fills.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private List<GradientColor> gradientColors;
    private boolean drawIcons = true;

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    /** Icons are never drawn here; the flag is only kept. */
    public void setDrawIcons(boolean draw) { drawIcons = draw; }
    public boolean isDrawIconsEnabled() { return drawIcons; }

    /** Bars take the gradients in turn, the list repeating when there are more bars. */
    public void setGradientColors(List<GradientColor> colors) { gradientColors = colors; }

    @Override
    public GradientColor getGradientColor(int index) {
        if (gradientColors == null || gradientColors.isEmpty()) return null;
        return gradientColors.get(index % gradientColors.size());
    }
}
