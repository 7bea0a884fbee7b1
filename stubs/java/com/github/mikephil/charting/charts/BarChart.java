// Stand-in for MPAndroidChart's BarChart: draws plain (or gradient-filled) bars from its data.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean draw) { drawBarShadow = draw; invalidate(); }
    public void setDrawValueAboveBar(boolean above) { drawValueAboveBar = above; invalidate(); }

    @Override
    protected float xPadding() {
        return mData == null ? 0.5f : Math.max(0.5f, mData.getBarWidth() / 2f);
    }

    @Override
    protected void drawSeries(Canvas c) {
        float half = mData.getBarWidth() / 2f;
        float base = py(Math.max(getAxisLeft().mAxisMinimum, Math.min(0f, getAxisLeft().mAxisMaximum)));
        Paint bar = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint shadow = new Paint();
        shadow.setColor(0xFFE6E6E6);
        for (IBarDataSet set : mData.getDataSets()) {
            // Value text is dark grey above a bar and white inside it, whereas MPAndroidChart uses
            // each data set's value text colour.
            Paint values = drawValues() ? valuePaint(drawValueAboveBar ? Color.DKGRAY : Color.WHITE) : null;
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float l = px(e.getX() - half), r = px(e.getX() + half), top = py(e.getY());
                float t = Math.min(top, base), b = Math.max(top, base);
                if (drawBarShadow) c.drawRect(l, content.top, r, content.bottom, shadow);
                GradientColor g = set.getGradientColor(i);
                if (g != null) {
                    bar.setShader(new LinearGradient(0, t, 0, b, g.getStartColor(), g.getEndColor(), Shader.TileMode.CLAMP));
                } else {
                    bar.setShader(null);
                    // Every bar of a set takes the set's first colour, while MPAndroidChart picks
                    // a colour per entry from the set's colours.
                    bar.setColor(set.getColor());
                }
                c.drawRect(l, t, r, b, bar);
                if (values != null) {
                    float y = drawValueAboveBar ? t - 4 * density : t + values.getTextSize() + 2 * density;
                    c.drawText(valueText(e.getY()), (l + r) / 2, y, values);
                }
            }
        }
    }
}
