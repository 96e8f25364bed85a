package com.sydafen.fragments;

import androidx.fragment.app.Fragment;

/**
 * A page of QueFragmentAdapter; it keeps the two values it is made with as its arguments.
 */
public class MTCFragment extends Fragment {

	public static MTCFragment newInstance(String param1, String param2) {
		// Arguments survive re-creation of the fragment, unlike fields set after construction.
		return MCQFragment.withArguments(new MTCFragment(), param1, param2);
	}
}
