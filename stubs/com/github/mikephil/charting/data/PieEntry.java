/*
 * Stand-in for MPAndroidChart's pie entry (not served here): a value. The data attached to it is not
 * kept, as the stand-in chart draws no labels.
 */
package com.github.mikephil.charting.data;

public class PieEntry {
    final float value;

    public PieEntry(float value, Object data) {
        this.value = value;
    }
}
