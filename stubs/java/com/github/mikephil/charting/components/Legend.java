// Stand-in for MPAndroidChart's Legend: holds the settings this app makes; the chart draws one plain row from them.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    public enum LegendForm { NONE, SQUARE, CIRCLE, LINE }

    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private LegendForm form = LegendForm.SQUARE;
    private boolean drawInside;
    private float formSize = 8f;
    private float textSize = 10f;
    private float xEntrySpace = 6f;

    public void setVerticalAlignment(LegendVerticalAlignment a) { verticalAlignment = a; }
    public LegendVerticalAlignment getVerticalAlignment() { return verticalAlignment; }
    public void setHorizontalAlignment(LegendHorizontalAlignment a) { horizontalAlignment = a; }
    public LegendHorizontalAlignment getHorizontalAlignment() { return horizontalAlignment; }
    /**
     * The chart here always draws one row, so orientation and drawing inside are kept but never
     * read by it, unlike the library, which can stack entries in a column or overlay the content.
     */
    public void setOrientation(LegendOrientation o) { orientation = o; }
    public LegendOrientation getOrientation() { return orientation; }
    public void setDrawInside(boolean inside) { drawInside = inside; }
    public boolean isDrawInsideEnabled() { return drawInside; }
    public void setForm(LegendForm f) { form = f; }
    public LegendForm getForm() { return form; }
    /** Size of the colour mark, in dp. */
    public void setFormSize(float size) { formSize = size; }
    public float getFormSize() { return formSize; }
    /** Text size, in dp. */
    public void setTextSize(float size) { textSize = size; }
    public float getTextSize() { return textSize; }
    /** Space between entries, in dp. */
    public void setXEntrySpace(float space) { xEntrySpace = space; }
    public float getXEntrySpace() { return xEntrySpace; }
}
