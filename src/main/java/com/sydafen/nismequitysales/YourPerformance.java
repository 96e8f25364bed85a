/*
 * Lists the user's saved tests with their marks and chapter names and reopens a chosen test for
 * review. onCreate fills the list only when the "test_count" preference is above zero. A tap runs
 * a background task that rebuilds the static SydafenApplication.questionsList from the saved
 * answers, switches to solution mode, opens TestONNavigation and finishes this screen. Screen
 * views are logged to Firebase Analytics in onCreate and again in every onPostResume.
 */
package com.sydafen.nismequitysales;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sydafen.adapter.PerformanceListAdapter;
import com.sydafen.database.DataBaseHelper;
import com.sydafen.model.Test;
import com.sydafen.model.TestSaved;

import java.util.ArrayList;
import java.util.List;

public class YourPerformance extends AppCompatActivity implements AdapterView.OnItemClickListener{

    List<Test> testList = new ArrayList<>();
    PerformanceListAdapter performanceListAdapter;
    ListView lv_tests;
    DataBaseHelper db;
    SharedPreferences sharedPreferences;
    private FirebaseAnalytics mFirebaseAnalytics;

    int test_count = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_your_performance);

        ActionBar actionBar = getSupportActionBar();

        actionBar.setLogo(R.drawable.icon);
        actionBar.setDisplayUseLogoEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        sharedPreferences = getSharedPreferences("prefs",MODE_PRIVATE);
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        recordScreenView();
        lv_tests = (ListView) findViewById(R.id.lv_tests);
        lv_tests.setOnItemClickListener(this);

        performanceListAdapter = new PerformanceListAdapter(YourPerformance.this);
        lv_tests.setAdapter(performanceListAdapter);

        db = new DataBaseHelper(this);

        try {
            db.openDataBase();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        // With no recorded tests, the database is not asked for tests and the adapter stays empty.
        if(sharedPreferences.getInt("test_count",0)>0)
        setTestListData();
    }

    /**
     * Each test gets its marks total, then its comma-separated chapter ids are turned into names;
     * for example "3,7" looks up "3" and "7" and keeps only the non-empty names. Tests whose
     * chapter id string is empty still get a sum but are left out of the shown list.
     */
    public void setTestListData()
    {
        testList = db.getAllTests();

        List<Test> test_list = new ArrayList<>();

        for(int i=0; i < testList.size();i++)
        {
            testList.get(i).setSum(db.getMarksObtainedFor(testList.get(i).getId()));
            if(!(testList.get(i).getChapterids().equalsIgnoreCase(""))){

                String chapter_ids_arr [] = testList.get(i).getChapterids().split("[,]");

                for (int j = 0; j <chapter_ids_arr.length ; j++) {
                    String chapter_name = db.getChapterNames(chapter_ids_arr[j]);
                    if(!chapter_name.equalsIgnoreCase(""))
                        testList.get(i).getChapter_names().add(chapter_name);
                }
                test_list.add(testList.get(i));
            }
        }
        // keep click positions aligned with the list actually shown
        testList = test_list;
        performanceListAdapter.setTestList(test_list);
        performanceListAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The background load uses the test's database id, not the row position.
        startFetchingData(testList.get(i).getId());
    }

    public void startFetchingData(final int test_id)
    {
        new AsyncTask<Integer,Boolean,Boolean>(){

            private ProgressDialog pd;
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The dialog is indeterminate and cannot be cancelled, so the screen stays blocked
                // until onPostExecute dismisses it.
                pd = ProgressDialog.show(YourPerformance.this,"Working..", "Fetching questions", true, false);
                pd.show();
            }

            @Override
            protected Boolean doInBackground(Integer... params) {

                // A fresh list replaces the static field before any rows are added, so the
                // previous test's questions are dropped even if loading fails.
                SydafenApplication.questionsList = new ArrayList<>();
                SydafenApplication.questionsList.clear();
                try {
                    List<TestSaved> testSavedList = db.getTestDataFor(params[0]);

                    // Each saved row adds exactly one question, so index i in questionsList
                    // matches row i in testSavedList for the answer updates below.
                    for (int i = 0; i < testSavedList.size(); i++) {
                        SydafenApplication.questionsList.add(db.getQuestionWith(testSavedList.get(i).getQuestionId()));
                        try {
                            // Stored answers are 1-based strings and become 0-based indexes, so
                            // "2" becomes 1. A value that does not parse goes to the catch, which
                            // marks the question unanswered with -1 and an empty mtc_answered.
                            SydafenApplication.questionsList.get(i).setAnswerSelected(Integer.parseInt(testSavedList.get(i).getStudent_ans()) - 1);
                            SydafenApplication.questionsList.get(i).setmtc_answered(testSavedList.get(i).getmtc_answered());
                        }catch(Exception ex){
                            SydafenApplication.questionsList.get(i).setAnswerSelected(-1);
                            SydafenApplication.questionsList.get(i).setmtc_answered("");
                        }
                    }
                }
                catch(Exception ex){
                    // Any failure while fetching rows or questions ends the task with false, and
                    // the user stays on this screen once the dialog closes.
                    ex.printStackTrace();
                    return false;
                }
                return true;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                pd.dismiss();
                // The flags are set before TestONNavigation starts, and finishing here means back
                // navigation does not return to this list.
                if(aBoolean){
                    SydafenApplication.is_solution = true;
                    SydafenApplication.isTest = false;
                    Intent intent = new Intent(YourPerformance.this,TestONNavigation.class);
                    startActivity(intent);
                    YourPerformance.this.finish();
                }
            }

        }.execute(test_id);
    }

    /**
     * Logs a VIEW_ITEM event with category "screen" and also sets the current screen name for
     * analytics.
     */
    private void recordScreenView() {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "screen");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "YourPerformance");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
        // Set the user's current screen
        mFirebaseAnalytics.setCurrentScreen(this, "YourPerformance", null);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // This also runs right after onCreate, so the first display records the screen view twice.
        recordScreenView();
    }
}
