package com.github.mikephil.charting.data;

import java.util.ArrayList;

/**
 * Stand-in for MPAndroidChart 1.x (com.github.mikephil.charting), which no registry serves:
 * the labels and bar series of a BarChart. Each label gets a group of one bar per data set,
 * followed by a gap of the group space (a percentage of one bar's width).
 */
public class BarData extends ChartData<BarDataSet> {

    private float mGroupSpace = 80f;

    public BarData(ArrayList<String> xVals, ArrayList<BarDataSet> dataSets) {
        super(xVals, dataSets);
    }

    public void setGroupSpace(float percent) {
        mGroupSpace = percent;
    }

    public float getGroupSpace() {
        return mGroupSpace;
    }
}
