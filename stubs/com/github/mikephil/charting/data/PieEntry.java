/*
 * Stand-in for MPAndroidChart's pie entry (not served here): a value and the data attached to it.
 */
package com.github.mikephil.charting.data;

public class PieEntry {
    final float value;
    final Object data;

    public PieEntry(float value, Object data) {
        this.value = value;
        this.data = data;
    }
}
