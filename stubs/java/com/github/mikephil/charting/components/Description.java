// Stand-in for MPAndroidChart's Description: a line of text drawn in the chart's corner when enabled.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    /**
     * Starts empty here, while MPAndroidChart's Description starts as "Description Label".
     */
    private String text = "";

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    public String getText() {
        return text;
    }
}
