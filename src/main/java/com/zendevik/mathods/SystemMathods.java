/*
 * Gathers static helpers used across screens, with no fields and so no shared state: screen size,
 * network check, status bar translucency and padding, opening the crop screen, opening a goods
 * page through the Alibaba trade SDK, and short date formatting. setStatusBar and
 * setStatusBarPadding pair up. The first makes the bar translucent from KitKat on. The second then
 * pushes a chosen view below it under the same version check, so content does not slide under the
 * bar.
 */
package com.zendevik.mathods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.trade.ItemService;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.alibaba.sdk.android.trade.model.TradeResult;
import com.taobao.tae.sdk.webview.TaeWebViewUiSettings;
import com.zendevik.activitys.CropImageActivity;
import com.zendevik.widget.jordan.system.Net;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SystemMathods {

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	public static boolean isNetworkAvailable(Context context) {
		return Net.isNetworkConnected(context);
	}

	/** Lets the screen draw under a translucent status bar. */
	public static void setStatusBar(Activity act) {
		// The translucent flag exists only from KitKat on; older versions keep their normal status
		// bar.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			act.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
	}

	/** Pads the view id in root by the status bar's height so it sits below the bar. */
	public static void setStatusBarPadding(Activity act, View root, int id) {
		View v = root.findViewById(id);
		// A missing view or a pre-KitKat device gets no padding, matching setStatusBar, which
		// makes the bar translucent only from KitKat.
		if (v == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
			return;
		// Looks up the platform's status_bar_height dimension; 0 means not found, and the top
		// padding then becomes 0.
		int res = act.getResources().getIdentifier("status_bar_height", "dimen", "android");
		int h = res > 0 ? act.getResources().getDimensionPixelSize(res) : 0;
		// Only the top padding is replaced; left, right and bottom keep their values.
		v.setPadding(v.getPaddingLeft(), h, v.getPaddingRight(), v.getPaddingBottom());
	}

	public static void toCropImageActivity(Activity act, String imgPath, int requestCode) {
		Intent intent = new Intent(act, CropImageActivity.class);
		// The picture path goes under the key CropImage; the result returns to act with
		// requestCode.
		intent.putExtra("CropImage", imgPath);
		act.startActivityForResult(intent, requestCode);
	}

	/** Opens the Taobao page of the goods itemId. */
	public static void goToTaoBao(long itemId, final Activity act) {
		TaokeParams taokeParams = new TaokeParams();
		taokeParams.pid = "YOUR_TAOKE_PID";
		// unionId is the literal text null, not a null reference.
		taokeParams.unionId = "null";
		ItemService itemService = AlibabaSDK.getService(ItemService.class);
		itemService.showTaokeItemDetailByItemId(act, new TradeProcessCallback() {
			@Override
			public void onPaySuccess(TradeResult tradeResult) {
				Toast.makeText(act, "支付成功", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onFailure(int code, String msg) {
				// Only a failed order query is reported as a failure; every other code is shown as
				// a cancelled trade.
				if (code == ResultCode.QUERY_ORDER_RESULT_EXCEPTION.code) {
					Toast.makeText(act, "确认交易订单失败", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(act, "交易取消", Toast.LENGTH_SHORT).show();
				}
			}
		}, new TaeWebViewUiSettings(), itemId, 1, null, taokeParams);
	}

	/** Month, day and time, e.g. "03-18 09:05". */
	public static String TimeFormatMoth(Date date) {
		// A null date gives an empty string rather than throwing; year and seconds are dropped.
		return date == null ? "" : new SimpleDateFormat("MM-dd HH:mm").format(date);
	}
}
