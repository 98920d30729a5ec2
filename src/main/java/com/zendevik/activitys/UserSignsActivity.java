/*
 * Runs the daily check-in screen. A header inside a pull-to-refresh list shows the user's avatar,
 * nickname, bean balance and a check-in button, and the list below pages through the user's gold
 * records. onCreate reads the stored profile, asks the server for the check-in status, which
 * decides whether the button is enabled, and loads page 1 of the records. A successful check-in
 * adds the awarded points to the local balance, saves it, reloads the records from page 1 and
 * builds a result dialog. The fields page, addCounts, count and mRefresh carry paging state
 * between getSignRecords, updateListview and the pull listeners.
 */
package com.zendevik.activitys;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.lidroid.xutils.BitmapUtils;
import com.zendevik.adapters.UserSignAdapter;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.basesupport.LocalCache;
import com.zendevik.basesupport.SharedPreferencesUtil;
import com.zendevik.datas.GoldRecordDatas;
import com.zendevik.datas.PointSet;
import com.zendevik.mathods.SystemMathods;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestGoldsRecord;
import com.zendevik.net.RequestSigndayGolds;
import com.zendevik.net.RequestgetSignStatus;
import com.zendevik.net.ReturnData;
import com.zendevik.pulltoreflush.ILoadingLayout;
import com.zendevik.pulltoreflush.PullToRefreshBase;
import com.zendevik.pulltoreflush.PullToRefreshListView;
import com.zendevik.weigets.CircleImageView;
import com.zendevik.weigets.WidgetMathods;

import java.util.ArrayList;

/**
 * 用户签到页面
 */
public class UserSignsActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Read from the "user" preferences in initShareds; _uid is passed to every request.
	 */
	private long _uid;
	private String _nick, _path;
	private CircleImageView sgHead;
	private TextView sgNick, sgRecord;

	private PullToRefreshListView recordList;
	private UserSignAdapter signAdapter;
	private ArrayList<GoldRecordDatas> recdatas = new ArrayList<GoldRecordDatas>();

	/**
	 * Set before a reload from page 1 so that the next successful response clears the old records
	 * before appending.
	 */
	private boolean mRefresh = false;
	/**
	 * page is the next page to request, maxresult is the page size, count is the size of the last
	 * page, allCounts is the server total and addCounts is the number of records appended since
	 * the last reset.
	 */
	private int page = 1;
	private int maxresult = 10;
	private int count = 0;
	private long allCounts = 0;
	private long addCounts = 0;

	private TextView sgClick;
	private long _beans;
	private int screenWidth;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTitle(R.layout.single_pulltorefresh_listview, "签到");
		screenWidth = SystemMathods.getScreenWidth(this);
		initViews();
		// initViews must run first because initInfors writes into the header views it finds, and
		// initShareds must come before initInfors, which displays its values.
		initShareds();
		initInfors();
	}

	private void initInfors() {
		BitmapUtils bmps = new BitmapUtils(this, LocalCache.IMAGE_PATH);
		if (_path != null && !"".equals(_path)) {
			bmps.display(sgHead, _path);
		}
		sgNick.setText(_nick);
		sgRecord.setText(String.valueOf(_beans));
		getSignState(); // 获取签到状态
		recordList.setOnRefreshListener(freshListener);
		signAdapter = new UserSignAdapter(this, recdatas);
		recordList.setAdapter(signAdapter);
		getSignRecords();
	}

	private void getSignRecords() {
		RequestGoldsRecord request = new RequestGoldsRecord(this, _uid, 2, page, maxresult);
		request.postRequst(new JRequestListener<GoldRecordDatas>() {

			@Override
			public void onRequSuccess(ReturnData<GoldRecordDatas> result) {
				if (result != null) {
					// The list is cleared only once a response arrives, so a failed reload leaves
					// the old records visible.
					if (recdatas != null && mRefresh) {
						mRefresh = false;
						recdatas.clear();
					}
					count = result.getAddDatas().getCount();
					allCounts = result.getAddDatas().getTotalrecord();
					// An empty page still goes through updateListview, so the refresh indicator
					// stops and pull-up is turned off.
					if (count == 0) {
						updateListview();
					} else {
						if (result.getAddDatas().getResultlist() != null) {
							recdatas.addAll(result.getAddDatas().getResultlist());
							if (recdatas != null) {
								updateListview();
							}
						}
					}
				} else {
					recordList.onRefreshComplete();
				}
			}

			@Override
			public void onRequFail(boolean isNetworkError, Exception e, ReturnData<GoldRecordDatas> result) {
				recordList.onRefreshComplete();
			}
		});
	}

	private void updateListview() {
		signAdapter.notifyDataSetChanged();
		recordList.onRefreshComplete();
		if (count == 0) {
			recordList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		} else {
			addCounts += count;
			// With maxresult 10 and a total of 25, pages of 10, 10 and 5 give addCounts 10 and 20,
			// which move page on to 2 and 3. The third page brings addCounts to 25, which is not
			// below the total, so addCounts resets and only pull-down stays enabled. A short page
			// also ends paging.
			if (addCounts < allCounts && count >= maxresult) {
				page++;
			} else {
				addCounts = 0;
				recordList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			}
		}
	}

	private void initShareds() {
		_uid = SharedPreferencesUtil.getLong(this, "user", "uid");
		_nick = SharedPreferencesUtil.getString(this, "user", "nickName");
		_path = SharedPreferencesUtil.getString(this, "user", "picPath");
		// The balance is stored as a float and truncated to a whole number here, so 12.7 shows as
		// 12.
		float _fb = SharedPreferencesUtil.getFloat(this, "user", "chaoBean");
		Log.e("_fb:", "" + _fb);
		_beans = (long) _fb;
	}

	private void initViews() {
		View _head = getLayoutInflater().inflate(R.layout.user_signs_head, null);
		recordList = (PullToRefreshListView) findViewById(R.id.single_pull_listview);
		ListView lvs = recordList.getRefreshableView();
		lvs.addHeaderView(_head);
		sgHead = (CircleImageView) _head.findViewById(R.id.sign_head);// 头像
		sgNick = (TextView) _head.findViewById(R.id.sign_nick);// 昵称
		sgRecord = (TextView) _head.findViewById(R.id.sign_records);// 记录
		sgClick = (TextView) _head.findViewById(R.id.user_sing_click);// 点击签到
		sgClick.setOnClickListener(this);
		// Disabled until getSignState returns false, so a tap cannot fire before the status is
		// known. If that request fails or returns no value, the button stays disabled.
		sgClick.setClickable(false);
		// BOTH enables pull-down refresh and pull-up paging; updateListview narrows it to
		// PULL_FROM_START once the last page has loaded.
		recordList.setMode(PullToRefreshBase.Mode.BOTH);
		ILoadingLayout startLabels = recordList.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
		startLabels.setRefreshingLabel("正在载入...");// 刷新时
		startLabels.setReleaseLabel("放开刷新...");// 下拉达到一定距离时，显示的提示
		ILoadingLayout endLabels = recordList.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("上拉刷新...");// 刚上拉时，显示的提示
		endLabels.setRefreshingLabel("正在载入...");// 刷新时
		endLabels.setReleaseLabel("放开刷新...");// 上拉达到一定距离时，显示的提示
	}

	/** 获取签到状态 **/
	private void getSignState() {
		RequestgetSignStatus request = new RequestgetSignStatus(this, _uid, "", "");
		request.postRequst(new JRequestListener<Boolean>() {

			@Override
			public void onRequSuccess(ReturnData<Boolean> result) {
				if (result != null) {
					if (result.getAddDatas().getSingleResult() != null) {
						boolean signs = result.getAddDatas().getSingleResult();
						if (signs) {
							sgClick.setClickable(false);
							sgClick.setText(R.string.sign_finish);
						} else {
							sgClick.setClickable(true);
							sgClick.setText(R.string.sign_now);
						}
					}
				}
			}

			@Override
			public void onRequFail(boolean isNetworkError, Exception e, ReturnData<Boolean> result) {

			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.user_sing_click:
			userSignToday();// 用户签到
			break;
		}
	}

	/** 用户签到 **/
	private void userSignToday() {
		// Disabled before the request so repeated taps cannot send several check-ins; only
		// onRequFail enables it again.
		sgClick.setClickable(false);
		RequestSigndayGolds request = new RequestSigndayGolds(this, _uid);
		request.postRequst(new JRequestListener<PointSet>() {

			@Override
			public void onRequSuccess(ReturnData<PointSet> result) {
				if (result != null) {
					if (result.getAddDatas().getSingleResult() != null) {
						PointSet sgdata = result.getAddDatas().getSingleResult();
						// Only status 1 is handled as a successful check-in.
						if (sgdata != null && sgdata.getStatus() == 1) {
							userSignSuccessed(sgdata);
						}
					}
				}
			}

			@Override
			public void onRequFail(boolean isNetworkError, Exception e, ReturnData<PointSet> result) {
				sgClick.setClickable(true);
				sgClick.setText(R.string.sign_now);
			}
		});
	}

	/** 用户签到成功 **/
	private void userSignSuccessed(PointSet sgdata) {
		sgClick.setClickable(false);
		sgClick.setText(R.string.sign_finish);
		float cbean = sgdata.getAddPoint();
		// The awarded points are added and the sum is truncated to a long, so a balance of 12 plus
		// 2.5 gives 14. The result is saved back as a float.
		_beans = (long) (_beans + cbean);
		SharedPreferencesUtil.save(this, "user", "chaoBean", (float) _beans);
		sgRecord.setText(String.valueOf(_beans));
		page = 1;
		addCounts = 0;
		// Same reset as a pull-down refresh, so the list is requested from page 1 and replaced
		// when the response arrives.
		mRefresh = true;
		recordList.setMode(PullToRefreshBase.Mode.BOTH);
		getSignRecords();
		View signs = getLayoutInflater().inflate(R.layout.user_sign_successed, null);
		// The dialog width is the screen width measured in onCreate, less 10.
		final Dialog dialog = WidgetMathods.initStyleDialog(this, signs, screenWidth - 10, 0, 0);
		TextView sgNumbs = (TextView) signs.findViewById(R.id.sign_suc_beans);
		// The awarded amount is shown as an int, which drops any fraction.
		sgNumbs.setText(String.valueOf((int) cbean));
		signs.findViewById(R.id.sign_suc_close).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	/**
	 * Initialized as a field, so it already exists when initInfors passes it to the list.
	 */
	PullToRefreshBase.OnRefreshListener2<ListView> freshListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {

		@Override
		public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			page = 1;
			addCounts = 0;
			mRefresh = true;
			recordList.setMode(PullToRefreshBase.Mode.BOTH);
			getSignRecords();
		}

		// Requests the current value of page, which updateListview moved on after the previous
		// page.
		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			getSignRecords();
		}
	};
}
