/*
 * Builds a one-shot entrance animation for a view. The direction is fixed at construction, and the
 * duration can be changed through the chainable setDuration before start is called.
 */
package com.zendevik.dialogeffects;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/** Slides a view in from one side (dirX, dirY of -1, 0 or 1) while it fades in. */
public class BaseEffects {
	private static final int DISTANCE = 300;
	private final int mDirX, mDirY;
	private long mDuration = 700;

	public BaseEffects(int dirX, int dirY) {
		mDirX = dirX;
		mDirY = dirY;
	}

	public BaseEffects setDuration(long duration) {
		mDuration = duration;
		return this;
	}

	public void start(View view) {
		AnimatorSet set = new AnimatorSet();
		// Offsets start at the direction times 300 pixels and end at 0; for example, dirX -1
		// starts the view 300 px to the left. Alpha goes from 0 to 1 over the same duration.
		set.playTogether(ObjectAnimator.ofFloat(view, "translationX", mDirX * DISTANCE, 0),
				ObjectAnimator.ofFloat(view, "translationY", mDirY * DISTANCE, 0),
				ObjectAnimator.ofFloat(view, "alpha", 0, 1));
		set.setDuration(mDuration);
		set.start();
	}
}
