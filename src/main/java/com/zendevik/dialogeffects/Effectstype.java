/*
 * Names the four slide directions. getAnimator returns a new BaseEffects on each call, so a
 * duration change stays with that one use.
 */
package com.zendevik.dialogeffects;

public enum Effectstype {
	Slidetop(0, -1), SlideBottom(0, 1), Slideleft(-1, 0), Slideright(1, 0);

	private final int mDirX, mDirY;

	private Effectstype(int dirX, int dirY) {
		mDirX = dirX;
		mDirY = dirY;
	}

	public BaseEffects getAnimator() {
		return new BaseEffects(mDirX, mDirY);
	}
}
