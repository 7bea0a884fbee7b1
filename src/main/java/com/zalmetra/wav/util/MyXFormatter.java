package com.zalmetra.wav.util;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Labels an x axis whose values are indexes into the given labels; an index outside them gets "".
 */
public class MyXFormatter implements IAxisValueFormatter {
    private final String[] mValues;

    public MyXFormatter(String[] values) {
        mValues = values;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The cast truncates toward zero, so 2.9 gives index 2 and -0.5 gives index 0.
        int i = (int) value;
        return i >= 0 && i < mValues.length ? mValues[i] : "";
    }
}
