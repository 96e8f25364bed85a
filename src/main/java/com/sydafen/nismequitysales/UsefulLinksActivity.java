/*
 * Shows a list of study links for the course named by the incoming "course_id" extra. onCreate
 * opens the database, looks up the course name, attaches the row click handler and then calls
 * setLinkDataWith. That method builds arrLinks from paired string-array resources and passes it to
 * setListAdapter. A tapped row reaches UsefulLinkView through its static usefulLink field before
 * that screen starts, so arrLinks and the adapter must keep the same order.
 */
package com.sydafen.nismequitysales;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.sydafen.adapter.UsefulLinkAdapter;
import com.sydafen.database.DataBaseHelper;
import com.sydafen.model.UsefulLink;

import java.util.ArrayList;
import java.util.List;

public class UsefulLinksActivity extends AppCompatActivity {

    ListView lv_useful_link;
    List<UsefulLink> arrLinks;
    UsefulLinkAdapter usefulLinkAdapter;
    DataBaseHelper db;
    String course_name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_useful_links);

        lv_useful_link = (ListView) findViewById(R.id.lv_useful_link);
        db = new DataBaseHelper(this);

        // A missing "course_id" extra is passed on as -1. Any exception from opening the database
        // or from the lookup is only printed, which leaves course_name empty, and setLinkDataWith
        // then matches no course and builds no list.
        try {
            db.openDataBase();
            course_name = db.getCourseNameWith(getIntent().getIntExtra("course_id",-1));
        } catch (Exception e) {
            e.printStackTrace();
        }

        lv_useful_link.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The link is handed over through a static field, not the intent, so it must be
                // set before startActivity. The position indexes arrLinks because the adapter was
                // built from that same list.
                UsefulLinkView.usefulLink = arrLinks.get(position);
                Intent intent = new Intent(UsefulLinksActivity.this,UsefulLinkView.class);
                UsefulLinksActivity.this.startActivity(intent);
            }
        });
        // The listener reads arrLinks only when a row is tapped, and by then this call has filled
        // the list.
        setLinkDataWith(course_name);
    }

    public void setListAdapter()
    {
        // An empty list attaches no adapter at all, so on first load the ListView shows nothing.
        if(arrLinks.size() != 0){
            usefulLinkAdapter = new UsefulLinkAdapter(UsefulLinksActivity.this,arrLinks);
            lv_useful_link.setAdapter(usefulLinkAdapter);
            usefulLinkAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Compares course_name, ignoring case, with five single-link courses and TYBCom; any other
     * name leaves arrLinks and the list untouched. Each names array is paired by index with a URLs
     * array, so every URLs array must be at least as long as its names array or the loop throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setLinkDataWith(String course_name)
    {
        if(course_name.equalsIgnoreCase("IIT-JEE"))
        {
            String [] arr = getResources().getStringArray(R.array.IIT_JEE);
            String [] arr2 =  getResources().getStringArray(R.array.IIT_JEE_links);
            arrLinks = new ArrayList<>();

            for (int i = 0; i < arr.length; i++) {
                UsefulLink link = new UsefulLink();
                link.link_name = arr[i];
                link.link1 = arr2[i];

                // This is a substring test anywhere in the URL, so both ".../paper.pdf" and
                // ".../file.pdf?dl=1" set islink1PDF.
                if(link.link1.contains(".pdf")){
                    link.islink1PDF = true;
                }
                arrLinks.add(link);
            }

            setListAdapter();
        }
        else if(course_name.equalsIgnoreCase("CA-CPT"))
        {
            String [] arr = getResources().getStringArray(R.array.CA_CPT);
            String [] arr2 =  getResources().getStringArray(R.array.CA_CPT_links);
            arrLinks = new ArrayList<>();

            for (int i = 0; i < arr.length; i++) {
                UsefulLink link = new UsefulLink();
                link.link_name = arr[i];
                link.link1 = arr2[i];

                if(link.link1.contains(".pdf")){
                    link.islink1PDF = true;
                }
                arrLinks.add(link);
            }
            setListAdapter();
        }
        else if(course_name.equalsIgnoreCase("Medical-Entrance"))
        {
            String [] arr = getResources().getStringArray(R.array.medical_entrance_exams);
            String [] arr2 =  getResources().getStringArray(R.array.medical_entrance_exams_links);
            arrLinks = new ArrayList<>();

            for (int i = 0; i < arr.length; i++) {
                UsefulLink link = new UsefulLink();
                link.link_name = arr[i];
                link.link1 = arr2[i];

                if(link.link1.contains(".pdf")){
                    link.islink1PDF = true;
                }
                arrLinks.add(link);
            }
            setListAdapter();
        }
        else if(course_name.equalsIgnoreCase("CS-Foundation"))
        {
            String [] arr = getResources().getStringArray(R.array.cs_foundation);
            String [] arr2 =  getResources().getStringArray(R.array.cs_foundation_links);
            arrLinks = new ArrayList<>();

            for (int i = 0; i < arr.length; i++) {
                UsefulLink link = new UsefulLink();
                link.link_name = arr[i];
                link.link1 = arr2[i];

                if(link.link1.contains(".pdf")){
                    link.islink1PDF = true;
                }
                arrLinks.add(link);
            }
            setListAdapter();
        }

        else if(course_name.equalsIgnoreCase("CAT"))
        {
            String [] arr = getResources().getStringArray(R.array.cat);
            String [] arr2 =  getResources().getStringArray(R.array.cat_links);
            arrLinks = new ArrayList<>();

            for (int i = 0; i < arr.length; i++) {
                UsefulLink link = new UsefulLink();
                link.link_name = arr[i];
                link.link1 = arr2[i];

                if(link.link1.contains(".pdf")){
                    link.islink1PDF = true;
                }
                arrLinks.add(link);
            }
            setListAdapter();
        }

        else if(course_name.equalsIgnoreCase("TYBCom"))
        {
            // TYBCom rows carry two URLs, a question in link1 and a solution in link2, each with
            // its own PDF flag and type 1. The three prelim groups go into one list in order, so
            // with 4, 3 and 5 names, positions 0 to 3 get prelim_no 1, 4 to 6 get 2 and 7 to 11
            // get 3.
            String [] arr = getResources().getStringArray(R.array.TYBCOM_prelim1);
            String [] arr2 =  getResources().getStringArray(R.array.TYBCOM_question_prelim1);
            String [] arr3 =  getResources().getStringArray(R.array.TYBCOM_solution_prelim1);
            arrLinks = new ArrayList<>();

            for (int i = 0; i < arr.length; i++) {
                UsefulLink link = new UsefulLink();
                link.link_name = arr[i];
                link.link1 = arr2[i];
                link.link2 = arr3[i];
                link.prelim_no = 1;

                link.type = 1;
                if(link.link1.contains(".pdf")){
                    link.islink1PDF = true;
                }

                if(link.link2.contains(".pdf")){
                    link.islink2PDF = true;
                }

                arrLinks.add(link);
            }
            // arrLinks is not reset here, so the prelim 2 rows follow the prelim 1 rows already
            // added.
            String [] arr4 = getResources().getStringArray(R.array.TYBCOM_prelim2);
            String [] arr5 =  getResources().getStringArray(R.array.TYBCOM_question_prelim2);
            String [] arr6 =  getResources().getStringArray(R.array.TYBCOM_solution_prelim2);
            for (int i = 0; i < arr4.length; i++) {
                UsefulLink link = new UsefulLink();
                link.link_name = arr4[i];
                link.link1 = arr5[i];
                link.link2 = arr6[i];
                link.prelim_no = 2;
                link.type = 1;
                if(link.link1.contains(".pdf")){
                    link.islink1PDF = true;
                }

                if(link.link2.contains(".pdf")){
                    link.islink2PDF = true;
                }

                arrLinks.add(link);
            }

            String [] arr7 = getResources().getStringArray(R.array.TYBCOM_prelim3);
            String [] arr8 =  getResources().getStringArray(R.array.TYBCOM_question_prelim3);
            String [] arr9 =  getResources().getStringArray(R.array.TYBCOM_solution_prelim3);
            for (int i = 0; i < arr7.length; i++) {
                UsefulLink link = new UsefulLink();
                link.link_name = arr7[i];
                link.link1 = arr8[i];
                link.link2 = arr9[i];
                link.prelim_no = 3;
                link.type = 1;
                if(link.link1.contains(".pdf")){
                    link.islink1PDF = true;
                }

                if(link.link2.contains(".pdf")){
                    link.islink2PDF = true;
                }

                arrLinks.add(link);
            }

            // The adapter is set once, after all three groups, so the list shows every prelim
            // together.
            setListAdapter();
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The settings item is consumed with no action, and every other item falls through to the
        // default handling.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
