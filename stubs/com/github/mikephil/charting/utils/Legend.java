package com.github.mikephil.charting.utils;

import android.graphics.Typeface;

/**
 * Stand-in for MPAndroidChart 1.x (com.github.mikephil.charting), which no registry serves:
 * how the chart draws its legend, one coloured form and label per data set.
 */
public class Legend {

    public enum LegendForm {
        /**
         * The library's enum also has CIRCLE.
         */
        SQUARE, LINE
    }

    public enum LegendPosition {
        /**
         * The library's enum has more positions than these two.
         */
        BELOW_CHART_LEFT, RIGHT_OF_CHART_INSIDE
    }

    private LegendForm mForm = LegendForm.SQUARE;
    private LegendPosition mPosition = LegendPosition.BELOW_CHART_LEFT;
    private Typeface mTypeface;

    public void setForm(LegendForm form) {
        mForm = form;
    }

    public LegendForm getForm() {
        return mForm;
    }

    public void setPosition(LegendPosition position) {
        mPosition = position;
    }

    public LegendPosition getPosition() {
        return mPosition;
    }

    public void setTypeface(Typeface typeface) {
        mTypeface = typeface;
    }

    /** Null for the default typeface. */
    public Typeface getTypeface() {
        return mTypeface;
    }
}
