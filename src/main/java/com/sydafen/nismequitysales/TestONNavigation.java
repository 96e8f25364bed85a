/*
 * Runs a timed test, a practice test or a solution review over the question list held in
 * SydafenApplication.questionsList, with a navigation drawer for jumping to a question. When
 * isTest is set, onCreate starts a TestTimer. On each tick the timer shows the time left in the
 * fragment's tvTimeLeft and writes the elapsed minutes and seconds to the "prefs" file;
 * splitToComponentTimes later reads them back for the timerequired column. A timed test ends
 * either from the submit menu item or from onFinish, and both paths store the score and answers
 * through DataBaseHelper, add one to test_count and open ScoreCard. PlaceholderFragment builds the
 * question pager and publishes its views through static fields that the activity and its listeners
 * share, so the timer can only write the time once a fragment view exists.
 */
package com.sydafen.nismequitysales;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sydafen.adapter.QuestionPagerAdapter;
import com.sydafen.customviews.ViewPagerCustomDuration;
import com.sydafen.database.DataBaseHelper;
import com.sydafen.ftech.ProgressWheel;
import com.sydafen.model.QuestionBean;
import com.sydafen.session.SessionTimer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The drawer fragment calls onNavigationDrawerItemSelected with the tapped question index; the
 * activity then swaps in a fresh PlaceholderFragment positioned on that index.
 */
public class TestONNavigation extends AppCompatActivity implements
        NavigationDrawerFragment.NavigationDrawerCallbacks {
    /**
     * Fragment managing the behaviors, interactions and presentation of the
     * navigation drawer.
     */
    private NavigationDrawerFragment mNavigationDrawerFragment;

    /**
     * Used to store the last screen title. For use in
     * {@link #restoreActionBar()}.
     */
    private CharSequence mTitle;
    public static ProgressWheel pgTimeProgress;
    /**
     * Static and assigned by PlaceholderFragment.onCreateView, so it stays null until the first
     * fragment view is inflated and is replaced by each new fragment; TestTimer.onTick checks for
     * null before writing.
     */
    public static TextView tvTimeLeft;
    /**
     * Assigned in PlaceholderFragment.onCreateView, which hides it in solution mode.
     */
    public static ImageButton btnClearAnswer;
    /**
     * Stays null unless isTest was set in onCreate, which is why onDestroy and the back dialog
     * check it before cancelling.
     */
    TestTimer testTimer;
    /**
     * Set at the end of onCreate and cleared in onDestroy only while it still refers to this
     * instance, so a newer instance created before the old one is destroyed keeps its reference.
     */
    public static TestONNavigation self;
    SessionTimer sessionTimer;
    /**
     * One preferences file and one editor serve the timer's per-tick writes, the submit paths and
     * the test_count counter.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    int[] flag;

    /**
     * Static so the fragment's page-change and click listeners can enable and disable them from
     * any fragment instance.
     */
    public static ImageButton btnPreviousQuestion, btnNextQuestion;
    /**
     * Mirrors the current question's marked-for-review flag and is refreshed from the page-change
     * listener.
     */
    public static CheckBox cbMarkForReview;
    int timeElapsed = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_on_navigation_activity);
        // "prefs" is the same file splitToComponentTimes reads the elapsed "min" and "sec" values
        // from.
        sharedPreferences = getSharedPreferences("prefs", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        mNavigationDrawerFragment = (NavigationDrawerFragment)
                getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        mTitle = getTitle();
        // Set up the drawer.
        mNavigationDrawerFragment.setUp(
                R.id.navigation_drawer,
                (DrawerLayout) findViewById(R.id.drawer_layout));
        // Records the start of the test in the application's full date-time format, separately
        // from the date-only testdate written on submit.
        SydafenApplication.testTakenOn = SydafenApplication.dateToString(new Date(), SydafenApplication.FULL_FORMAT);

        if (SydafenApplication.isTest) {
            // Converts the test length from minutes to milliseconds; for example, 30 minutes gives
            // 30 * 60 * 1000 = 1,800,000 ms.
            long time = SydafenApplication.totalTimeForTest * 60 * 1000;

            // The shared SessionTimer flags are reset before the countdown starts, and every end
            // path sets them back to issession false and istimeout true.
            SessionTimer.sessiontime = 0;
            SessionTimer.issession = true;
            SessionTimer.istimeout = false;
            // The countdown interval is 1 ms, so onTick is requested as often as the main thread
            // can deliver it rather than once a second.
            testTimer = new TestTimer(time, 1);
            testTimer.start();
        }

        self = this;

    }


    public void updateTimer() {
        final int totalSecond = SydafenApplication.totalTimeForTest * 60;
        final int current = SessionTimer.sessiontime;
        // Remaining time is the test length in seconds minus SessionTimer.sessiontime; for
        // example, 30 minutes and a sessiontime of 95 give 1800 - 95 = 1705 seconds, which is 28
        // min 25 sec.
        int difference = totalSecond - current;
        final int min = difference / 60;
        final int sec = difference % 60;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // A screen that goes away, finished or recreated, takes its countdown with it.
        if (testTimer != null) {
            testTimer.cancel();
        }
        if (self == this) {
            self = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        // Back first closes an open drawer and does nothing else on that press.
        if (mNavigationDrawerFragment.isDrawerOpen()) {

            mNavigationDrawerFragment.closeDrawer();
        } else {
            if (SydafenApplication.is_solution == false) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.message);
                builder.setPositiveButton(R.string.positive_btn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The countdown and a timed test's session end only once the abort is
                        // confirmed; the negative button leaves the test running.
                        if (testTimer != null) {
                            testTimer.cancel();
                        }
                        if (SydafenApplication.isTest) {
                            SessionTimer.issession = false;
                            SessionTimer.hasobject = false;
                            SessionTimer.istimeout = true;
                        }
                        Toast.makeText(TestONNavigation.this, "Test Aborted", Toast.LENGTH_LONG).show();
                        // Goes through moveToBack rather than onBackPressed so the confirmation
                        // dialog is not shown again.
                        moveToBack();
                    }
                });
                builder.setNegativeButton(R.string.negative_btn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
            // Solution review leaves the screen without confirmation. A timed test stays open
            // until the dialog's positive button is pressed.
            if (SydafenApplication.is_solution) {
                moveToBack();
            }


        }


    }

    /**
     * Calls the superclass back handling directly, skipping this class's override and its dialog.
     */
    public void moveToBack(){
        super.onBackPressed();
    }

    @Override
    public void onNavigationDrawerItemSelected(int position) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        // The position is stored in the static questionSelected and also passed as the fragment
        // argument, which onCreateView uses to scroll the new pager to that question.
        questionSelected = position;
        // Each selection replaces the whole fragment, so a new pager and adapter are built and the
        // static view fields are reassigned.
        fragmentManager.beginTransaction()
                .replace(R.id.container, PlaceholderFragment.newInstance(questionSelected))
                .commit();
    }

    public static int questionSelected;

    /**
     * Puts back the title captured in onCreate; it is called from onCreateOptionsMenu only while
     * the drawer is closed.
     */
    public void restoreActionBar() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle(mTitle);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only show items in the action bar relevant to this screen
        // if the drawer is not showing. Otherwise, let the drawer
        // decide what to show in the action bar.
        getMenuInflater().inflate(R.menu.test_onnavigation, menu);
        // With the drawer closed, the item reads "Submit Test" in a timed test or a practice run
        // (neither isTest nor is_solution) and "Close" in solution review without a test.
        if (!mNavigationDrawerFragment.isDrawerOpen()) {
            restoreActionBar();

            if (SydafenApplication.isTest) {
                menu.findItem(R.id.menu_submitbtn).setEnabled(true);
                menu.findItem(R.id.menu_submitbtn).setTitle("Submit Test");
            } else if (SydafenApplication.is_solution == false && SydafenApplication.isTest == false) {
                menu.findItem(R.id.menu_submitbtn).setEnabled(true);
                menu.findItem(R.id.menu_submitbtn).setTitle("Submit Test");

            } else {
                menu.findItem(R.id.menu_submitbtn).setEnabled(true);
                menu.findItem(R.id.menu_submitbtn).setTitle("Close");
            }

            return true;
        }else {
            // This branch runs only while the drawer is open, so the submit item is disabled and
            // shown with an empty title.
            if (mNavigationDrawerFragment.isDrawerOpen()) {
                menu.findItem(R.id.menu_submitbtn).setEnabled(false);
                menu.findItem(R.id.menu_submitbtn).setTitle("");
                return true;
            } else if (!mNavigationDrawerFragment.isDrawerOpen() && SydafenApplication.is_solution && !SydafenApplication.isTest){
                menu.findItem(R.id.menu_submitbtn).setEnabled(true);
                menu.findItem(R.id.menu_submitbtn).setTitle("Close");
                return true;
            } else {
                menu.findItem(R.id.menu_submitbtn).setEnabled(true);
                menu.findItem(R.id.menu_submitbtn).setTitle("Submit Test");
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        // Solution mode takes priority over isTest here; the "Close" item returns to HomeActivity
        // only when isTest is false.
        if (SydafenApplication.is_solution) {
            if (SydafenApplication.isTest == false && id == R.id.menu_submitbtn) {

                Intent upIntent = new Intent(this, HomeActivity.class);
                // With CLEAR_TOP, if HomeActivity is already in the back stack, the activities
                // above it, this one included, are finished instead of a new HomeActivity being
                // stacked on top.
                upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(upIntent);
                return true;
            }
        } else if (SydafenApplication.isTest) {
            if (id == R.id.menu_submitbtn) {

                // The session flags are set to ended and the countdown is cancelled before saving,
                // so onFinish cannot run a second submission on top of this one.
                SessionTimer.hasobject = false;
                SessionTimer.issession = false;
                SessionTimer.istimeout = true;
                testTimer.cancel();

                DataBaseHelper dbHelper = new DataBaseHelper(TestONNavigation.this);
                List<QuestionBean> list_questions = SydafenApplication.questionsList;
                synchronized (this) {
                    // Rounds the score to two decimals; for example, 7.456 * 100 = 745.6, which
                    // rounds to 746 and is stored as 7.46 on the userscore line.
                    double score = dbHelper.getTestScore(SydafenApplication.lastTestId);
                    score = Math.round(score * 100.0);
                    ContentValues values = new ContentValues();
                    values.put("userid", 10);
                    values.put("chapterids", SydafenApplication.chapteridList);
                    values.put("userscore", score / 100.0);
                    values.put("testdate", getDateTime());
                    // Uses the elapsed minutes and seconds committed by the most recent onTick.
                    values.put("timerequired", splitToComponentTimes(sharedPreferences));
                    values.put("comments", "");
                    values.put("testtotalscore", SydafenApplication.totalMarks);
                    values.put("testtype", 0);
                    values.put("paidtest", 0);
                    values.put("pretestid", 0);
                    // Saves the test summary row first and the answered questions second; a
                    // non-zero result is logged.
                    int result = dbHelper.insertTestDetails(values);
                    dbHelper.insertData(list_questions);
                    if (result != 0) {
                        Log.d("Database updates >> ", "Table updated >> " + result);
                    }

                }
                Log.d("questions after finish", "list size" + list_questions.size());

                // test_count lives in the same prefs file and is written with commit, which saves
                // it synchronously before ScoreCard starts.
                int testSubmitCount = sharedPreferences.getInt("test_count", 0);
                testSubmitCount = testSubmitCount + 1;
                editor.putInt("test_count", testSubmitCount);
                editor.commit();
                Intent mainIntent = new Intent(TestONNavigation.this, ScoreCard.class);
                startActivity(mainIntent);
                // Finishing removes the test from the back stack, so back from ScoreCard does not
                // return to it.
                finish();
                return true;
            }
        } else {
            // The practice path ends the session and hands the question list to
            // submitErrorTestResultWith; it writes no score row and does not touch test_count.
            if (SydafenApplication.isTest == false && id == R.id.menu_submitbtn) {
                SessionTimer.hasobject = false;
                SessionTimer.issession = false;
                SessionTimer.istimeout = true;
                DataBaseHelper dbHelper = new DataBaseHelper(TestONNavigation.this);
                dbHelper.submitErrorTestResultWith(SydafenApplication.questionsList);

                Intent mainIntent = new Intent(TestONNavigation.this, ScoreCard.class);
                startActivity(mainIntent);
                finish();
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * An inner, non-static class, so it can use the activity's editor, preferences and context to
     * save results and start ScoreCard.
     */
    class TestTimer extends CountDownTimer {
        long tStart, currentTime;
        int min = 0, sec = 0;
        long elapsed;

        public TestTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            // Keeps the full duration so each tick can work out the elapsed time as duration minus
            // remaining time.
            tStart = millisInFuture;
        }

        @Override
        public void onTick(long l) {
            // The cast applies to l before the division; for example, l = 1,234,567 ms gives 1234
            // s, shown as 20 mins 34 secs.
            int secs = (int) l / 1000;
            currentTime = l;
            min = secs / 60;
            sec = secs % 60;
            if(tvTimeLeft != null ){
                tvTimeLeft.setText("Time Left : "+min+" mins "+sec+" secs");
            }
            // Elapsed time is stored rather than remaining time; for example, 1,800,000 -
            // 1,234,567 = 565,433 ms, which gives 565 s, stored as min 9 and sec 25.
            elapsed = tStart - currentTime;
            secs = (int) elapsed / 1000;
            int mins = secs / 60;
            secs = secs % 60;
            editor.putInt("sec", secs); // Storing integer
            editor.putInt("min", mins); // Storing integer
            // commit writes to disk synchronously on every tick, so the stored elapsed time trails
            // the real one by at most one tick.
            editor.commit();
        }

        @Override
        public void onFinish() {
            // Does nothing if isTest was cleared while the countdown ran.
            if (SydafenApplication.isTest) {
                cancel();
                // currentTime still holds the remaining time from the last tick, so the elapsed
                // value matches what that tick already committed.
                elapsed = tStart - currentTime;
                int secs = (int) elapsed / 1000;
                int mins = secs / 60;
                secs = secs % 60;

                // These puts are only committed together with test_count further down, but they
                // equal the last tick's values, so the timerequired value read before that commit
                // is the same.
                editor.putInt("sec", secs); // Storing integer
                editor.putInt("min", mins); // Storing integer
                SessionTimer.hasobject = false;
                SessionTimer.issession = false;
                SessionTimer.istimeout = true;

                DataBaseHelper dbHelper = new DataBaseHelper(TestONNavigation.this);
                List<QuestionBean> list_questions = SydafenApplication.questionsList;
                synchronized (this) {
                    double score = dbHelper.getTestScore(SydafenApplication.lastTestId);
                    score = Math.round(score * 100.0);
                    ContentValues values = new ContentValues();
                    values.put("userid", 10);
                    values.put("chapterids", SydafenApplication.chapteridList);
                    values.put("userscore", score / 100.0);
                    values.put("testdate", getDateTime());
                    values.put("timerequired", splitToComponentTimes(sharedPreferences));
                    values.put("comments", "");
                    values.put("testtotalscore", SydafenApplication.totalMarks);
                    values.put("testtype", 0);
                    values.put("paidtest", 0);
                    values.put("pretestid", 0);
                    int result = dbHelper.insertTestDetails(values);
                    dbHelper.insertData(list_questions);
                    if (result != 0) {
                        Log.d("Database updates >> ", "Table updated >> " + result);
                    }

                }
                Log.d("questions after finish", "list size" + list_questions.size());

                int testSubmitCount = sharedPreferences.getInt("test_count", 0);
                testSubmitCount = testSubmitCount + 1;
                editor.putInt("test_count", testSubmitCount);
                editor.commit();
                Intent mainIntent = new Intent(TestONNavigation.this, ScoreCard.class);
                startActivity(mainIntent);
                finish();
            }

        }


        /**
         * min and sec hold the remaining time from the latest onTick, not the elapsed time written
         * to prefs.
         */
        public int getSec() {
            return sec;
        }

        public int getMin() {
            return min;
        }

        public void setSec(int sec) {
            this.sec = sec;
        }

        public void setMin(int min) {
            this.min = min;
        }
    }


    /**
     * Builds an hours:minutes:seconds string from the stored elapsed time without zero-padding;
     * min 9 and sec 5 give "00:9:5", min 0 and sec 42 give "00:00:42", and minutes above 59 stay
     * in the minute field, so 75 minutes gives "00:75:…".
     */
    public static String splitToComponentTimes(SharedPreferences sharedPreferences) {
        int min = sharedPreferences.getInt("min", 0);
        int sec = sharedPreferences.getInt("sec", 0);
        if (min > 0)
            return "00:" + min + ":" + sec;
        else

            return "00:00:" + sec;
    }


    /**
     * Date only, in the device's default locale, used for the testdate column.
     */
    private static String getDateTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd", Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date);
    }

    /**
     * Shows the questions of the test in a pager.
     */
    public static class PlaceholderFragment extends Fragment {

        /**
         * Static so the click and page listeners, and onSectionAttached, reach the pager of the
         * most recently created fragment.
         */
        public static Button btnNext;
        public static Button btnPrevious;
        public static ViewPagerCustomDuration viewPager;
        /**
         * The fragment argument representing the section number for a fragment.
         */
        private static final String ARG_SECTION_NUMBER = "section_number";
        int progress = 0;
        long seconds = 0;
        Runnable runnable;
        boolean running;
        /**
         * Given to the pager here and set on it again when an answer is cleared.
         */
        public PagerAdapter adapter;

        List<QuestionBean> list_question;

        public PlaceholderFragment() {
        }

        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        public static PlaceholderFragment newInstance(int sectionNumber) {
            // The index travels as a fragment argument, so it survives recreation of the fragment
            // by the framework.
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_test_onnavigation,
                    container, false);
            // Writing the activity's static field is what lets TestTimer update this fragment's
            // label.
            tvTimeLeft = (TextView) rootView.findViewById(R.id.tvTimeLeft);
            if (SydafenApplication.is_solution) {
                tvTimeLeft.setEnabled(false);
                tvTimeLeft.setVisibility(View.GONE);
            }

            list_question = new ArrayList<QuestionBean>();
            // list_question ends up referring to the shared questionsList itself, the same list
            // the submit paths save.
            list_question = SydafenApplication.questionsList;
            btnClearAnswer = (ImageButton) rootView.findViewById(R.id.btnClearAnswer);
            if (SydafenApplication.is_solution) {
                btnClearAnswer.setEnabled(false);
                btnClearAnswer.setVisibility(View.GONE);
            }
            btnClearAnswer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Clears the answer of the question on screen, looked up in the adapter's
                    // static ques_data by the pager's current position.
                    QuestionBean bean = QuestionPagerAdapter.ques_data.get(viewPager.getCurrentItem());
                    //if selected answered is equal to -1 then no answer is selected
                    bean.setAnswerSelected(-1);
                    // Setting the adapter again rebuilds the pages and moves the pager back to the
                    // first item, so the current position is saved first and restored through
                    // onSectionAttached.
                    int currentItem = viewPager.getCurrentItem();
                    adapter.notifyDataSetChanged();
                    viewPager.setAdapter(adapter);

                    onSectionAttached(currentItem);
                    // NavigationDrawerFragment.QLA is notified as well, so the drawer list redraws
                    // after the cleared answer.
                    NavigationDrawerFragment. QLA.notifyDataSetChanged();
                }
            });
            btnPreviousQuestion = (ImageButton) rootView.findViewById(R.id.btnPreviousQuestion);

            btnNextQuestion = (ImageButton) rootView.findViewById(R.id.btnNextQuestion);
            cbMarkForReview = (CheckBox) rootView.findViewById(R.id.cbMarkForReview);
            if (SydafenApplication.is_solution) {
                cbMarkForReview.setEnabled(false);
                cbMarkForReview.setVisibility(View.GONE);
            }

            int roundRadius = 70;
            float[] radii = new float[]{roundRadius, roundRadius, 0, 0, 0, 0, roundRadius, roundRadius};
            float[] radii_1 = new float[]{0, 0, roundRadius, roundRadius, roundRadius, roundRadius, 0, 0};

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadii(new float[]{roundRadius, roundRadius, roundRadius
                    , roundRadius, roundRadius, roundRadius, roundRadius, roundRadius});
            gradientDrawable.setColor(getResources().getColor(R.color.strong_orange));
            viewPager = (ViewPagerCustomDuration) rootView.findViewById(R.id.question_pager);
            // SETTING THE ADAPTER FOR VIEWPAGER
            adapter = new QuestionPagerAdapter(getActivity().getApplicationContext(), list_question, viewPager);
            viewPager.setAdapter(adapter);
            viewPager.setScrollDurationFactor(1.0);
            // Keeps one page on each side of the current one alive.
            viewPager.setOffscreenPageLimit(1);
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // The button and review state is recomputed on every scroll callback.
                    if (viewPager.getCurrentItem() == 0) {
                        btnPreviousQuestion.setEnabled(false);

                        btnNextQuestion.setEnabled(true);
                        QuestionBean bean = QuestionPagerAdapter.ques_data.get(0);
                        if (bean.getMarkedForReview() == true) {
                            cbMarkForReview.setChecked(true);
                        } else {
                            cbMarkForReview.setChecked(false);
                        }
                    }
                    else if (viewPager.getCurrentItem() == viewPager.getAdapter().getCount() - 1) {
                        btnNextQuestion.setEnabled(false);
                        btnPreviousQuestion.setEnabled(true);
                        QuestionBean bean = QuestionPagerAdapter.ques_data.get(viewPager.getCurrentItem());
                        if (bean.getMarkedForReview() == true) {
                            cbMarkForReview.setChecked(true);
                        } else {
                            cbMarkForReview.setChecked(false);
                        }
                    }else{
                        btnNextQuestion.setEnabled(true);

                        btnPreviousQuestion.setEnabled(true);
                        cbMarkForReview.setChecked(QuestionPagerAdapter.ques_data.get(viewPager.getCurrentItem()).getMarkedForReview());

                    }
                }

                @Override
                public void onPageSelected(final int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // Scrolls to the index given to newInstance, that is, the question picked in the
            // drawer.
            onSectionAttached(getArguments().getInt(ARG_SECTION_NUMBER));

            if(viewPager.getCurrentItem() <= 0){
                btnPreviousQuestion.setEnabled(false);
            }
            btnPreviousQuestion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The state is decided from the position before moving; at item 1 the move
                    // goes to item 0, so previous is disabled in advance.
                    if(viewPager.getCurrentItem() <= 1){
                        btnPreviousQuestion.setEnabled(false);
                        btnNextQuestion.setEnabled(true);
                    }else {
                        btnPreviousQuestion.setEnabled(true);
                        btnNextQuestion.setEnabled(true);

                    }

                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
                }
            });
            btnNextQuestion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int count = viewPager.getAdapter().getCount();
                    int currentItem = viewPager.getCurrentItem();

                    // For example, with 10 questions at item 8, the move goes to item 9, the last
                    // one, so next is disabled.
                    if(viewPager.getCurrentItem() >= viewPager.getAdapter().getCount() - 2){
                        btnNextQuestion.setEnabled(false);
                        btnPreviousQuestion.setEnabled(true);
                    }else {
                        btnNextQuestion.setEnabled(true);
                        btnPreviousQuestion.setEnabled(true);
                    }
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                }
            });

            return rootView;
        }

        /**
         * Returns the index of the item i positions away from the current one.
         */
        private int getItem(int i) {
            return viewPager.getCurrentItem() + i;
        }

        @Override
        public void onAttach(Activity activity) {
            super.onAttach(activity);
        }


        /**
         * Both branches scroll smoothly to the requested index, and 0 lands on the first question.
         */
        public void onSectionAttached(int number) {

            if (number != 0) {
                viewPager.setCurrentItem(number, true);
            } else {
                viewPager.setCurrentItem(0, true);
            }
        }
    }

}
