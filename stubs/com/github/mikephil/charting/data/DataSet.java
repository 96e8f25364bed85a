package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;

/**
 * Stand-in for MPAndroidChart 1.x (com.github.mikephil.charting), which no registry serves:
 * the entries of one series, with the label the legend shows for it and its colour.
 */
public abstract class DataSet<T extends Entry> {

    private ArrayList<T> mYVals;
    private String mLabel;
    private int mColor = Color.rgb(140, 234, 255);

    public DataSet(ArrayList<T> yVals, String label) {
        mYVals = yVals;
        mLabel = label;
    }

    public ArrayList<T> getYVals() {
        return mYVals;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public int getColor() {
        return mColor;
    }
}
