/*
 * Stand-in for MPAndroidChart's legend (not served here): the stand-in chart draws none.
 */
package com.github.mikephil.charting.components;

public class Legend {
    public void setEnabled(boolean enabled) {
    }
}
