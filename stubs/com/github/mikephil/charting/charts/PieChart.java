/*
 * Stand-in for MPAndroidChart's pie chart (not served here): a plain view that draws one slice a
 * value, sized by its share of the total, in the data set's colours.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;

public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Legend legend = new Legend();
    private PieData data;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    /**
     * These four settings are ignored: the stub draws plain wedges with no text, unlike
     * MPAndroidChart, which draws a centre hole by default and can label percentages.
     */
    public void setDescription(Object description) {
    }

    public void setUsePercentValues(boolean usePercentValues) {
    }

    public void setDrawHoleEnabled(boolean drawHole) {
    }

    public void setDrawRoundedSlices(boolean roundedSlices) {
    }

    public Legend getLegend() {
        return legend;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) return;
        float total = 0, start = -90;
        for (int i = 0; i < data.getEntryCount(); i++) total += data.getValue(i);
        float size = Math.min(getWidth(), getHeight());
        for (int i = 0; i < data.getEntryCount() && total > 0; i++) {
            float sweep = 360 * data.getValue(i) / total;
            paint.setColor(data.getColor(i));
            canvas.drawArc(0, 0, size, size, start, sweep, true, paint);
            start += sweep;
        }
    }
}
