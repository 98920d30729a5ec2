package com.zendevik.pulltoreflush;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The child given in the layout goes into the inner ScrollView.
 */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

	public PullToRefreshScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
		return new ScrollView(context, attrs);
	}
}
