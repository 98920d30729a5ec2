package com.zendevik.spinnerwheel;

/**
 * Wheel scrolled listener interface.
 * <p>The onScrollingStarted() method is called on the wheel scrolling is started.
 * The onScrollingFinished() method is called on the wheel scrolling is finished
 * by touch (actually by ACTION_UP coming to View) or by some internal causes.
 */
public interface OnWheelScrollListener {

	
	/**
     * Callback method to be invoked when scrolling started.
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingStarted(AbstractWheel wheel);

    /**
     * Callback method to be invoked when scrolling ended.
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingFinished(AbstractWheel wheel);
}
