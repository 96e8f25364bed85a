/*
 * Binds the answer rows of one practice question into a ListView, with four row kinds: an HTML
 * text choice, an image loaded from assets, an equation read from an asset into a MathView, and a
 * match-the-column spinner. Every bind reads the question at index questionNo of the shared
 * PracticeQuesPagerAdapter.ques_data list, which holds the selected answer, the correct option and
 * the match maps. The match spinners also write back to that list. When
 * SydafenApplication.is_solution is set, rows are inflated with their controls disabled and a
 * solution icon that is later replaced by right or wrong marks. A match selection stores a letter
 * per row, updates the question's answered flag, shows the page's explanation and a mark on the
 * row, and refreshes the drawer's question list through PrNavigationDrawerFragment.QLA.
 */
package com.sydafen.practicetest;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.sydafen.model.ListViewItem;
import com.sydafen.model.QuestionBean;
import com.sydafen.nismequitysales.SydafenApplication;
import com.sydafen.nismequitysales.R;
import com.sydafen.radiobutton.InertCheckBox;

import io.github.kexanie.library.MathView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Each row is inflated once per view type and its views are kept in a ViewHolder stored as the
 * row's tag; recycled rows reuse that holder and are only rebound.
 */
public class PracAnsListAdapter extends BaseAdapter {

    Context ctx;
    LayoutInflater lInflater;
    /**
     * Meaning of each item's text depends on its type: HTML for type 0, an asset path for types 1
     * and 2, and for type 3 the number of letters the spinner offers.
     */
    List<ListViewItem> data;
    List<QuestionBean> questionbean;
    /**
     * Holds the holder of the row currently being bound and changes on every getView call, so the
     * listeners below capture their row's views in final locals rather than reading this field
     * later.
     */
    ViewHolder viewHolder = null;
    /**
     * Index of the chosen option row, or -1 while nothing is chosen.
     */
    private int answered = -1;
    /**
     * One-based, unlike row positions, which is why it is compared as correctAnswer-1 against
     * them.
     */
    private int correctAnswer = -1;

    /**
     * Row index to chosen spinner index for match questions; the constructor replaces it with the
     * question's own map, and the match listener sets it back on the question after each change.
     */
    HashMap<Integer, Integer> hm_mtc_ans = new HashMap<Integer, Integer>();
    /**
     * Row index to chosen letter ("a", "b", …), with "" or "`" for a row without a letter; the
     * constructor replaces it with the question's map in the same way.
     */
    HashMap<Integer, String> hm_mtc_answered = new HashMap<Integer, String>();
    int check = 0;
    private int mGalleryCount = 0;
    public int questionNo;
    BufferedReader reader = null;

    private int mGalleryInitializedCount = 0;

    /**
     * questionNo must be a valid index into PracticeQuesPagerAdapter.ques_data, because the
     * constructor and every bind look the question up by it.
     */
    public PracAnsListAdapter(Context context, List<ListViewItem> data, int questionNo) {
        this.ctx = context;
        this.data = data;
        this.questionNo = questionNo;
        lInflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        hm_mtc_answered = PracticeQuesPagerAdapter.ques_data.get(questionNo).getHm_mtc_answered();
        hm_mtc_ans = PracticeQuesPagerAdapter.ques_data.get(questionNo).getHm_mtc();

    }

    private class ViewHolder {
        TextView textView;
        ImageView ivSolution;
        InertCheckBox inertCheckBox;
        ImageView imageView;

        Spinner spn_ansselect;
        TextView mtc_text_index;
        MathView mathView ;

    }

    // It will return total count of list
    @Override
    public int getCount() {

        return data.size();
    }

    // Get particular object with specific position
    @Override
    public Object getItem(int position) {
        return data.get(position);

    }

    @Override
    public long getItemId(int position) {
        // indexOf finds the first equal item, so two equal items in data would share an id.
        return data.indexOf(getItem(position));
    }

    @Override
    public int getItemViewType(int position) {
        // ListView requires each type to lie in 0 to getViewTypeCount()-1, so items must use types
        // 0 to 3 only.
        return data.get(position).getType();
    }

    // Return the number of types of Views that will be created. Each type
    // represents
    // a set of views that can be converted in a single type.
    @Override
    public int getViewTypeCount() {
        return 4;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ListViewItem lvi = data.get(position);
        int itemType = getItemViewType(position);

        System.out.println("Row Loaded for : " + position + "for : " + lvi.getText());

        // Only a fresh row is inflated and wired up here; a recycled row already has its layout
        // and listeners for the same type and only goes through the binding steps after this
        // block.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) ctx
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Both values belong to the one question this adapter serves; correctAnswer is read
            // only when a row is inflated, while answered is read again on every bind below.
            answered = PracticeQuesPagerAdapter.ques_data.get(questionNo).getAnswerSelected();
            correctAnswer=PracticeQuesPagerAdapter.ques_data.get(questionNo).getCorrectOption();
            if (itemType == 0) {
                convertView = lInflater.inflate(R.layout.prac_single_choice_items, parent, false);
                viewHolder.textView = (TextView) convertView.findViewById(R.id.singleitemId);
                viewHolder.inertCheckBox = (InertCheckBox) convertView.findViewById(R.id.singleitemCheckBox);
                viewHolder.ivSolution = (ImageView) convertView.findViewById(R.id.ivSolution);

                // In solution mode the choice cannot be changed: the checkbox and text are
                // disabled and a blank solution icon holds the place where a right or wrong mark
                // may appear.
                if (SydafenApplication.is_solution)
                {
                    viewHolder.ivSolution.setVisibility(View.VISIBLE);
                    Drawable icon = ctx.getResources().getDrawable(R.drawable.solution_blank);
                    viewHolder.ivSolution.setImageDrawable(icon);
                    viewHolder.inertCheckBox.setEnabled(false);
                    viewHolder.textView.setEnabled(false);
                }else {
                    viewHolder.ivSolution.setVisibility(View.INVISIBLE);
                }
            }
            if (itemType == 1) {
                convertView = lInflater.inflate(R.layout.ans_image, parent, false);
                viewHolder.imageView = (ImageView) convertView.findViewById(R.id.ans_img);
                // Tapping the image opens a title-less dialog that shows the same asset decoded
                // again at preview size.
                viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Dialog imageDialog = new Dialog(v.getRootView().getContext());
                        imageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                        View zoom_image = lInflater.inflate(R.layout.image_zoom_layout, null);
                        imageDialog.setContentView(zoom_image);

                        ImageView iv_img = (ImageView) zoom_image.findViewById(R.id.iv_preview_image);

                        try {
                            // getBitmapFromAsset handles a failed open itself by decoding the
                            // launcher icon, so this catch is reached only if closing the asset
                            // stream fails.
                            Bitmap bitmap = getBitmapFromAsset(lvi.getText());
                            iv_img.setImageBitmap(bitmap);
                            imageDialog.show();
                        } catch (IOException e) {
                        }

                    }
                });

                viewHolder.inertCheckBox = (InertCheckBox) convertView.findViewById(R.id.singleitemCheckBox);
                viewHolder.ivSolution = (ImageView) convertView.findViewById(R.id.ivSolution);
                // Solution mode for image rows disables the checkbox and the image, so the zoom
                // listener cannot fire.
                if (SydafenApplication.is_solution)
                {
                    viewHolder.ivSolution.setVisibility(View.VISIBLE);
                    Drawable icon = ctx.getResources().getDrawable(R.drawable.solution_blank);
                    viewHolder.ivSolution.setImageDrawable(icon);
                    viewHolder.inertCheckBox.setEnabled(false);
                    viewHolder.imageView.setEnabled(false);

                }else {
                    viewHolder.ivSolution.setVisibility(View.INVISIBLE);
                }

                try {
                    Bitmap bitmap = getBitmapFromAsset(lvi.getText());
                    viewHolder.imageView.setImageBitmap(bitmap);

                } catch (IOException e) {
                }
            }
            if (itemType == 2) {
                convertView = lInflater.inflate(R.layout.ans_equation, parent, false);
                viewHolder.mathView=(MathView) convertView.findViewById(R.id.mathView);
                viewHolder.inertCheckBox = (InertCheckBox) convertView.findViewById(R.id.singleitemCheckBox);
                viewHolder.ivSolution = (ImageView) convertView.findViewById(R.id.ivSolution);
                // Solution mode for equation rows disables the checkbox and the MathView.
                if (SydafenApplication.is_solution) {
                    viewHolder.ivSolution.setVisibility(View.VISIBLE);
                    Drawable icon = ctx.getResources().getDrawable(R.drawable.solution_blank);
                    viewHolder.ivSolution.setImageDrawable(icon);
                    viewHolder.inertCheckBox.setEnabled(false);
                    viewHolder.mathView.setEnabled(false);
                } else {
                    viewHolder.ivSolution.setVisibility(View.INVISIBLE);
                }
            }
            if (itemType == 3) {
                // Match rows have no checkbox, so the checkbox handling after this block skips
                // them through its null checks.
                convertView = lInflater.inflate(R.layout.mtc_ans_spinner, parent, false);
                viewHolder.spn_ansselect = (Spinner) convertView.findViewById(R.id.ans_spinner);
                viewHolder.mtc_text_index = (TextView) convertView.findViewById(R.id.ans_text_index);
                viewHolder.ivSolution = (ImageView) convertView.findViewById(R.id.ivSolution);
                if (SydafenApplication.is_solution) {
                    viewHolder.ivSolution.setVisibility(View.VISIBLE);
                    Drawable icon = ctx.getResources().getDrawable(R.drawable.solution_blank);
                    viewHolder.ivSolution.setImageDrawable(icon);
                    viewHolder.spn_ansselect.setEnabled(false);
                } else {
                    viewHolder.ivSolution.setVisibility(View.INVISIBLE);
                }

            }
            // The tag lets later binds of this recycled view find the same holder without calling
            // findViewById again.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Read again on every bind, so recycled rows show the answer as it is now.
        answered = PracticeQuesPagerAdapter.ques_data.get(questionNo).getAnswerSelected();
        // With no answer chosen, every row's checkbox is cleared; rows without a checkbox are left
        // alone.
        if (answered == -1) {
            if (viewHolder.inertCheckBox != null)
                viewHolder.inertCheckBox.setChecked(false);

        } else {
            if (viewHolder.inertCheckBox != null) {
                // Only the row whose position equals the chosen index is checked; for example
                // answered = 2 checks row 2 and unchecks the rest.
                viewHolder.inertCheckBox.setChecked(answered == position);

            }
            // A wrong choice marks its own row. For example, correctAnswer = 3 and answered = 1:
            // row 1 gets the wrong icon, and row 2 gets the right icon from the next check.
            if (correctAnswer-1 != answered)
            {
                if (answered == position) {
                    viewHolder.ivSolution.setVisibility(View.VISIBLE);
                    Drawable icon = ctx.getResources().getDrawable(R.drawable.wrong);
                    viewHolder.ivSolution.setImageDrawable(icon);

                }
            }
            // Once any answer exists, the correct row always shows the right icon, whichever row
            // was chosen.
            if (correctAnswer-1 == position)
            {
                viewHolder.ivSolution.setVisibility(View.VISIBLE);
                Drawable icon = ctx.getResources().getDrawable(R.drawable.right);
                viewHolder.ivSolution.setImageDrawable(icon);
            }
        }

        if (itemType == 0) {
            // Item text is rendered as HTML, so tags in the option text format it rather than
            // appearing literally.
            viewHolder.textView.setText(Html.fromHtml((lvi.getText())));
        }
        if (itemType == 1) {

            // The zoom listener is attached again on every bind so that its captured lvi matches
            // the item this recycled row now shows.
            viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Dialog imageDialog = new Dialog(v.getRootView().getContext());
                    imageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                    View zoom_image = lInflater.inflate(R.layout.image_zoom_layout, null);
                    imageDialog.setContentView(zoom_image);

                    ImageView iv_img = (ImageView) zoom_image.findViewById(R.id.iv_preview_image);

                    try {
                        Bitmap bitmap = getBitmapFromAsset(lvi.getText());
                        iv_img.setImageBitmap(bitmap);
                        imageDialog.show();
                    } catch (IOException e) {
                    }

                }
            });

            try {
                Bitmap bitmap = getBitmapFromAsset(lvi.getText());
                viewHolder.imageView.setImageBitmap(bitmap);

            } catch (IOException e) {
                // Reached only when closing the stream fails; the row then shows the launcher
                // icon.
                viewHolder.imageView.setImageResource(R.drawable.ic_launcher);
            }
        }
        if (itemType == 2)
        {
            // Touching the checkbox is turned into one list item click on this row when the finger
            // lifts, and the touch is consumed so the checkbox does not toggle itself.
            final MathView rowMathView = viewHolder.mathView;
            viewHolder.inertCheckBox.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                     if (event.getAction() == MotionEvent.ACTION_UP)
                         ((ListView) parent).performItemClick(rowMathView, position, 0);
                     return true;
                }
            });

            // The asset named by the item text is read as markup. Blank lines are dropped and
            // doubled backslashes become single ones before the lines are joined without separators.
            try {
                // The reader is a field, replaced on each equation bind and closed in the finally
                // block whether or not reading succeeded.
                reader = new BufferedReader(
                        new InputStreamReader(ctx.getAssets().open(lvi.getText())));
                String mLine;
                String htmlstring = "";
                while ((mLine = reader.readLine()) != null) {
                    if(mLine.trim().length() > 0){
                        // Each non-blank line is appended directly, so a line "a \\\\ b" in the
                        // file becomes "a \\ b" with no newline between it and the next line.
                        htmlstring += mLine.replace("\\\\", "\\");
                    }
                }
                viewHolder.mathView.setText(htmlstring);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }

        if(itemType == 4){
            check = 0;
            final String[] spinnerItem = new String[Integer.valueOf(lvi.getText()) + 1];
            viewHolder.mtc_text_index.setText("" + (position+1));
            spinnerItem[0] = "";
            char cha = 'a';
            for (int i = 1; i < spinnerItem.length; i++) {
                spinnerItem[i] = "" + cha;
                cha++;
            }
            ArrayAdapter<String> adap = new ArrayAdapter<String>(PrQuestion.self, R.layout.mtc_spinner_item, spinnerItem);
            viewHolder.spn_ansselect.setAdapter(adap);

            if (!SydafenApplication.is_solution) {
                if (hm_mtc_ans.get(Integer.valueOf(position)) != null) {
                    viewHolder.spn_ansselect.setSelection(hm_mtc_ans.get(Integer.valueOf(position)));
                }
                viewHolder.spn_ansselect.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position1, long id) {
                        if (mGalleryInitializedCount < mGalleryCount) {
                            mGalleryInitializedCount++;
                        } else {
                            Log.i("TAG", "selected item position = "
                                    + String.valueOf(position));
                            String mString = "";
                            int p = position1;
                            mString = mString + (char) (p + 96);
                            hm_mtc_ans.put(Integer.valueOf(position), p);
                            hm_mtc_answered.put(Integer.valueOf(position), mString);

                            if ((PracticeQuesPagerAdapter.ques_data.get(questionNo).getAnswerSelected() != -1)&&
                                    (!"`".equalsIgnoreCase(PracticeQuesPagerAdapter.ques_data.get(questionNo).getHm_mtc_answered().get(position + 1)))) {
                                position1 = PracticeQuesPagerAdapter.ques_data.get(questionNo).getHm_mtc_answered().get(position + 1).charAt(0);
                                viewHolder.spn_ansselect.setSelection(position1-96);
                            }

                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {

                    }


                });
                PracticeQuesPagerAdapter.ques_data.get(questionNo).setHm_mtc_answered(hm_mtc_answered);
                PracticeQuesPagerAdapter.ques_data.get(questionNo).setHm_mtc(hm_mtc_ans);

            }

        }

        // Match-the-column row: the spinner offers a blank entry plus one letter per option, and
        // the chosen letter is stored per row in the question's maps.
        if (itemType == 3)
        {
            check = 0;
            // The item text must parse as an integer. For example, "4" gives ["", "a", "b", "c",
            // "d"], with index 0 as the blank entry.
            final String[] spinnerItem = new String[Integer.valueOf(lvi.getText()) + 1];
            viewHolder.mtc_text_index.setText("" + (position+1));
            spinnerItem[0] = "";
            HashMap<Integer, String> hm_mtc_option = new HashMap<Integer,String>();
            // Option 2 holds the answer key as ";"-separated "row:letter" tokens, and the part
            // after the colon is stored under the one-based key i+1. For example, "1:b;2:a" gives
            // {1="b", 2="a"}. Every token must contain ":", or the split has no index 1.
            String option_data = PracticeQuesPagerAdapter.ques_data.get(questionNo).getOption(2);
            String[] mytokens = option_data.split(";");
            for (int i = 0; i < mytokens.length; i++) {
                String[] mytokens_forOption = mytokens[i].split(":");
                hm_mtc_option.put(i+1, mytokens_forOption[1]);
            }
            PracticeQuesPagerAdapter.ques_data.get(questionNo).setHm_mtc_option(hm_mtc_option);

            // While the letter map has fewer entries than there are rows, each missing zero-based
            // row key gets "" and spinner index 0, so later lookups by position find a value.
            for (int i = 0; i < data.size(); i++) {
                if (((hm_mtc_answered.size()) < data.size()) && (!hm_mtc_answered.containsKey(i))) {
                    hm_mtc_answered.put(i, "");
                    hm_mtc_ans.put(i, 0);
                }
            }

            char cha = 'a';
            for (int i = 1; i < spinnerItem.length; i++) {
                spinnerItem[i] = "" + cha;
                cha++;
            }

            String[] m = hm_mtc_answered.values().toArray(new String[0]);
            System.out.println("List of array data : " + m.toString());
            ArrayAdapter<String> adap = new ArrayAdapter<String>(PrQuestion.self, R.layout.mtc_spinner_item, spinnerItem);

            viewHolder.spn_ansselect.setAdapter(adap);

            // In solution mode, hm_mtc_solution is keyed by one-based row and holds whether that
            // row was right. A row with an entry gets the right or wrong icon from it, and a row
            // with no entry is marked wrong.
            if(SydafenApplication.is_solution){
                viewHolder.mtc_text_index.setText("" + (position+1));
                if (PracticeQuesPagerAdapter.ques_data.get(questionNo).getHm_mtc_solution() != null
                        && PracticeQuesPagerAdapter.ques_data.get(questionNo).getHm_mtc_solution().get(position+1) != null) {
                    // Selects index 1, the letter "a", whenever the row has a solution entry.
                    viewHolder.spn_ansselect.setSelection(1);
                        if (PracticeQuesPagerAdapter.ques_data.get(questionNo).getHm_mtc_solution().get(position+1)) {
                            viewHolder.ivSolution.setVisibility(View.VISIBLE);
                            Drawable icon = ctx.getResources().getDrawable(R.drawable.right);
                            viewHolder.ivSolution.setImageDrawable(icon);
                        } else {
                            viewHolder.ivSolution.setVisibility(View.VISIBLE);
                            Drawable icon = ctx.getResources().getDrawable(R.drawable.wrong);
                            viewHolder.ivSolution.setImageDrawable(icon);
                        }
                    } else {
                        viewHolder.ivSolution.setVisibility(View.VISIBLE);
                        Drawable icon = ctx.getResources().getDrawable(R.drawable.wrong);
                        viewHolder.ivSolution.setImageDrawable(icon);
                    }
                } else{

                // "`" marks a row that has not been answered yet
                if (hm_mtc_answered.containsKey(Integer.valueOf(position))) {
                    // Rows already in the map keep their value; a new row is marked "`" and its
                    // spinner index is set to its own position.
                    System.out.println("Selected item " + hm_mtc_answered.get(Integer.valueOf(position)));
                    System.out.println("Selected item position" + String.valueOf(hm_mtc_ans.get(Integer.valueOf(position))));
                } else {
                    hm_mtc_answered.put(position, "`");
                    hm_mtc_ans.put(position, position);
                }

                // The check and the letter both read this row's zero-based key; a row still empty
                // or holding "`" keeps the blank entry. A letter 'a' (97) selects index 1.
                if ((PracticeQuesPagerAdapter.ques_data.get(questionNo).getAnswerSelected() != -1) &&
                        (!"`".equalsIgnoreCase(
                                PracticeQuesPagerAdapter.ques_data.get(questionNo).getHm_mtc_answered().
                                        get(position))) &&
                        !"".equals(PracticeQuesPagerAdapter.ques_data.get(questionNo).getHm_mtc_answered().
                                get(position))) {
                    int selectedChar = PracticeQuesPagerAdapter.ques_data.get(questionNo).getHm_mtc_answered().
                            get(position).charAt(0);

                    // A stored letter maps back to a spinner index by subtracting 96; for example,
                    // 'c' (99) selects index 3.
                    viewHolder.spn_ansselect.setSelection(selectedChar-96);

                }

                // Captured so the listener can reach this row's icon and the page above it after
                // later binds have moved the shared holder on.
                final View row = convertView;
                viewHolder.spn_ansselect.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position1, long id) {
                        if (mGalleryInitializedCount < mGalleryCount) {
                            mGalleryInitializedCount++;
                        } else {
                            String mString = "";
                            int p = position1;
                            // spinner index 1 is stored as 'a', 2 as 'b', and so on
                            mString = mString + (char) (p + 96);
                            // The letter goes under the row's zero-based key and the index into
                            // the other map, and both maps are set back on the question so other
                            // screens read the change.
                            hm_mtc_answered.put(Integer.valueOf(position), mString);
                            hm_mtc_ans.put(Integer.valueOf(position), p);
                            PracticeQuesPagerAdapter.ques_data.get(questionNo).setHm_mtc_answered(hm_mtc_answered);
                            PracticeQuesPagerAdapter.ques_data.get(questionNo).setHm_mtc(hm_mtc_ans);

                            // A non-zero index means a letter was picked. The loop then looks for
                            // any row whose stored value is not "", and a "`" also counts as not
                            // empty.
                            if (p != 0) {
                                Iterator iterator = hm_mtc_answered.keySet().iterator();
                                boolean row_is_selected = false;

                                while (iterator.hasNext()) {
                                    int key = (Integer) iterator.next();
                                    String value = hm_mtc_answered.get(key);
                                    System.out.println(key + " = " + value);
                                    if (!value.equalsIgnoreCase("")) {
                                        row_is_selected = true;
                                        break;
                                    }

                                }
                                if (row_is_selected) {

                                    // The question now counts as answered, which the drawer list
                                    // reads after the refresh below.
                                    PracticeQuesPagerAdapter.ques_data.get(questionNo).setAnswerSelected(1);
                                    // the page's explanation shows at once (row -> list -> page)
                                    ((View) row.getParent().getParent()).findViewById(R.id.explanation).setVisibility(View.VISIBLE);


                                    // The key letter is looked up by one-based row (position+1)
                                    // and the chosen letter by zero-based row. For example, key
                                    // {1="b"} and row 0 set to index 2 ("b") give the right icon.
                                    if (PracticeQuesPagerAdapter.ques_data.get(questionNo).getHm_mtc_option()!=null && PracticeQuesPagerAdapter.ques_data.get(questionNo).getHm_mtc_option().get(position+1)!=null)
                                    {
                                        Log.d("correctoption", "correctoption" + PracticeQuesPagerAdapter.ques_data.get(questionNo).getHm_mtc_option().get(position + 1).charAt(0));
                                        if (PracticeQuesPagerAdapter.ques_data.get(questionNo).getHm_mtc_option().get(position + 1).charAt(0)==PracticeQuesPagerAdapter.ques_data.get(questionNo).getHm_mtc_answered().get(position).charAt(0))
                                        {
                                            row.findViewById(R.id.ivSolution).setVisibility(View.VISIBLE);
                                            ImageView img = (ImageView) row.findViewById(R.id.ivSolution);
                                            Drawable icon = ctx.getResources().getDrawable(R.drawable.right);
                                            img.setImageDrawable(icon);
                                            int children = parent.getChildCount();
                                        }else
                                        {
                                            row.findViewById(R.id.ivSolution).setVisibility(View.VISIBLE);
                                            ImageView img = (ImageView) row.findViewById(R.id.ivSolution);
                                            Drawable icon = ctx.getResources().getDrawable(R.drawable.wrong);
                                            img.setImageDrawable(icon);
                                        }


                                    }else
                                    {
                                        row.findViewById(R.id.ivSolution).setVisibility(View.VISIBLE);
                                        ImageView img = (ImageView) row.findViewById(R.id.ivSolution);
                                        Drawable icon = ctx.getResources().getDrawable(R.drawable.wrong);
                                        img.setImageDrawable(icon);
                                    }
                                } else {
                                    PracticeQuesPagerAdapter.ques_data.get(questionNo).setAnswerSelected(-1);
                                }

                                // Refreshes the drawer's question list so its status for this
                                // question follows the answered flag just set.
                                PrNavigationDrawerFragment.QLA.notifyDataSetChanged();

                            } else {
                                // When the blank entry is picked, the question still counts as
                                // answered if no row holds "`"; rows holding "" do not block this.
                                if (!PracticeQuesPagerAdapter.ques_data.get(questionNo).getHm_mtc_answered().containsValue("`"))
                                {
                                    PracticeQuesPagerAdapter.ques_data.get(questionNo).setAnswerSelected(1);
                                    PrNavigationDrawerFragment.QLA.notifyDataSetChanged();

                                } else {
                                    PracticeQuesPagerAdapter.ques_data.get(questionNo).setAnswerSelected(-1);
                                    PrNavigationDrawerFragment.QLA.notifyDataSetChanged();
                                }



                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {

                    }


                });
            }
        }
        return convertView;
    }

    // Loads a bitmap from the assets folder
    private Bitmap getBitmapFromAsset(String strName) throws IOException {
        // Opens the asset at the given path and decodes it. If opening or reading fails, it logs
        // the error and decodes the launcher icon instead. The stream is closed in finally, and an
        // IOException from close is the only way this method throws. decodeStream returns null for
        // data it cannot decode, and the row then shows no image.
        Bitmap bitmap=null;
        InputStream istr =null;
        try {
            AssetManager mngr = ctx.getAssets();
            istr = mngr.open(strName);
            bitmap = BitmapFactory.decodeStream(istr);
        } catch (IOException e) {
            e.printStackTrace();
            bitmap=BitmapFactory.decodeResource(ctx.getResources(),R.drawable.ic_launcher);
        }finally {
            if(istr!=null){
                istr.close();
            }
        }
        return bitmap;
    }
}
