// Stand-in for MPAndroidChart's BarLineChartBase: a plain View drawing axes, grid, labels, legend and description; subclasses draw the series.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

/** No touch gestures: the drag, scale and pinch settings are kept but have no effect. */
public abstract class BarLineChartBase<T extends ChartData<?>> extends View {
    protected T mData;
    private Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean dragEnabled = true, scaleXEnabled = true, scaleYEnabled = true, pinchZoom;
    private boolean drawGridBackground;
    private int maxVisibleValueCount = 100;
    private float phaseX = 1f;

    protected final float density;
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF content = new RectF();

    protected BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(10 * density);
        linePaint.setStrokeWidth(Math.max(1f, density / 2));
    }

    public T getData() { return mData; }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    /**
     * Only schedules a redraw, since ranges are worked out in onDraw; the library's version
     * instead recomputes ranges, axes, legend and offsets and leaves the redraw to a later
     * invalidate call.
     */
    public void notifyDataSetChanged() { invalidate(); }

    public Description getDescription() { return description; }
    public void setDescription(Description d) { description = d == null ? new Description() : d; invalidate(); }
    public Legend getLegend() { return legend; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }

    public void setDragEnabled(boolean e) { dragEnabled = e; }
    public boolean isDragEnabled() { return dragEnabled; }
    public void setScaleEnabled(boolean e) { scaleXEnabled = e; scaleYEnabled = e; }
    public void setScaleXEnabled(boolean e) { scaleXEnabled = e; }
    public void setScaleYEnabled(boolean e) { scaleYEnabled = e; }
    public boolean isScaleXEnabled() { return scaleXEnabled; }
    public boolean isScaleYEnabled() { return scaleYEnabled; }
    public void setPinchZoom(boolean e) { pinchZoom = e; }
    public boolean isPinchZoomEnabled() { return pinchZoom; }
    public void setDrawGridBackground(boolean e) { drawGridBackground = e; invalidate(); }
    /** Values are printed only while the chart holds at most this many entries. */
    public void setMaxVisibleValueCount(int count) { maxVisibleValueCount = count; invalidate(); }

    /** Reveals the chart from left to right over the given time. */
    public void animateX(int durationMillis) {
        ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);
        anim.setDuration(Math.max(0, durationMillis));
        anim.addUpdateListener(a -> {
            phaseX = (Float) a.getAnimatedValue();
            invalidate();
        });
        phaseX = 0f;
        anim.start();
    }

    /** Half the room the series needs left and right of the outermost x values. */
    protected float xPadding() { return 0f; }

    protected abstract void drawSeries(Canvas c);

    protected float px(float x) {
        float span = xAxis.mAxisMaximum - xAxis.mAxisMinimum;
        return content.left + (x - xAxis.mAxisMinimum) / span * content.width();
    }

    protected float py(float y) {
        float span = axisLeft.mAxisMaximum - axisLeft.mAxisMinimum;
        return content.bottom - (y - axisLeft.mAxisMinimum) / span * content.height();
    }

    protected boolean drawValues() {
        return mData.isDrawValuesEnabled() && mData.allEntries().size() <= maxVisibleValueCount;
    }

    protected Paint valuePaint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setTextSize(mData.getValueTextSize() * density);
        p.setTextAlign(Paint.Align.CENTER);
        Typeface tf = mData.getValueTypeface();
        if (tf != null) p.setTypeface(tf);
        return p;
    }

    protected static String valueText(float v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        List<Entry> all = mData == null ? null : mData.allEntries();
        if (all == null || all.isEmpty()) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            c.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        computeRanges(all);
        float gap = 6 * density;
        float textH = textPaint.getFontSpacing();
        float legendH = legendHeight();
        boolean xBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float left = axisLeft.isEnabled() ? labelWidth(axisLeft) + gap : gap;
        float right = axisRight.isEnabled() ? labelWidth(axisRight) + gap : gap;
        boolean topLegend = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        float top = gap + (xBottom ? 0 : textH) + (topLegend ? legendH : 0) + textH / 2;
        float bottom = gap + (xBottom ? textH : 0) + (topLegend ? 0 : legendH);
        content.set(left, top, getWidth() - right, getHeight() - bottom);
        if (content.width() <= 0 || content.height() <= 0) return;

        if (drawGridBackground) {
            Paint bg = new Paint();
            bg.setColor(0xFFF0F0F0);
            c.drawRect(content, bg);
        }
        drawYAxis(c, axisLeft, true);
        drawYAxis(c, axisRight, false);
        drawXAxis(c, all, xBottom);

        c.save();
        c.clipRect(0, 0, content.left + content.width() * phaseX, getHeight());
        drawSeries(c);
        c.restore();

        drawLegend(c, topLegend ? gap : getHeight() - legendH);
        if (description.isEnabled() && !description.getText().isEmpty()) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            c.drawText(description.getText(), content.right, content.bottom - gap, textPaint);
        }
    }

    private void computeRanges(List<Entry> all) {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (Entry e : all) {
            xMin = Math.min(xMin, e.getX());
            xMax = Math.max(xMax, e.getX());
            yMin = Math.min(yMin, e.getY());
            yMax = Math.max(yMax, e.getY());
        }
        float pad = xPadding();
        if (!xAxis.isAxisMinCustom()) xAxis.mAxisMinimum = xMin - pad;
        xAxis.mAxisMaximum = Math.max(xMax + pad, xAxis.mAxisMinimum + 1f);
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            float min = axis.isAxisMinCustom() ? axis.mAxisMinimum : yMin;
            float max = Math.max(yMax, min);
            // Unlike the library, no bottom space is taken off the minimum (the library defaults
            // to 10 percent of the range), and a flat range gets head room from the value's size
            // rather than being widened by one each way.
            float span = max - min == 0 ? Math.max(1f, Math.abs(max)) : max - min;
            axis.mAxisMinimum = min;
            axis.mAxisMaximum = max + span * axis.getSpaceTop() / 100f;
        }
        // The series are drawn against the left axis; the right one keeps the same range.
        axisRight.mAxisMinimum = axisLeft.mAxisMinimum;
        axisRight.mAxisMaximum = axisLeft.mAxisMaximum;
    }

    private float axisValue(YAxis axis, int i) {
        return axis.mAxisMinimum + (axis.mAxisMaximum - axis.mAxisMinimum) * i / (axis.getLabelCount() - 1);
    }

    private float labelWidth(YAxis axis) {
        if (axis.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART) return 0f;
        float w = 0;
        for (int i = 0; i < axis.getLabelCount(); i++) {
            w = Math.max(w, textPaint.measureText(axis.getValueFormatter().getFormattedValue(axisValue(axis, i), axis)));
        }
        return w;
    }

    private void drawYAxis(Canvas c, YAxis axis, boolean isLeft) {
        if (!axis.isEnabled()) return;
        boolean inside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART;
        float gap = 3 * density;
        linePaint.setColor(Color.LTGRAY);
        // Ticks always fall at getLabelCount() evenly spaced values from minimum to maximum, as if
        // the count were forced, and granularity is ignored; the library picks rounded intervals
        // unless the count is forced.
        for (int i = 0; i < axis.getLabelCount(); i++) {
            float v = axisValue(axis, i);
            float y = py(v);
            if (axis.isDrawGridLinesEnabled()) c.drawLine(content.left, y, content.right, y, linePaint);
            String label = axis.getValueFormatter().getFormattedValue(v, axis);
            boolean alignRight = isLeft != inside;
            textPaint.setTextAlign(alignRight ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float x = isLeft ? (inside ? content.left + gap : content.left - gap) : (inside ? content.right - gap : content.right + gap);
            c.drawText(label, x, y + textPaint.getTextSize() / 3, textPaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            linePaint.setColor(Color.GRAY);
            float x = isLeft ? content.left : content.right;
            c.drawLine(x, content.top, x, content.bottom, linePaint);
        }
    }

    /** One label per x value of the first series; empty labels are skipped, and so are labels that would overlap. */
    private void drawXAxis(Canvas c, List<Entry> all, boolean bottom) {
        if (!xAxis.isEnabled()) return;
        float y = bottom ? content.bottom + textPaint.getFontSpacing() : content.top - textPaint.descent() - 2 * density;
        float lastRight = -Float.MAX_VALUE;
        IDataSet<?> first = mData.getDataSetByIndex(0);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Label count, granularity and forcing have no effect on this axis here, while the library
        // spaces x labels by those settings.
        for (int i = 0; first != null && i < first.getEntryCount(); i++) {
            float xv = first.getEntryForIndex(i).getX();
            String label = xAxis.getValueFormatter().getFormattedValue(xv, xAxis);
            if (label == null || label.isEmpty()) continue;
            float w = textPaint.measureText(label);
            float x = px(xv);
            if (x - w / 2 < lastRight + 2 * density) continue;
            lastRight = x + w / 2;
            if (xAxis.isDrawGridLinesEnabled()) {
                linePaint.setColor(Color.LTGRAY);
                c.drawLine(x, content.top, x, content.bottom, linePaint);
            }
            c.drawText(label, x, y, textPaint);
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            linePaint.setColor(Color.GRAY);
            float ly = bottom ? content.bottom : content.top;
            c.drawLine(content.left, ly, content.right, ly, linePaint);
        }
    }

    private boolean hasLegendLabels() {
        for (Object o : mData.getDataSets()) {
            String l = ((IDataSet<?>) o).getLabel();
            if (l != null && !l.isEmpty()) return true;
        }
        return false;
    }

    private float legendHeight() {
        if (!legend.isEnabled() || !hasLegendLabels()) return 0f;
        return Math.max(legend.getFormSize(), legend.getTextSize()) * density + 6 * density;
    }

    private void drawLegend(Canvas c, float top) {
        if (legendHeight() == 0f) return;
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextSize(legend.getTextSize() * density);
        float form = legend.getFormSize() * density, space = legend.getXEntrySpace() * density, gap = 4 * density;
        float rowWidth = 0;
        for (Object o : mData.getDataSets()) {
            String l = ((IDataSet<?>) o).getLabel();
            if (l != null && !l.isEmpty()) rowWidth += form + gap + p.measureText(l) + space;
        }
        float x = legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT ? content.left
                : legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT ? content.right - rowWidth
                : (getWidth() - rowWidth) / 2;
        float mid = top + legendHeight() / 2;
        for (Object o : mData.getDataSets()) {
            IDataSet<?> set = (IDataSet<?>) o;
            String l = set.getLabel();
            if (l == null || l.isEmpty()) continue;
            p.setColor(set.getColor());
            switch (legend.getForm()) {
                case CIRCLE: c.drawCircle(x + form / 2, mid, form / 2, p); break;
                case LINE: c.drawRect(x, mid - density, x + form, mid + density, p); break;
                case SQUARE: c.drawRect(x, mid - form / 2, x + form, mid + form / 2, p); break;
                default: break;
            }
            x += form + gap;
            p.setColor(Color.DKGRAY);
            c.drawText(l, x, mid + p.getTextSize() / 3, p);
            x += p.measureText(l) + space;
        }
    }
}
