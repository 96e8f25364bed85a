package com.sydafen.practicetest;

import android.widget.ListAdapter;

import com.sydafen.nismequitysales.NavigationDrawerFragment;
import com.sydafen.nismequitysales.R;
import com.sydafen.nismequitysales.SydafenApplication;

/**
 * The question drawer of a practice test: the same drawer, over PrQuestionsListAdapter.
 */
public class PrNavigationDrawerFragment extends NavigationDrawerFragment {

	/**
	 * Hides the parent's QLA. This drawer sets only this field.
	 */
	public static PrQuestionsListAdapter QLA;

	@Override
	protected ListAdapter newListAdapter() {
		// Overrides the parent's adapter, so NavigationDrawerFragment.QLA is not set by this
		// drawer.
		QLA = new PrQuestionsListAdapter(getActivity(),
				R.layout.question_list_on_navigation_drawer,
				SydafenApplication.questionsList);
		return QLA;
	}
}
