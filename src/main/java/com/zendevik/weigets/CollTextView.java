/*
 * A single-line white text tag whose background drawable and text gravity depend on a direction
 * code from 0 to 3 that is fixed at construction, with a red variant of each background for the
 * selected state. It keeps its own id field, which CoFrameView sets and reads to match clicks and
 * selections.
 */
package com.zendevik.weigets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.evnozo.mayiquan.R;

public class CollTextView extends TextView {
	/**
	 * Direction code; constructors without one keep 0. In the ntype constructor it is assigned
	 * after super() and also passed to init directly.
	 */
	private int _ntype = 0;
	/**
	 * Backs the overridden getId and setId, so the id lives here rather than in the View's own id.
	 */
	private int id;

	// 数字方向 0：左上 1：右上 2：左下 3:右下
	public CollTextView(Context context) {
		super(context);
		init(context, _ntype);
	}

	public CollTextView(Context context, int ntype) {
		super(context);
		_ntype = ntype;
		init(context, ntype);
	}

	public CollTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, _ntype);
	}

	public CollTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, _ntype);
	}

	private void init(Context context, int ntype) {
		Resources resources = context.getResources();
		Drawable drawable = null;
		// Codes outside 0 to 3 leave the drawable null, so the tag gets no background.
		if (ntype == 0) {
			drawable = resources.getDrawable(R.drawable.tag_left_up);
			this.setGravity(Gravity.LEFT | Gravity.TOP);
		} else if (ntype == 1) {
			drawable = resources.getDrawable(R.drawable.tag_right_up);
			this.setGravity(Gravity.RIGHT | Gravity.TOP);
		} else if (ntype == 2) {
			drawable = resources.getDrawable(R.drawable.tag_left_down);
			this.setGravity(Gravity.LEFT | Gravity.BOTTOM);
		} else if (ntype == 3) {
			drawable = resources.getDrawable(R.drawable.tag_right_down);
			this.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
		}
		this.setBackgroundDrawable(drawable);
		setTextColor(Color.WHITE);
		// setTextSize(float) uses scaled pixels, so the text is 12 sp.
		setTextSize(12);
		setSingleLine();

	}

	// bred 是否替换为红色页面
	public void changeBg(Context context, boolean bred) {
		Resources resources = context.getResources();
		Drawable drawable = null;
		int ntype = _ntype;
		// False restores the normal background for the stored direction and true picks the red
		// one; gravity is set again to match in either case.
		if (bred != true) {
			if (ntype == 0) {
				drawable = resources.getDrawable(R.drawable.tag_left_up);
				this.setGravity(Gravity.LEFT | Gravity.TOP);
			} else if (ntype == 1) {
				drawable = resources.getDrawable(R.drawable.tag_right_up);
				this.setGravity(Gravity.RIGHT | Gravity.TOP);
			} else if (ntype == 2) {
				drawable = resources.getDrawable(R.drawable.tag_left_down);
				this.setGravity(Gravity.LEFT | Gravity.BOTTOM);
			} else if (ntype == 3) {
				drawable = resources.getDrawable(R.drawable.tag_right_down);
				this.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
			}
		} else {
			if (ntype == 0) {
				drawable = resources.getDrawable(R.drawable.tag_left_up_red);
				this.setGravity(Gravity.LEFT | Gravity.TOP);
			} else if (ntype == 1) {
				drawable = resources.getDrawable(R.drawable.tag_right_up_red);
				this.setGravity(Gravity.RIGHT | Gravity.TOP);
			} else if (ntype == 2) {
				drawable = resources.getDrawable(R.drawable.tag_left_down_red);
				this.setGravity(Gravity.LEFT | Gravity.BOTTOM);
			} else if (ntype == 3) {
				drawable = resources.getDrawable(R.drawable.tag_right_down_red);
				this.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
			}
		}
		this.setBackgroundDrawable(drawable);
	}

	@Override
	public int getId() {
		return id;
	}

	@Override
	public void setId(int id) {
		this.id = id;
	}
}
