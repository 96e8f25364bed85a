package com.github.mikephil.charting.utils;

/**
 * Stand-in for MPAndroidChart 1.x (com.github.mikephil.charting), which no registry serves:
 * turns a chart value into the text shown for it.
 */
public interface ValueFormatter {

    String getFormattedValue(float value);
}
