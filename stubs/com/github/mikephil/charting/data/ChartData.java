package com.github.mikephil.charting.data;

import java.util.ArrayList;

/**
 * Stand-in for MPAndroidChart 1.x (com.github.mikephil.charting), which no registry serves:
 * the x labels of a chart and its data sets, whose entries' x indexes point into the labels.
 */
public abstract class ChartData<D extends DataSet<?>> {

    private ArrayList<String> mXVals;
    private ArrayList<D> mDataSets;

    public ChartData(ArrayList<String> xVals, ArrayList<D> dataSets) {
        mXVals = xVals;
        mDataSets = dataSets;
    }

    public ArrayList<String> getXVals() {
        return mXVals;
    }

    public ArrayList<D> getDataSets() {
        return mDataSets;
    }

    public D getDataSetByIndex(int index) {
        return mDataSets.get(index);
    }

    /** The smallest value over all data sets, 0 when there are no entries. */
    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (D set : mDataSets) {
            for (Entry e : set.getYVals()) {
                min = Math.min(min, e.getVal());
            }
        }
        return min == Float.MAX_VALUE ? 0f : min;
    }

    /** The largest value over all data sets, 0 when there are no entries. */
    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (D set : mDataSets) {
            for (Entry e : set.getYVals()) {
                max = Math.max(max, e.getVal());
            }
        }
        return max == -Float.MAX_VALUE ? 0f : max;
    }
}
