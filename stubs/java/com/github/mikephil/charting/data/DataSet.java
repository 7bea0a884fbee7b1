// Stand-in for MPAndroidChart's DataSet: a labelled list of entries with one colour.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    private List<T> values;
    private final String label;
    /**
     * MPAndroidChart's default series colour is rgb(140, 234, 255), not this value.
     */
    private int color = 0xFF4A90C8;

    protected DataSet(List<T> values, String label) {
        this.values = values == null ? new ArrayList<>() : values;
        this.label = label;
    }

    public void setValues(List<T> values) {
        this.values = values == null ? new ArrayList<>() : values;
        notifyDataSetChanged();
    }

    public List<T> getValues() { return values; }

    /** Nothing is cached, so there is nothing to recompute; kept for callers that signal changes. */
    public void notifyDataSetChanged() {
    }

    public void setColor(int color) { this.color = color; }

    @Override public int getColor() { return color; }
    @Override public int getEntryCount() { return values.size(); }
    @Override public T getEntryForIndex(int index) { return values.get(index); }
    @Override public String getLabel() { return label; }
}
