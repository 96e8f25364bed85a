package com.sydafen.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * A page of QueFragmentAdapter; it keeps the two values it is made with as its arguments.
 */
public class MCQFragment extends Fragment {

	/**
	 * Key names shared by all three fragment types through withArguments.
	 */
	static final String ARG_PARAM1 = "param1";
	static final String ARG_PARAM2 = "param2";

	public static MCQFragment newInstance(String param1, String param2) {
		return withArguments(new MCQFragment(), param1, param2);
	}

	/**
	 * Shared by CompreFragment and MTCFragment, so all three store their values under the same
	 * keys. Null values are stored as given.
	 */
	static <T extends Fragment> T withArguments(T fragment, String param1, String param2) {
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		args.putString(ARG_PARAM2, param2);
		fragment.setArguments(args);
		return fragment;
	}
}
