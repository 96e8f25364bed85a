/*
 * Feeds a pager with question fragments, choosing the fragment type by page position. The page
 * count is the size of the list given at construction.
 */
package com.sydafen.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sydafen.fragments.CompreFragment;
import com.sydafen.fragments.MCQFragment;
import com.sydafen.fragments.MTCFragment;

import java.util.List;

public class QueFragmentAdapter extends FragmentPagerAdapter {


    List ques;
    public QueFragmentAdapter(FragmentManager fm, List qlist) {
        super(fm);
        this.ques =qlist;
    }

    @Override
    public Fragment getItem(int position) {
        // Pages 0, 1 and 2 get the MCQFragment, MTCFragment and CompreFragment. Any later page
        // falls back to another MCQFragment with different arguments.
        switch (position){
            case 0:
                return MCQFragment.newInstance("MCQFragment", "Instance 1");

            case 1:
                return MTCFragment.newInstance("MTCFragment", "Instance 1");

            case 2:
                return CompreFragment.newInstance("Comprehension", "Instance 1");

            default:
                return   MCQFragment.newInstance("ThirdFragment", "Default");
        }
    }

    @Override
    public int getCount() {
        return ques.size();
    }
}
