package com.github.mikephil.charting.utils;

/**
 * Stand-in for MPAndroidChart 1.x (com.github.mikephil.charting), which no registry serves:
 * the settings of the labels under the chart. The stand-in draws every label centred under its
 * x index in the text size (dp); the other settings are accepted and ignored.
 */
public class XLabels {

    private float mTextSize = 10f;

    public void setAdjustXLabels(boolean enabled) {
    }

    public void setTextSize(float size) {
        mTextSize = size;
    }

    public float getTextSize() {
        return mTextSize;
    }

    public void setSpaceBetweenLabels(int characters) {
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
    }

    public void setCenterXLabelText(boolean enabled) {
    }
}
