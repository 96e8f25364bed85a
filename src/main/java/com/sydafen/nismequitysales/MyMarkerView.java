package com.sydafen.nismequitysales;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.MarkerView;

/**
 * The marker a chart draws over the touched entry, showing that entry's value on layout
 * custom_marker_view. The charted figures are whole numbers, so the value is shown rounded.
 */
public class MyMarkerView extends MarkerView {

    private TextView tvContent;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        // Looked up once. custom_marker_view must hold tvContent.
        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, int dataSetIndex) {
        // Rounds half up to an int. For example, 12.5 shows 13 and 12.4 shows 12.
        tvContent.setText(String.valueOf(Math.round(e.getVal())));
    }
}
