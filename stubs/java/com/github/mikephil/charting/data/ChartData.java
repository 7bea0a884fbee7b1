// Stand-in for MPAndroidChart's ChartData: the series of one chart plus how their values are printed.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    private final List<T> dataSets;
    private boolean drawValues = true;
    private boolean highlightEnabled = true;
    private Typeface valueTypeface;
    private float valueTextSize = 9f;

    protected ChartData(List<T> dataSets) {
        this.dataSets = dataSets == null ? new ArrayList<>() : dataSets;
    }

    public int getDataSetCount() { return dataSets.size(); }

    public T getDataSetByIndex(int index) {
        return index < 0 || index >= dataSets.size() ? null : dataSets.get(index);
    }

    public List<T> getDataSets() { return dataSets; }

    /** Ranges are computed when the chart draws, so nothing is cached to refresh here. */
    public void notifyDataChanged() {
    }

    public void setDrawValues(boolean draw) { drawValues = draw; }
    public boolean isDrawValuesEnabled() { return drawValues; }
    /** Touch highlighting is not implemented; the flag is only kept. */
    public void setHighlightEnabled(boolean enabled) { highlightEnabled = enabled; }
    public boolean isHighlightEnabled() { return highlightEnabled; }
    public void setValueTypeface(Typeface tf) { valueTypeface = tf; }
    public Typeface getValueTypeface() { return valueTypeface; }
    /** Value text size, in dp. */
    public void setValueTextSize(float size) { valueTextSize = size; }
    public float getValueTextSize() { return valueTextSize; }

    /** All entries of all series, in order. */
    public List<Entry> allEntries() {
        List<Entry> all = new ArrayList<>();
        for (T set : dataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) all.add(set.getEntryForIndex(i));
        }
        return all;
    }
}
