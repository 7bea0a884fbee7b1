// Stand-in for MPAndroidChart's LineChart: draws each series as a plain polyline, optionally filled and dotted.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawSeries(Canvas c) {
        Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setStrokeWidth(1.5f * density);
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (ILineDataSet set : mData.getDataSets()) {
            int n = set.getEntryCount();
            if (n == 0) continue;
            Path path = new Path();
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) path.moveTo(px(e.getX()), py(e.getY()));
                else path.lineTo(px(e.getX()), py(e.getY()));
            }
            if (set.isDrawFilledEnabled()) {
                Path area = new Path(path);
                area.lineTo(px(set.getEntryForIndex(n - 1).getX()), content.bottom);
                area.lineTo(px(set.getEntryForIndex(0).getX()), content.bottom);
                area.close();
                fill.setColor(set.getFillColor());
                fill.setAlpha(85);
                c.drawPath(area, fill);
            }
            stroke.setColor(set.getColor());
            c.drawPath(path, stroke);
            fill.setColor(set.getColor());
            Paint values = drawValues() ? valuePaint(set.getColor()) : null;
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                // Dots are filled discs in the series colour with a 3 dp radius; the library's
                // default dots use their own light blue circle colour and have a hole.
                if (set.isDrawCirclesEnabled()) c.drawCircle(px(e.getX()), py(e.getY()), 3 * density, fill);
                if (values != null) c.drawText(valueText(e.getY()), px(e.getX()), py(e.getY()) - 5 * density, values);
            }
        }
    }
}
