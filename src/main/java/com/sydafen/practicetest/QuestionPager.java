/*
 * Inflates one question page from the pager item layout and keeps handles to its ViewStub
 * placeholders, choosing the layout that the answers stub will load.
 */
package com.sydafen.practicetest;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sydafen.nismequitysales.R;

public class QuestionPager extends Fragment {

    String title;

    /**
     * Each stub stays null until onCreateView looks it up, and nothing in this class inflates one.
     */
    ViewStub stub_question = null;
    ViewStub stub_mtcquestion = null;
    ViewStub stub_comp = null;
    ViewStub stub_answers = null;

    public static QuestionPager newInstance(String title) {
        return new QuestionPager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v;
        // Inflates with the activity's inflater service rather than the one passed in, so
        // getActivity() must be non-null, which holds while the fragment is attached.
        LayoutInflater li = (LayoutInflater) getActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        v = li.inflate(R.layout.viewpager_item, container, false);
        stub_question = (ViewStub) v.findViewById(R.id.stub_ques);
        stub_mtcquestion = (ViewStub)v.findViewById(R.id.stub_ques);
        stub_comp = (ViewStub)v.findViewById(R.id.stub_compre_ques);
        stub_answers = (ViewStub)v.findViewById(R.id.stub_ans);
        // Must run before the stub is inflated, and it throws if the layout lacks stub_ans, since
        // findViewById then returns null.
        stub_answers.setLayoutResource(R.layout.answers_layout);
        return v;

    }
}
