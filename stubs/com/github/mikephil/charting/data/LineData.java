package com.github.mikephil.charting.data;

import java.util.ArrayList;

/**
 * Stand-in for MPAndroidChart 1.x (com.github.mikephil.charting), which no registry serves:
 * the labels and lines of a LineChart.
 */
public class LineData extends ChartData<LineDataSet> {

    public LineData(ArrayList<String> xVals, ArrayList<LineDataSet> dataSets) {
        super(xVals, dataSets);
    }
}
