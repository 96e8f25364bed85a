package com.github.mikephil.charting.data;

import java.util.ArrayList;

/**
 * Stand-in for MPAndroidChart 1.x (com.github.mikephil.charting), which no registry serves:
 * one series of bars.
 */
public class BarDataSet extends DataSet<BarEntry> {

    public BarDataSet(ArrayList<BarEntry> yVals, String label) {
        super(yVals, label);
    }
}
