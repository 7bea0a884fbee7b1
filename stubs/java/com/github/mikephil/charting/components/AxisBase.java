// Stand-in for MPAndroidChart's AxisBase: range, label and grid settings an axis is drawn from.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    /** Current range; the chart recomputes it from the data unless a custom minimum was set. */
    public float mAxisMinimum = 0f;
    public float mAxisMaximum = 0f;

    private boolean customMinimum;
    private IAxisValueFormatter valueFormatter;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private int labelCount = 6;
    private boolean forceLabels;
    private float granularity;

    public void setValueFormatter(IAxisValueFormatter formatter) { valueFormatter = formatter; }

    /** The set formatter, or one writing whole numbers bare and others with one decimal. */
    public IAxisValueFormatter getValueFormatter() {
        if (valueFormatter != null) return valueFormatter;
        return (value, axis) -> value == Math.rint(value)
                ? String.valueOf((long) value) : String.format(java.util.Locale.ROOT, "%.1f", value);
    }

    public void setDrawGridLines(boolean draw) { drawGridLines = draw; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setDrawAxisLine(boolean draw) { drawAxisLine = draw; }
    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }

    public void setLabelCount(int count) { setLabelCount(count, false); }

    public void setLabelCount(int count, boolean force) {
        // Caps the count at 50, where MPAndroidChart caps it at 25; both raise counts below 2 to
        // 2.
        labelCount = Math.max(2, Math.min(count, 50));
        forceLabels = force;
    }

    public int getLabelCount() { return labelCount; }
    public boolean isForceLabelsEnabled() { return forceLabels; }
    public void setGranularity(float g) { granularity = g; }
    public float getGranularity() { return granularity; }

    public void setAxisMinimum(float min) {
        customMinimum = true;
        mAxisMinimum = min;
    }

    public boolean isAxisMinCustom() { return customMinimum; }
}
