package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

/**
 * Stand-in for MPAndroidChart 1.x (com.github.mikephil.charting), which no registry serves: a
 * bar per entry, the bars of one x label side by side in data set order, each in its data set's
 * colour.
 */
public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The stand-in draws no shadows behind the bars: ignored. */
    public void setDrawBarShadow(boolean enabled) {
    }

    /** A label's slot holds one bar per data set and the group space (percent of a bar). */
    private float getBarWidth() {
        return getSlotWidth() / (mData.getDataSets().size() + mData.getGroupSpace() / 100f);
    }

    @Override
    protected float getEntryX(int dataSetIndex, Entry e) {
        int bars = mData.getDataSets().size();
        return getXPosition(e.getXIndex()) + (dataSetIndex - bars / 2f + 0.5f) * getBarWidth();
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = getBarWidth() / 2f;
        // bars stand on 0, or on the range's end nearest to it
        float base = getYPosition(Math.min(Math.max(0f, mYMin), mYMax));
        for (int i = 0; i < mData.getDataSets().size(); i++) {
            BarDataSet set = mData.getDataSetByIndex(i);
            mPaint.setColor(set.getColor());
            for (BarEntry e : set.getYVals()) {
                float x = getEntryX(i, e);
                float y = getYPosition(e.getVal());
                canvas.drawRect(x - half, Math.min(y, base), x + half, Math.max(y, base), mPaint);
            }
        }
    }
}
