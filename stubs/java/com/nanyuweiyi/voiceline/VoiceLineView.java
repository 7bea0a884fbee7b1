// Stand-in for VoiceLineView: a plain waveform whose height follows the last volumes set; only the members this app calls.
package com.nanyuweiyi.voiceline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class VoiceLineView extends View {
    private static final int SAMPLES = 60;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] levels = new int[SAMPLES];
    private int next;

    public VoiceLineView(Context context) {
        this(context, null);
    }

    public VoiceLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF3F51B5);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setVoiceLineColor(int color) {
        paint.setColor(color);
        postInvalidate();
    }

    /** Volume on a 0..100 scale (larger values are capped); callable from any thread. */
    public void setVolume(int volume) {
        synchronized (levels) {
            levels[next] = Math.max(0, Math.min(100, volume));
            next = (next + 1) % SAMPLES;
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        float w = getWidth(), h = getHeight(), mid = h / 2f;
        float step = w / SAMPLES;
        paint.setStrokeWidth(Math.max(1f, step * 0.6f));
        synchronized (levels) {
            for (int i = 0; i < SAMPLES; i++) {
                int level = levels[(next + i) % SAMPLES];
                float half = Math.max(paint.getStrokeWidth() / 2, level / 100f * (h / 2f - paint.getStrokeWidth()));
                float x = step * (i + 0.5f);
                c.drawLine(x, mid - half, x, mid + half, paint);
            }
        }
    }
}
