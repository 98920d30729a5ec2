package com.zendevik.mathods;

/**
 * Implemented by the activity that asks its current fragment about back presses first.
 */
public interface BackHandledInterface {
	public void setSelectedFragment(BackHandledFragment selectedFragment);

	public int clickEvent();
}
