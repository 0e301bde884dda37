/*
 * Stand-in for MPAndroidChart's pie data set (not served here): the entries and their colours.
 */
package com.github.mikephil.charting.data;

import android.content.Context;

import java.util.List;

public class PieDataSet {
    final List<PieEntry> entries;
    int[] colors;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
    }

    /** Resolves colour resource ids into colours, used slice by slice in turn. */
    public void setColors(int[] colorIds, Context context) {
        colors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) colors[i] = context.getColor(colorIds[i]);
    }

    public void setSliceSpace(float space) {
    }
}
