// Stand-in for MPAndroidChart's YAxis: a vertical axis with head room above the highest value.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;
    private float spaceTop = 10f;

    public void setPosition(YAxisLabelPosition pos) { position = pos; }
    public YAxisLabelPosition getLabelPosition() { return position; }
    /** Head room above the highest value, in percent of the value range. */
    public void setSpaceTop(float percent) { spaceTop = percent; }
    public float getSpaceTop() { return spaceTop; }
}
