package com.sydafen.fragments;

import androidx.fragment.app.Fragment;

/**
 * A page of QueFragmentAdapter; it keeps the two values it is made with as its arguments.
 */
public class CompreFragment extends Fragment {

	public static CompreFragment newInstance(String param1, String param2) {
		// Arguments survive re-creation of the fragment, unlike constructor parameters or fields.
		return MCQFragment.withArguments(new CompreFragment(), param1, param2);
	}
}
