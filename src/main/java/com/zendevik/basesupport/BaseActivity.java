/*
 * Base for screens that share one title bar layout. Each setContentView variant inflates
 * base_layout, sets the title, and shows at most one of the right text button or the right image.
 * It then wires the back button and inflates the given layout into the base_content stub. Click
 * handlers call overridable hooks (onRightTextBtnPress, onLeftBtnPress, onLeftBtnPressNull and
 * onLeftBtnPress_keybroad), so subclasses change behaviour by overriding them. Every instance adds
 * itself to the static alist on creation and removes itself on destroy, and the back key and
 * default back handlers finish with a slide-out animation.
 */
package com.zendevik.basesupport;

import android.app.Activity;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.zendevik.mathods.SystemMathods;

import java.util.ArrayList;

public abstract class BaseActivity extends FragmentActivity {

	/**
	 * Static list of live instances, filled in onCreate and emptied in onDestroy, so it holds a
	 * reference to each activity between those calls.
	 */
	public static ArrayList<Activity> alist = new ArrayList<Activity>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title is removed right after super.onCreate and before subclasses call a
		// setContentView variant, because window features must be requested before content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		SystemMathods.setStatusBar(BaseActivity.this);
		alist.add(this);
	}

	/**
	 * Same as setContentViewWithTitle with a String title, but back goes to
	 * onLeftBtnPress_keybroad, which hides the soft keyboard before finishing.
	 */
	public void setContentViewWithTitle_keybroad(int resId, String titleId) {
		super.setContentView(R.layout.base_layout);
		TextView bTitle = (TextView) findViewById(R.id.base_title);
		TextView rightbtn = (TextView) findViewById(R.id.base_right_btn);
		ImageView rightImage = (ImageView) findViewById(R.id.base_right_image);
		rightImage.setVisibility(View.GONE);
		rightbtn.setVisibility(View.GONE);
		bTitle.setText(titleId);

		findViewById(R.id.base_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				BaseActivity.this.onLeftBtnPress_keybroad();
			}
		});

		ViewStub bContent = (ViewStub) findViewById(R.id.base_content);
		// A resId of 0 leaves the stub uninflated and the body empty; a ViewStub can inflate only
		// once, and calling a variant again starts from a fresh base_layout, so a new stub exists.
		if (resId != 0) {
			bContent.setLayoutResource(resId);
			bContent.inflate();
		}
	}

	/**
	 * Shows the image right button with a String title. Clickable is turned off before
	 * onRightTextBtnPress runs and restored a second later.
	 */
	public void setContentViewWithTitle_image_rightbtn(int resId,
			String titleId, int picID) {
		super.setContentView(R.layout.base_layout);
		TextView bTitle = (TextView) findViewById(R.id.base_title);
		TextView rightbtn = (TextView) findViewById(R.id.base_right_btn);
		final ImageView rightImage = (ImageView) findViewById(R.id.base_right_image);
		rightImage.setVisibility(View.VISIBLE);
		rightbtn.setVisibility(View.GONE);
		bTitle.setText(titleId);
		rightImage.setImageResource(picID);
		rightImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				rightImage.setClickable(false);
				rightImage.setFocusable(false);

				BaseActivity.this.onRightTextBtnPress();
				rightImage.postDelayed(new Runnable() {
					@Override
					public void run() {
						rightImage.setClickable(true);
						rightImage.requestFocus();
					}
				}, 1000);
			}
		});
		findViewById(R.id.base_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				BaseActivity.this.onLeftBtnPress();
			}
		});
		ViewStub bContent = (ViewStub) findViewById(R.id.base_content);
		if (resId != 0) {
			bContent.setLayoutResource(resId);
			bContent.inflate();
		}
	}

	/**
	 * Variant with an int resource title; unlike the String version it does not block repeat taps,
	 * so onRightTextBtnPress runs once for each quick tap.
	 */
	public void setContentViewWithTitle_image_rightbtn(int resId,
			int titleres, int picID) {
		super.setContentView(R.layout.base_layout);
		TextView bTitle = (TextView) findViewById(R.id.base_title);
		TextView rightbtn = (TextView) findViewById(R.id.base_right_btn);
		ImageView rightImage = (ImageView) findViewById(R.id.base_right_image);
		rightImage.setVisibility(View.VISIBLE);
		rightbtn.setVisibility(View.GONE);
		bTitle.setText(titleres);
		rightImage.setImageResource(picID);
		rightImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				BaseActivity.this.onRightTextBtnPress();
			}
		});
		findViewById(R.id.base_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				BaseActivity.this.onLeftBtnPress();
			}
		});
		ViewStub bContent = (ViewStub) findViewById(R.id.base_content);
		if (resId != 0) {
			bContent.setLayoutResource(resId);
			bContent.inflate();
		}
	}

	/**
	 * Shows a text right button with the rightres string instead of the image; taps go to the same
	 * onRightTextBtnPress hook as the image variants.
	 */
	public void setContentViewWithTitle_text_rightbtn(int resId, int titleres,
			int rightres) {
		super.setContentView(R.layout.base_layout);
		TextView bTitle = (TextView) findViewById(R.id.base_title);
		TextView rightbtn = (TextView) findViewById(R.id.base_right_btn);
		ImageView rightImage = (ImageView) findViewById(R.id.base_right_image);
		rightImage.setVisibility(View.GONE);
		rightbtn.setVisibility(View.VISIBLE);
		bTitle.setText(titleres);
		rightbtn.setText(rightres);
		rightbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				BaseActivity.this.onRightTextBtnPress();
			}
		});
		findViewById(R.id.base_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				BaseActivity.this.onLeftBtnPress();
			}
		});
		ViewStub bContent = (ViewStub) findViewById(R.id.base_content);

		if (resId != 0) {
			bContent.setLayoutResource(resId);
			bContent.inflate();
		}
	}

	public void setContentViewWithTitle(int resId, String titleId) {
		super.setContentView(R.layout.base_layout);
		TextView bTitle = (TextView) findViewById(R.id.base_title);
		TextView rightbtn = (TextView) findViewById(R.id.base_right_btn);
		ImageView rightImage = (ImageView) findViewById(R.id.base_right_image);
		rightImage.setVisibility(View.GONE);
		rightbtn.setVisibility(View.GONE);
		bTitle.setText(titleId);
		findViewById(R.id.base_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				BaseActivity.this.onLeftBtnPress();
			}
		});
		ViewStub bContent = (ViewStub) findViewById(R.id.base_content);
		if (resId != 0) {
			bContent.setLayoutResource(resId);
			bContent.inflate();
		}
	}

	public void setContentViewWithTitle(int resId, int titleres) {
		super.setContentView(R.layout.base_layout);
		TextView bTitle = (TextView) findViewById(R.id.base_title);
		TextView rightbtn = (TextView) findViewById(R.id.base_right_btn);
		ImageView rightImage = (ImageView) findViewById(R.id.base_right_image);
		rightImage.setVisibility(View.GONE);
		rightbtn.setVisibility(View.GONE);
		bTitle.setText(titleres);
		findViewById(R.id.base_back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				BaseActivity.this.onLeftBtnPress();
			}
		});
		ViewStub bContent = (ViewStub) findViewById(R.id.base_content);

		if (resId != 0) {
			bContent.setLayoutResource(resId);
			bContent.inflate();
		}
	}

	/**
	 * Back goes to onLeftBtnPressNull, which is empty here, so the bar's back button does nothing
	 * unless a subclass overrides it; the hardware back key still finishes through onKeyDown.
	 */
	public void setContentViewWithTitleNull(int resId, int titleres) {
		super.setContentView(R.layout.base_layout);
		TextView bTitle = (TextView) findViewById(R.id.base_title);
		TextView rightbtn = (TextView) findViewById(R.id.base_right_btn);
		ImageView rightImage = (ImageView) findViewById(R.id.base_right_image);
		rightImage.setVisibility(View.GONE);
		rightbtn.setVisibility(View.GONE);
		bTitle.setText(titleres);
		findViewById(R.id.base_back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				BaseActivity.this.onLeftBtnPressNull();
			}
		});
		ViewStub bContent = (ViewStub) findViewById(R.id.base_content);

		if (resId != 0) {
			bContent.setLayoutResource(resId);
			bContent.inflate();
		}
	}

	/**
	 * Hook for the right button or right image; empty by default.
	 */
	public void onRightTextBtnPress() {
	}

	public void onLeftBtnPressNull() {
	}

	/**
	 * The keyboard is hidden only when the input method is active, a view has focus and that view
	 * has a window token; the activity finishes in every case.
	 */
	public void onLeftBtnPress_keybroad() {
		InputMethodManager imm = (InputMethodManager) this
				.getSystemService(INPUT_METHOD_SERVICE);
		boolean isopen = imm.isActive();
		if (isopen && this.getCurrentFocus() != null) {
			IBinder binder = this.getCurrentFocus().getWindowToken();
			if (binder != null) {
				imm.hideSoftInputFromWindow(binder,
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		finish();
		// Passes no enter animation and a slide-out exit; it follows finish so it applies to this
		// transition.
		overridePendingTransition(0, R.anim.base_slide_right_out);
	}

	public void onLeftBtnPress() {
		finish();
		overridePendingTransition(0, R.anim.base_slide_right_out);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true marks the back key as handled, so the default back handling in super is
		// skipped; other keys pass through.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(0, R.anim.base_slide_right_out);
			return true;
		} else
			return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops this instance from alist so the list does not keep a finished activity.
		alist.remove(this);
	}

}
