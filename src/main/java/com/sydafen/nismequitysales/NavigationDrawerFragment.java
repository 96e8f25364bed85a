package com.sydafen.nismequitysales;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.sydafen.adapter.QuestionsListAdapter;

/**
 * Drawer list of the test's questions ("Qs n"). It selects question 0 when it starts, which puts
 * the first question page on screen; a tap on row n shows question n and closes the drawer.
 */
public class NavigationDrawerFragment extends Fragment {

	/**
	 * Refreshed by the pager adapters whenever an answer or review mark changes.
	 */
	public static QuestionsListAdapter QLA;

	private NavigationDrawerCallbacks mCallbacks;
	private DrawerLayout mDrawerLayout;
	private ListView mDrawerListView;
	private View mFragmentContainerView;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host activity must implement NavigationDrawerCallbacks, or attaching throws
		// ClassCastException.
		mCallbacks = (NavigationDrawerCallbacks) context;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mDrawerListView = (ListView) inflater.inflate(
				R.layout.fragment_navigation_drawer, container, false);
		mDrawerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				selectItem(position);
			}
		});
		// newListAdapter lets a subclass supply its own adapter. This class's version also stores
		// it in QLA, replacing it each time the view is created.
		mDrawerListView.setAdapter(newListAdapter());
		return mDrawerListView;
	}

	protected ListAdapter newListAdapter() {
		QLA = new QuestionsListAdapter(getActivity(),
				R.layout.question_list_on_navigation_drawer,
				SydafenApplication.questionsList);
		return QLA;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreateView, so the list view exists. setUp may not have run yet, and
		// closing then does nothing.
		selectItem(0);
	}

	public void setUp(int fragmentId, DrawerLayout drawerLayout) {
		mFragmentContainerView = getActivity().findViewById(fragmentId);
		mDrawerLayout = drawerLayout;
	}

	private void selectItem(int position) {
		// The drawer is closed before the callback, so it shuts as the page changes.
		mDrawerListView.setItemChecked(position, true);
		closeDrawer();
		mCallbacks.onNavigationDrawerItemSelected(position);
	}

	public boolean isDrawerOpen() {
		// Returns false until setUp has supplied the layout.
		return mDrawerLayout != null
				&& mDrawerLayout.isDrawerOpen(mFragmentContainerView);
	}

	public void closeDrawer() {
		if (mDrawerLayout != null) {
			mDrawerLayout.closeDrawer(mFragmentContainerView);
		}
	}

	/**
	 * Implemented by the activity that holds the drawer.
	 */
	public static interface NavigationDrawerCallbacks {
		void onNavigationDrawerItemSelected(int position);
	}
}
