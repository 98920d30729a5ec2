/*
 * Lays out a vertical, centred pair of TextViews. The main label shows the text stored for the
 * current state. The sub-label appears only when it has text. PullToRefreshBase drives it through
 * setState and resizes its height. The ILoadingLayout setters change the stored texts, directly or
 * through the base's proxy.
 */
package com.zendevik.pulltoreflush;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Header or footer of a pull-to-refresh view: a label for the current state (pulling, past the
 * threshold, refreshing) and an optional last-updated line.
 */
class LoadingLayout extends LinearLayout implements ILoadingLayout {

	/**
	 * These constants index mLabels, so they must stay 0, 1 and 2 in this order.
	 */
	static final int PULL = 0;
	static final int RELEASE = 1;
	static final int REFRESHING = 2;

	private TextView mLabel, mSubLabel;
	private CharSequence[] mLabels;
	private int mState;

	LoadingLayout(Context context, String pullLabel) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		// Only the pull text differs between header and footer; the release and refreshing texts
		// start the same for both.
		mLabels = new CharSequence[] { pullLabel, "放开刷新...", "正在载入..." };
		mLabel = new TextView(context);
		mLabel.setText(mLabels[PULL]);
		mSubLabel = new TextView(context);
		mSubLabel.setVisibility(View.GONE);
		addView(mLabel);
		addView(mSubLabel);
	}

	void setState(int state) {
		mState = state;
		// state must be PULL, RELEASE or REFRESHING; any other value throws
		// ArrayIndexOutOfBoundsException.
		mLabel.setText(mLabels[state]);
	}

	CharSequence getLabel() {
		return mLabel.getText();
	}

	private void setLabel(int state, CharSequence label) {
		mLabels[state] = label;
		// Re-applies the current state so a changed label updates at once, e.g. setRefreshingLabel
		// during a refresh replaces the visible text.
		setState(mState);
	}

	@Override
	public void setPullLabel(CharSequence pullLabel) {
		setLabel(PULL, pullLabel);
	}

	@Override
	public void setRefreshingLabel(CharSequence refreshingLabel) {
		setLabel(REFRESHING, refreshingLabel);
	}

	@Override
	public void setReleaseLabel(CharSequence releaseLabel) {
		setLabel(RELEASE, releaseLabel);
	}

	@Override
	public void setTextTypeface(Typeface tf) {
		mLabel.setTypeface(tf);
		mSubLabel.setTypeface(tf);
	}

	@Override
	public void setLastUpdatedLabel(CharSequence label) {
		mSubLabel.setText(label);
		// Null or empty text hides the sub-label and frees its space with GONE.
		mSubLabel.setVisibility(label == null || label.length() == 0 ? View.GONE : View.VISIBLE);
	}

	@Override
	public void setLoadingDrawable(Drawable drawable) {
		mLabel.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
	}
}
