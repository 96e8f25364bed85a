package com.github.mikephil.charting.utils;

/**
 * Stand-in for MPAndroidChart 1.x (com.github.mikephil.charting), which no registry serves:
 * the settings of the labels under the chart. The stand-in draws every label centred under its
 * x index in the text size (dp); the other settings are kept only.
 */
public class XLabels {

    private boolean mAdjustXLabels = true;
    private float mTextSize = 10f;
    private int mSpaceBetweenLabels = 4;
    private boolean mAvoidFirstLastClipping = false;
    private boolean mCenterXLabelText = false;

    public void setAdjustXLabels(boolean enabled) {
        mAdjustXLabels = enabled;
    }

    public boolean isAdjustXLabels() {
        return mAdjustXLabels;
    }

    public void setTextSize(float size) {
        mTextSize = size;
    }

    public float getTextSize() {
        return mTextSize;
    }

    public void setSpaceBetweenLabels(int characters) {
        mSpaceBetweenLabels = characters;
    }

    public int getSpaceBetweenLabels() {
        return mSpaceBetweenLabels;
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
        mAvoidFirstLastClipping = enabled;
    }

    public boolean isAvoidFirstLastClipping() {
        return mAvoidFirstLastClipping;
    }

    public void setCenterXLabelText(boolean enabled) {
        mCenterXLabelText = enabled;
    }

    public boolean isCenterXLabelText() {
        return mCenterXLabelText;
    }
}
