// Stand-in for MPAndroidChart's LineDataSet: a series drawn as a line, optionally filled and dotted.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    private boolean drawFilled;
    private boolean drawCircles = true;
    private Integer fillColor;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setDrawFilled(boolean filled) { drawFilled = filled; }
    public void setDrawCircles(boolean circles) { drawCircles = circles; }
    public void setFillColor(int color) { fillColor = color; }

    @Override public boolean isDrawFilledEnabled() { return drawFilled; }
    @Override public boolean isDrawCirclesEnabled() { return drawCircles; }
    /**
     * Unset fill follows the line colour; the library defaults to a fixed light blue.
     */
    @Override public int getFillColor() { return fillColor != null ? fillColor : getColor(); }
}
