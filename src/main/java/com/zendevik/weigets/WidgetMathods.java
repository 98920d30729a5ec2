/*
 * Builds, shows and sizes Dialogs around a view the caller supplies. Each helper picks a style and
 * gravity, makes an outside touch cancel the dialog, and shows it. Only after show() does it set
 * the window width from the given screen width and the height to wrap content.
 */
package com.zendevik.weigets;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;

import com.evnozo.mayiquan.R;
import com.zendevik.dialogeffects.BaseEffects;
import com.zendevik.dialogeffects.Effectstype;

public class WidgetMathods {
	/***
	 * 简单封装控件 所以一些主个地方 居中 底部 顶部
	 * 
	 * @param act
	 * @param view
	 * @param screenWidth
	 *            宽度与屏幕等比重
	 * @param stypeId
	 *            动画方式 0下 1 上 2 左 3 右
	 * @param gravityStyle
	 *            位置0 居中 1 底部 2 顶部 其他 居中
	 */
	public static Dialog initStyleDialog(Activity act, final View view, final int screenWidth, final int stypeId, int gravityStyle) {
		Dialog dig = new Dialog(act, R.style.MyDialogStyle);
		// 0 and any value other than 1 or 2 centre the dialog; 1 places it at the bottom and 2 at
		// the top.
		if (gravityStyle == 0) {
			dig.getWindow().setGravity(Gravity.CENTER);
		} else if (gravityStyle == 1) {
			dig.getWindow().setGravity(Gravity.BOTTOM);
		} else if (gravityStyle == 2) {
			dig.getWindow().setGravity(Gravity.TOP);
		} else {
			dig.getWindow().setGravity(Gravity.CENTER);
		}
		dig.setCanceledOnTouchOutside(true);
		dig.setContentView(view);
		dig.setOnShowListener(new DialogInterface.OnShowListener() {

			@Override
			public void onShow(DialogInterface dialog) {
				// stypeId must be 0 to 3 (0 Slidetop, 1 SlideBottom, 2 Slideleft, 3 Slideright);
				// any other value leaves mtype null when getAnimator is called.
				Effectstype mtype = null;
				if (stypeId == 0) {
					mtype = Effectstype.Slidetop;
				} else if (stypeId == 1) {
					mtype = Effectstype.SlideBottom;
				} else if (stypeId == 2) {
					mtype = Effectstype.Slideleft;
				} else if (stypeId == 3) {
					mtype = Effectstype.Slideright;
				}
				BaseEffects animator = mtype.getAnimator();
				// Plays for 700 on the content view each time the dialog is shown.
				animator.setDuration(Math.abs(700));
				animator.start(view);
			}

		});
		dig.show();
		android.view.WindowManager.LayoutParams params = dig.getWindow().getAttributes();
		// Width in pixels is screenWidth minus 30, e.g. 1080 becomes 1050.
		params.width = screenWidth - 30;
		params.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
		dig.getWindow().setAttributes(params);
		return dig;
	}

	/**
	 * 简单封装控件 窗体全屏 方式 其他业务 显示方式
	 * 
	 * @param act
	 * @param view
	 * @param screenWidth
	 *            宽度与屏幕等比重
	 */
	public static Dialog initFullScreenDialog(Activity act, View view, int screenWidth) {
		// Centred variant with the same sizing as initStyleDialog but no show animation.
		Dialog dig = new Dialog(act, R.style.MyDialogStyle);
		dig.getWindow().setGravity(Gravity.CENTER);
		dig.setCanceledOnTouchOutside(true);
		dig.setContentView(view);
		dig.show();
		android.view.WindowManager.LayoutParams params = dig.getWindow().getAttributes();
		params.width = screenWidth - 30;
		params.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
		dig.getWindow().setAttributes(params);
		return dig;
	}

	/**
	 * 底部封装控件
	 * 
	 * @param act
	 * @param view
	 * @param screenWidth
	 *            宽度与屏幕等比重
	 */
	public static Dialog initBottomDialog(Activity act, View view, int screenWidth) {
		// Uses DialogStyle rather than MyDialogStyle, spans the full screenWidth and applies the
		// dialogAnim window animation.
		Dialog dig = new Dialog(act, R.style.DialogStyle);
		dig.getWindow().setGravity(Gravity.BOTTOM);
		dig.setContentView(view);
		dig.setCanceledOnTouchOutside(true);
		dig.show();
		android.view.WindowManager.LayoutParams params = dig.getWindow().getAttributes();
		params.width = screenWidth;
		params.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
		dig.getWindow().setWindowAnimations(R.style.dialogAnim);
		dig.getWindow().setAttributes(params);
		return dig;
	}
}
