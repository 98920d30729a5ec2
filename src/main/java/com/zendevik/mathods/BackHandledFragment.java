package com.zendevik.mathods;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * A fragment that registers with its BackHandledInterface activity and may consume back presses.
 */
public abstract class BackHandledFragment extends Fragment {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getActivity() instanceof BackHandledInterface) {
			((BackHandledInterface) getActivity()).setSelectedFragment(this);
		}
	}

	/** true when the fragment has handled the press. */
	public abstract boolean onBackPressed();
}
