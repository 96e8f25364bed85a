/*
 * Shows a landscape screen with two per-subject charts built from the database. The line chart
 * plots how many tests were taken per subject. The grouped bar chart plots answered, unanswered
 * and incorrectly answered questions as percentages of attempted questions. onCreate opens the
 * database, loads subjectList, then runs both builders; the line chart starts visible and the
 * options menu swaps which chart is shown. Both builders read the shared db and subjectList fields
 * and put subject i at x index i, so labels and entries stay aligned.
 */
package com.sydafen.nismequitysales;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.OnChartGestureListener;
import com.github.mikephil.charting.interfaces.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.LargeValueFormatter;
import com.github.mikephil.charting.utils.Legend;
import com.github.mikephil.charting.utils.XLabels;
import com.github.mikephil.charting.utils.YLabels;
import com.sydafen.database.DataBaseHelper;
import com.sydafen.model.ChapterBean;
import com.sydafen.model.SubjectBean;
import com.sydafen.model.Table_Test;
import com.sydafen.model.TestSaved;

import java.util.ArrayList;
import java.util.List;

public class PreparationGraph extends AppCompatActivity implements
        OnChartValueSelectedListener, OnChartGestureListener {

    /**
     * Bar chart of answer percentages; hidden until the preparation_graph menu item is chosen.
     */
    private BarChart mChart;
    /**
     * Line chart of test counts; the chart shown first.
     */
    private LineChart lcChart;
    LinearLayout ll_progress_graph;
    DataBaseHelper db;
    /**
     * Filled by getAllSubjects in onCreate; its order fixes the x-axis order of both charts.
     */
    List<SubjectBean> subjectList;
    List<TestSaved> savedTestData;
    List<Table_Test> appearedTests;
    List<ChapterBean> chapterBeanList;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.preparation_graph);

        ActionBar mActionBar = getSupportActionBar();
        mActionBar.setLogo(R.drawable.icon);
        mActionBar.setDisplayUseLogoEnabled(true);
        mActionBar.setDisplayShowHomeEnabled(true);

        mChart = (BarChart) findViewById(R.id.prepare_chart);
        lcChart = (LineChart) findViewById(R.id.progress_chart);

        // Only one chart is visible at a time; onOptionsItemSelected flips these two visibilities.
        lcChart.setVisibility(View.VISIBLE);
        mChart.setVisibility(View.GONE);

        subjectList = new ArrayList<SubjectBean>();
        chapterBeanList = new ArrayList<ChapterBean>();
        db = new DataBaseHelper(this);
        // The database must be open and subjectList loaded before either builder runs, since both
        // loop over subjectList and query db. Any exception here skips the remaining steps, so a
        // failed open leaves both charts without data.
        try {
            db.openDataBase();
            chapterBeanList = db.getChaptersFromTestTable();
            subjectList = db.getAllSubjects();
            setLineGraphData();
            setBarChartData();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.graph_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each handled item shows one chart, hides the other and replays a 3000 ms Y animation on
        // the shown one. Returning true consumes the selection; other ids go to the superclass.
        switch (item.getItemId()) {        // Handle item selection
            case R.id.preparation_graph:
                lcChart.setVisibility(View.GONE);
                mChart.setVisibility(View.VISIBLE);
                mChart.animateY(3000);
                return true;

            case R.id.test_graph:
                lcChart.setVisibility(View.VISIBLE);
                lcChart.animateY(3000);
                mChart.setVisibility(View.GONE);
                return true;


            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Builds the line chart with one Entry per subject: the x index is the subject's position in
     * subjectList and the y value is db.getTestCountForSubject for that subject's id.
     */
    public void setLineGraphData() {

        // With start-at-zero off, the Y axis can begin near the smallest count instead of at 0.
        lcChart.setStartAtZero(false);
        lcChart.setDrawYValues(false);
        lcChart.setDrawBorder(true);
        lcChart.setBorderPositions(new BarLineChartBase.BorderPosition[]{BarLineChartBase.BorderPosition.BOTTOM});

        lcChart.setDescription("");
        lcChart.setNoDataTextDescription("Test Graph");

        lcChart.setHighlightEnabled(true);

        // enable touch gestures
        lcChart.setTouchEnabled(true);

        lcChart.setDragEnabled(true);
        lcChart.setScaleEnabled(true);
        lcChart.setPinchZoom(true);


        // create a custom MarkerView (extend MarkerView) and specify the layout
        // to use for it
        MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view);

        // define an offset to change the original position of the marker
        // (optional)
        mv.setOffsets(-mv.getMeasuredWidth() / 2, -mv.getMeasuredHeight());

        // set the marker to the chart
        lcChart.setMarkerView(mv);
        // Highlighting stays enabled (set above) so a tap still shows the marker view, but the
        // highlight indicator lines are not drawn.
        lcChart.setHighlightIndicatorEnabled(false);

        ArrayList<String> xVals = new ArrayList<String>();


        ArrayList<Entry> attempted = new ArrayList<Entry>();

        // Names longer than 35 characters are cut to their first 34 plus "...", so a 40-character
        // name becomes 37 characters. Entry(testCount, i) ties each count to the label added at
        // the same index.
        for (int i = 0; i < subjectList.size(); i++) {
            SubjectBean subBean = subjectList.get(i);
            String name = subBean.getName();
            if (name.length() > 35) {
                name = name.substring(0, 34).concat("...");
            }
            xVals.add(name);
            int subjectId = subBean.getId();
            int testCount = db.getTestCountForSubject(subjectId);
            attempted.add(new Entry(testCount, i));
        }

        LineDataSet set;

        set = new LineDataSet(attempted, "No. of Tests Per Chapter.");

        // Dash pattern of 10 on, 5 off, starting at phase 0.
        set.enableDashedLine(10f, 5f, 0f);

        set.setColor(Color.BLACK);
        set.setCircleColor(Color.BLACK);
        set.setLineWidth(1f);
        set.setCircleSize(4f);
        set.setFillAlpha(65);
        set.setFillColor(Color.BLACK);


        ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
        dataSets.add(set); // add the datasets

        // create a data object with the datasets
        LineData data = new LineData(xVals, dataSets);

        // set data
        lcChart.setData(data);
        // Animating after setData makes the points rise from the axis on first display.
        lcChart.animateY(3000);
        XLabels labels = lcChart.getXLabels();
        labels.setAdjustXLabels(false);
        labels.setTextSize(6f);
        labels.setSpaceBetweenLabels(8);
        labels.setAvoidFirstLastClipping(true);

        Legend l = lcChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        // This sets the bar chart's x-label flag from the line builder. setBarChartData runs
        // afterwards in onCreate and sets the same flag to false, so that later value is the one
        // that remains.
        mChart.getXLabels().setAdjustXLabels(true);

    }

    /**
     * Builds the grouped bar chart. For each subject it sums four per-chapter counts over
     * db.getChapters, turns them into integer percentages of the attempted total, and adds three
     * BarEntry values at the same x index. Those three values form one group per subject.
     */
    public void setBarChartData() {


        // Registers this activity for value selection; the callback bodies below are empty.
        mChart.setOnChartValueSelectedListener(this);

        mChart.setDescription("Performance Graph");
        mChart.setDrawYValues(false);

        mChart.setPinchZoom(true);

        // The same LargeValueFormatter is used for bar values here and for Y labels below.
        mChart.setValueFormatter(new LargeValueFormatter());

        mChart.setDrawBarShadow(false);
        mChart.setDrawGridBackground(false);
        mChart.setDrawHorizontalGrid(false);
        mChart.animateY(3000);

        // create a custom MarkerView (extend MarkerView) and specify the layout
        // to use for it
        MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view);

        // define an offset to change the original position of the marker
        // (optional)
        mv.setOffsets(-mv.getMeasuredWidth() / 2, -mv.getMeasuredHeight());

        // set the marker to the chart
        mChart.setMarkerView(mv);

        // Typeface.createFromAsset throws if the font asset is missing. Because this builder is
        // called inside onCreate's try block, that exception is only printed and the bar chart is
        // left without data.
        Typeface tf = Typeface.createFromAsset(getAssets(),
                "OpenSans-Regular.ttf");

        YLabels yl = mChart.getYLabels();
        yl.setTypeface(tf);
        yl.setFormatter(new LargeValueFormatter());
        mChart.setValueTypeface(tf);

        ArrayList<String> xVals = new ArrayList<String>();


        ArrayList<BarEntry> attempted = new ArrayList<BarEntry>();
        ArrayList<BarEntry> unanswered = new ArrayList<BarEntry>();
        ArrayList<BarEntry> incorrect = new ArrayList<BarEntry>();

        for (int i = 0; i < subjectList.size(); i++) {
            SubjectBean subBean = subjectList.get(i);
            // Counters restart at zero for each subject, so sums never carry over between
            // subjects.
            int totalAttempted = 0;
            int question_answered = 0;
            int question_unanswered = 0;
            int incorrectQue = 0;


            List<ChapterBean> chapters = db.getChapters(subBean.getId());

            // Adds each chapter's attempted, answered, unanswered and incorrect counts into the
            // subject totals.
            for(int j = 0; j < chapters.size(); j++ ) {
            	ChapterBean chBean = chapters.get(j);
	            totalAttempted = totalAttempted + db.getTotalQuestionsAttemptedFor(chBean.getChid());
	            question_answered = question_answered + db.getNoOfAnswered(chBean.getChid());
	            question_unanswered = question_unanswered + db.getNoOfUnanswered(chBean.getChid());
	            incorrectQue = incorrectQue + db.getIncorrectlyAnswered(chBean.getChid());
            }
            int totalPercent, unansweredPercent, incorrectPercent;
            // Integer division truncates: 7 answered of 9 attempted gives 700 / 9 = 77. A subject
            // with no attempts skips the division, avoiding divide-by-zero, and shows 0 in all
            // three bars.
            if (totalAttempted != 0) {
                totalPercent = (question_answered * 100) / totalAttempted;
                unansweredPercent = (question_unanswered * 100) / totalAttempted;
                incorrectPercent = (incorrectQue * 100) / totalAttempted;
            } else {
                totalPercent = 0;
                unansweredPercent = 0;
                incorrectPercent = 0;
            }

            String name = subBean.getName();
            if (name.length() > 35) {
                name = name.substring(0, 34).concat("...");
            }
            xVals.add(name);
            // Using the same index i in all three sets is what groups the three bars under one
            // subject label.
            attempted.add(new BarEntry(totalPercent, i));
            unanswered.add(new BarEntry(unansweredPercent, i));
            incorrect.add(new BarEntry(incorrectPercent, i));
        }

        //Create the three bars for each labels with this
        BarDataSet setAttempted, setUnansw, setIncorrect;


        //For 3 different type of bars
        setAttempted = new BarDataSet(attempted, "Answered");
        // Colours are green for answered, yellow for unanswered and red for incorrectly answered.
        setAttempted.setColor(Color.rgb(0, 255, 0));

        setUnansw = new BarDataSet(unanswered, "Unanswered");
        setUnansw.setColor(Color.rgb(255, 255, 0));

        setIncorrect = new BarDataSet(incorrect, "Incorrectly Answered");
        setIncorrect.setColor(Color.rgb(255, 0, 0));


        ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
        // The order of these adds sets the bar order inside each group and the order of legend
        // entries.
        dataSets.add(setAttempted); // add the datasets
        dataSets.add(setUnansw); // add the datasets
        dataSets.add(setIncorrect); // add the datasets

        // create a data object with the datasets
        BarData data = new BarData(xVals, dataSets);
        // Space left between bar groups, given as a percent of one bar's width; 110 leaves a gap
        // of about 1.1 bars.
        data.setGroupSpace(110f);

        mChart.setData(data);
        // Forces a redraw with the data just set.
        mChart.invalidate();

        Legend l = mChart.getLegend();
        l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART_INSIDE);
        l.setTypeface(tf);

        XLabels labels = mChart.getXLabels();
        labels.setAdjustXLabels(false);
        labels.setTextSize(6f);
        labels.setSpaceBetweenLabels(8);
        labels.setAvoidFirstLastClipping(false);
        // Centres each subject label under its group of three bars.
        labels.setCenterXLabelText(true);
    }


    public void calculatePercentage() {

    }

    /**
     * The selection and gesture callbacks are empty, so chart interaction has no effect beyond the
     * chart's own highlighting and marker.
     */
    @Override
    public void onValueSelected(Entry e, int dataSetIndex) {

    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onChartLongPressed(MotionEvent me) {

    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {

    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {

    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2,
                             float velocityX, float velocityY) {

    }

}
