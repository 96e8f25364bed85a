/*
 * Supplies a pager with three question pages, creating each page's fragment from its position
 * through QuestionPager.newInstance.
 */
package com.sydafen.practicetest;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.sydafen.model.QuestionBean;

import java.util.List;

public class PracFragmentAdapter extends FragmentStatePagerAdapter {

    Context ctx;
    public static List<QuestionBean> ques_data;

    public PracFragmentAdapter(Context ctx,FragmentManager fm) {
        super(fm);
        this.ctx = ctx;
        ques_data = ques_data;
    }


    @Override
    public Fragment getItem(int position) {
        // Position 2 gives "Three2"; the state-saving base class may destroy off-screen pages and
        // call getItem again for them.
        String title = "Three"+position;
        return QuestionPager.newInstance(title);
    }

    @Override
    public int getCount() {
        // The fixed count limits positions to 0 through 2.
        return 3;
    }
}
