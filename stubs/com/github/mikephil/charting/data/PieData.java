/*
 * Stand-in for MPAndroidChart's pie data (not served here): one data set. The stand-in chart draws
 * no value texts, so their size, colour and format are not kept.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.PercentFormatter;

public class PieData {
    final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public void setValueTextSize(float size) {
    }

    public void setValueTextColor(int color) {
    }

    public void setValueFormatter(PercentFormatter formatter) {
    }

    /** Each entry's value in turn, and the colour it is drawn in. */
    public float getValue(int index) {
        return dataSet.entries.get(index).value;
    }

    public int getColor(int index) {
        return dataSet.colors[index % dataSet.colors.length];
    }

    public int getEntryCount() {
        return dataSet.entries.size();
    }
}
