package com.github.mikephil.charting.utils;

import android.graphics.Typeface;

/**
 * Stand-in for MPAndroidChart 1.x (com.github.mikephil.charting), which no registry serves:
 * the typeface and formatter of the value labels left of the chart.
 */
public class YLabels {

    private Typeface mTypeface;
    private ValueFormatter mFormatter;

    public void setTypeface(Typeface typeface) {
        mTypeface = typeface;
    }

    /** Null for the default typeface. */
    public Typeface getTypeface() {
        return mTypeface;
    }

    public void setFormatter(ValueFormatter formatter) {
        mFormatter = formatter;
    }

    /** Null while the labels use the chart's own plain number format. */
    public ValueFormatter getFormatter() {
        return mFormatter;
    }
}
