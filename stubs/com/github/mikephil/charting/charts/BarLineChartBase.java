package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Legend;
import com.github.mikephil.charting.utils.MarkerView;
import com.github.mikephil.charting.utils.ValueFormatter;
import com.github.mikephil.charting.utils.XLabels;
import com.github.mikephil.charting.utils.YLabels;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Stand-in for MPAndroidChart 1.x (com.github.mikephil.charting), which no registry serves: the
 * base of BarChart and LineChart. It keeps the data and settings it is given and draws them
 * plainly: value labels on the left, the x labels under the data, the legend, the description,
 * and the entry a tap selected with the marker. It does not animate, drag or zoom.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends View {

    /** The sides of the chart a border line can be drawn on. */
    public enum BorderPosition {
        /**
         * Only BOTTOM exists in this stub; the library's enum also has LEFT, RIGHT and TOP.
         */
        BOTTOM
    }

    protected T mData;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float mDensity;

    /** The area the data is drawn in, and the value range it spans (set by prepare). */
    protected float mLeft, mTop, mRight, mBottom;
    protected float mYMin, mYMax;

    private String mDescription = "Description";
    private String mNoDataTextDescription;
    private boolean mTouchEnabled = true;
    private boolean mHighlightEnabled = true;
    private boolean mHighlightIndicatorEnabled = true;
    private boolean mStartAtZero = true;
    private boolean mDrawBorder = false;
    private BorderPosition[] mBorderPositions = {BorderPosition.BOTTOM};
    private boolean mDrawGridBackground = true;
    private boolean mDrawHorizontalGrid = true;
    private final Legend mLegend = new Legend();
    private final XLabels mXLabels = new XLabels();
    private final YLabels mYLabels = new YLabels();
    private final DecimalFormat mFormat = new DecimalFormat("0.#");
    private MarkerView mMarkerView;
    private OnChartValueSelectedListener mSelectionListener;

    /** The entry a tap selected, null if none, and the index of its data set. */
    private Entry mSelected;
    private int mSelectedSetIndex;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
    }

    public void setData(T data) {
        mData = data;
        mSelected = null;
        invalidate();
    }

    /** Null until setData is called. */
    public T getData() {
        return mData;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XLabels getXLabels() {
        return mXLabels;
    }

    public YLabels getYLabels() {
        return mYLabels;
    }

    public void setDescription(String desc) {
        mDescription = desc;
    }

    /** Shown under "No chart data available." until data is set. */
    public void setNoDataTextDescription(String text) {
        mNoDataTextDescription = text;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /** Whether a tap selects the nearest entry. */
    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }

    /** Whether a vertical line is drawn through the selected entry. */
    public void setHighlightIndicatorEnabled(boolean enabled) {
        mHighlightIndicatorEnabled = enabled;
    }

    /** Whether the value range starts at 0 rather than at the smallest value. */
    public void setStartAtZero(boolean enabled) {
        mStartAtZero = enabled;
    }

    public void setDrawBorder(boolean enabled) {
        mDrawBorder = enabled;
    }

    public void setBorderPositions(BorderPosition[] positions) {
        mBorderPositions = positions;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawHorizontalGrid(boolean enabled) {
        mDrawHorizontalGrid = enabled;
    }

    public void setMarkerView(MarkerView v) {
        mMarkerView = v;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    /** The stand-in does not write the values beside their points or bars: ignored. */
    public void setDrawYValues(boolean enabled) {
    }

    /** The stand-in does not write the values beside their points or bars: ignored. */
    public void setValueFormatter(ValueFormatter f) {
    }

    /** The stand-in does not write the values beside their points or bars: ignored. */
    public void setValueTypeface(Typeface t) {
    }

    /** The stand-in neither drags nor zooms: ignored. */
    public void setDragEnabled(boolean enabled) {
    }

    /** The stand-in neither drags nor zooms: ignored. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** The stand-in neither drags nor zooms: ignored. */
    public void setPinchZoom(boolean enabled) {
    }

    /** The stand-in draws the data at once: ignored. */
    public void animateY(int durationMillis) {
    }

    /** The x position of the entry e of the data set at dataSetIndex. */
    protected abstract float getEntryX(int dataSetIndex, Entry e);

    /** Draws the data sets inside the area prepare set. */
    protected abstract void drawData(Canvas canvas);

    /** The width each x label gets. */
    protected float getSlotWidth() {
        return (mRight - mLeft) / Math.max(1, mData.getXVals().size());
    }

    /** The centre of the slot of the label at xIndex. */
    protected float getXPosition(int xIndex) {
        return mLeft + (xIndex + 0.5f) * getSlotWidth();
    }

    protected float getYPosition(float val) {
        return mBottom - (val - mYMin) / (mYMax - mYMin) * (mBottom - mTop);
    }

    /** Works out the data area from the view's size and the value range from the data. */
    private void prepare() {
        mLeft = 40 * mDensity;
        mTop = 15 * mDensity;
        mRight = getWidth() - 15 * mDensity;
        mBottom = getHeight() - (mXLabels.getTextSize() + 30) * mDensity;
        mYMin = mStartAtZero ? Math.min(0f, mData.getYMin()) : mData.getYMin();
        mYMax = mData.getYMax();
        if (mYMax <= mYMin) {
            mYMax = mYMin + 1f;
        }
        // room above the highest point
        mYMax += (mYMax - mYMin) * 0.1f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.BLACK);
        mPaint.setTypeface(null);
        mPaint.setTextSize(12 * mDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
        if (mData == null) {
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mPaint);
            if (mNoDataTextDescription != null) {
                canvas.drawText(mNoDataTextDescription, getWidth() / 2f,
                        getHeight() / 2f + 16 * mDensity, mPaint);
            }
            return;
        }
        prepare();

        if (mDrawGridBackground) {
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mLeft, mTop, mRight, mBottom, mPaint);
        }

        // value labels (and grid lines) at five steps of the range
        mPaint.setTextSize(10 * mDensity);
        mPaint.setTypeface(mYLabels.getTypeface());
        mPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i <= 4; i++) {
            float val = mYMin + (mYMax - mYMin) * i / 4;
            float y = getYPosition(val);
            if (mDrawHorizontalGrid) {
                mPaint.setColor(Color.LTGRAY);
                canvas.drawLine(mLeft, y, mRight, y, mPaint);
            }
            ValueFormatter f = mYLabels.getFormatter();
            mPaint.setColor(Color.BLACK);
            canvas.drawText(f != null ? f.getFormattedValue(val) : mFormat.format(val),
                    mLeft - 5 * mDensity, y + 3 * mDensity, mPaint);
        }

        if (mDrawBorder) {
            for (BorderPosition p : mBorderPositions) {
                if (p == BorderPosition.BOTTOM) {
                    canvas.drawLine(mLeft, mBottom, mRight, mBottom, mPaint);
                }
            }
        }

        drawData(canvas);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(0);
        mPaint.setPathEffect(null);

        // x labels
        mPaint.setColor(Color.BLACK);
        mPaint.setTypeface(null);
        mPaint.setTextSize(mXLabels.getTextSize() * mDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
        ArrayList<String> xVals = mData.getXVals();
        for (int i = 0; i < xVals.size(); i++) {
            canvas.drawText(xVals.get(i), getXPosition(i),
                    mBottom + (mXLabels.getTextSize() + 4) * mDensity, mPaint);
        }

        drawLegend(canvas);

        mPaint.setColor(Color.BLACK);
        mPaint.setTypeface(null);
        mPaint.setTextSize(9 * mDensity);
        mPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(mDescription, getWidth() - 10 * mDensity, getHeight() - 8 * mDensity, mPaint);

        if (mSelected != null) {
            float x = getEntryX(mSelectedSetIndex, mSelected);
            if (mHighlightIndicatorEnabled) {
                mPaint.setColor(Color.rgb(255, 187, 115));
                canvas.drawLine(x, mTop, x, mBottom, mPaint);
            }
            if (mMarkerView != null) {
                mMarkerView.draw(canvas, x, getYPosition(mSelected.getVal()));
            }
        }
    }

    /**
     * One form in the data set's colour and its label per data set: in a row under the chart, or
     * in a column at the top right inside it.
     */
    private void drawLegend(Canvas canvas) {
        mPaint.setTypeface(mLegend.getTypeface());
        mPaint.setTextSize(9 * mDensity);
        mPaint.setTextAlign(Paint.Align.LEFT);
        float form = 8 * mDensity;
        float gap = 4 * mDensity;
        ArrayList<? extends DataSet<?>> sets = mData.getDataSets();
        boolean inside = mLegend.getPosition() == Legend.LegendPosition.RIGHT_OF_CHART_INSIDE;
        float x = mLeft;
        float y = getHeight() - 8 * mDensity;
        if (inside) {
            float widest = 0;
            for (DataSet<?> set : sets) {
                widest = Math.max(widest, mPaint.measureText(set.getLabel()));
            }
            x = mRight - form - gap - widest - gap;
            y = mTop + form + gap;
        }
        for (DataSet<?> set : sets) {
            mPaint.setColor(set.getColor());
            if (mLegend.getForm() == Legend.LegendForm.LINE) {
                mPaint.setStrokeWidth(2 * mDensity);
                canvas.drawLine(x, y - form / 2, x + form, y - form / 2, mPaint);
                mPaint.setStrokeWidth(0);
            } else {
                canvas.drawRect(x, y - form, x + form, y, mPaint);
            }
            mPaint.setColor(Color.BLACK);
            canvas.drawText(set.getLabel(), x + form + gap, y, mPaint);
            if (inside) {
                y += form + gap;
            } else {
                x += form + gap + mPaint.measureText(set.getLabel()) + 3 * gap;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP && mHighlightEnabled) {
            selectNearest(event.getX(), event.getY());
        }
        return true;
    }

    /** Selects the entry drawn nearest to (x, y) and tells the marker and the listener. */
    private void selectNearest(float x, float y) {
        prepare();
        mSelected = null;
        float best = Float.MAX_VALUE;
        ArrayList<? extends DataSet<?>> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            for (Entry e : sets.get(i).getYVals()) {
                float dx = getEntryX(i, e) - x;
                float dy = getYPosition(e.getVal()) - y;
                if (dx * dx + dy * dy < best) {
                    best = dx * dx + dy * dy;
                    mSelected = e;
                    mSelectedSetIndex = i;
                }
            }
        }
        if (mSelected == null) {
            if (mSelectionListener != null) {
                mSelectionListener.onNothingSelected();
            }
        } else {
            if (mMarkerView != null) {
                mMarkerView.refreshContent(mSelected, mSelectedSetIndex);
            }
            if (mSelectionListener != null) {
                mSelectionListener.onValueSelected(mSelected, mSelectedSetIndex);
            }
        }
        invalidate();
    }
}
