package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Stand-in for MPAndroidChart 1.x (com.github.mikephil.charting), which no registry serves: per
 * data set a line through its points in entry order, with a circle on each point.
 */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float getEntryX(int dataSetIndex, Entry e) {
        return getXPosition(e.getXIndex());
    }

    /**
     * This stub never fills the area under a line, unlike MPAndroidChart, whose line charts can
     * fill below a line when filling is enabled.
     */
    @Override
    protected void drawData(Canvas canvas) {
        for (LineDataSet set : mData.getDataSets()) {
            Path line = new Path();
            for (int j = 0; j < set.getYVals().size(); j++) {
                Entry e = set.getYVals().get(j);
                if (j == 0) {
                    line.moveTo(getXPosition(e.getXIndex()), getYPosition(e.getVal()));
                } else {
                    line.lineTo(getXPosition(e.getXIndex()), getYPosition(e.getVal()));
                }
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(set.getLineWidth() * mDensity);
            mPaint.setPathEffect(set.getDashPathEffect());
            canvas.drawPath(line, mPaint);

            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setPathEffect(null);
            mPaint.setColor(set.getCircleColor());
            for (Entry e : set.getYVals()) {
                canvas.drawCircle(getXPosition(e.getXIndex()), getYPosition(e.getVal()),
                        set.getCircleSize() * mDensity, mPaint);
            }
        }
    }
}
