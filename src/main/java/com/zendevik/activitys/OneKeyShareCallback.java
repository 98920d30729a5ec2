/*
 * Reports the result of a one-tap share to the user and, for a logged-in user, asks the server to
 * award share points. The user id is read once from preferences when the callback is built; a
 * completed share with id 0 only shows a success toast, while any other id sends the points
 * request instead of the toast.
 */
package com.zendevik.activitys;

import android.content.Context;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.zendevik.basesupport.SharedPreferencesUtil;
import com.zendevik.datas.PointSet;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestshareUrl;
import com.zendevik.net.ReturnData;

import java.util.HashMap;

/**
 * 一键分享回调
 */
public class OneKeyShareCallback implements PlatformActionListener {

	private Context mContext;
	private long uid;
	private PointSet mPointSet;

	public OneKeyShareCallback(Context mContext) {

		this.mContext = mContext;
		// Read only here, so a login after construction is not seen by this instance.
		uid = SharedPreferencesUtil.getLong(mContext, "user", "uid");
	}

	@Override
	public void onCancel(Platform arg0, int arg1) {
		Toast.makeText(mContext, "取消分享", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
		if (uid == 0L)
			Toast.makeText(mContext, "分享成功", Toast.LENGTH_LONG).show();
		else
			getShareIntegral();
	}

	@Override
	public void onError(Platform arg0, int arg1, Throwable arg2) {
		Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
	}

	/*
	 	分享送积分接口调用
	 */
	public void getShareIntegral() {
		RequestshareUrl reqest = new RequestshareUrl(mContext, uid);
		// Only the first returned PointSet is kept and logged; a failed request is ignored and
		// shows nothing.
		reqest.sendRequst(new JRequestListener<PointSet>() {

			@Override
			public void onRequSuccess(ReturnData<PointSet> result) {
				if (result != null && result.getAddDatas() != null
						&& result.getAddDatas().getResultlist() != null
						&& !result.getAddDatas().getResultlist().isEmpty()) {
					mPointSet = result.getAddDatas().getResultlist().get(0);
					System.out.println("-----送积分---"
							+ mPointSet.getStatus() + "----1------"
							+ mPointSet.getAddPoint() + "----2------"
							+ mPointSet.getAllPoint());
				}					
			}

			@Override
			public void onRequFail(boolean isNetworkError, Exception e,
					ReturnData<PointSet> result) {

			}

		});
	}
}
