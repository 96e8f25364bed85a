package com.github.mikephil.charting.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;

/**
 * Stand-in for MPAndroidChart 1.x (com.github.mikephil.charting), which no registry serves:
 * a view, from a layout, that the chart draws at the touched entry after refreshContent has
 * filled it for that entry. It is measured and laid out at once, so its size is known from the
 * start; the offsets move it from the entry's point.
 */
public abstract class MarkerView extends RelativeLayout {

    private float mXOffset;
    private float mYOffset;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
        measureAndLayout();
    }

    /** Fills the marker's views for the entry e of the data set at dataSetIndex. */
    public abstract void refreshContent(Entry e, int dataSetIndex);

    public void setOffsets(float xOffset, float yOffset) {
        mXOffset = xOffset;
        mYOffset = yOffset;
    }

    /** Draws the marker with its top left corner at (posx, posy) moved by the offsets. */
    public void draw(Canvas canvas, float posx, float posy) {
        measureAndLayout();
        canvas.save();
        canvas.translate(posx + mXOffset, posy + mYOffset);
        draw(canvas);
        canvas.restore();
    }

    private void measureAndLayout() {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(unspecified, unspecified);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
