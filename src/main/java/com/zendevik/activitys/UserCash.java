/*
 * Shows a pull-to-refresh list of cash entries supplied by CashAdapter. A header sits above the
 * list with a cash amount label and a withdraw button, and the button opens CumServiceActivity.
 * Pulls from either end are accepted, and each one completes immediately.
 */
package com.zendevik.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.zendevik.adapters.CashAdapter;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.pulltoreflush.ILoadingLayout;
import com.zendevik.pulltoreflush.PullToRefreshBase;
import com.zendevik.pulltoreflush.PullToRefreshListView;

/**
 * 
 *@className:	UserCash
 *@Description:The activity is used to show the all history of user cash
 */
public class UserCash extends BaseActivity implements View.OnClickListener {
    /**
     * Wraps a ListView. getRefreshableView returns the inner ListView that the header is added to.
     */
    private PullToRefreshListView cashListview;
    /**
     * Label in the header view, looked up in initHeadFoot.
     */
    private TextView cashNumbs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentViewWithTitle(R.layout.single_pulltorefresh_listview,
		R.string.title_user_cash);
	initUI();

    }

    /**
     * 
     * @Title: initUI
     * @Description: 按钮View 初始化
     * @return void
     */
    private void initUI() {
	cashListview = (PullToRefreshListView) findViewById(R.id.single_pull_listview);
	// BOTH allows pull-down at the top and pull-up at the bottom, which is why two label sets
	// follow.
	cashListview.setMode(PullToRefreshBase.Mode.BOTH);

	// SETLabels
	ILoadingLayout startLabels = cashListview
		.getLoadingLayoutProxy(true, false);
	startLabels.setPullLabel("\u4e0b\u62c9\u5237\u65b0...");// 刚下拉时，显示的提示
	startLabels.setRefreshingLabel("\u6b63\u5728\u8f7d\u5165...");// 刷新时
	startLabels.setReleaseLabel("\u653e\u5f00\u5237\u65b0...");// 下拉达到一定距离时，显示的提示

	ILoadingLayout endLabels = cashListview.getLoadingLayoutProxy(false,
		true);
	endLabels.setPullLabel("\u4e0a\u62c9\u5237\u65b0...");// 刚上拉时，显示的提示
	endLabels.setRefreshingLabel("\u6b63\u5728\u8f7d\u5165...");// 刷新时
	endLabels.setReleaseLabel("\u653e\u5f00\u5237\u65b0...");// 上拉达到一定距离时，显示的提示
	// Nothing is loaded on a pull, so either pull ends its indicator at once.
	cashListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
	    @Override
	    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		cashListview.onRefreshComplete();
	    }
	});
	// Runs before setAdapter because older Android versions reject addHeaderView once a ListView
	// has an adapter.
	initHeadFoot();
	CashAdapter caAdapter = new CashAdapter(this);
	cashListview.setAdapter(caAdapter);

    }

    private void initHeadFoot() {
	View head = getLayoutInflater().inflate(R.layout.usercash_head, null);
	cashNumbs = (TextView) head.findViewById(R.id.user_cash_numbs);
	head.findViewById(R.id.user_get_cash).setOnClickListener(this);// 用户提现
	ListView lv = cashListview.getRefreshableView();
	// The header takes list position 0, so adapter item positions are shifted by one in ListView
	// click callbacks.
	lv.addHeaderView(head);// 添加头布局
    }

    @Override
    public void onClick(View v) {
	switch (v.getId()) {
	case R.id.user_get_cash:// 用户提现
	    Intent cum = new Intent(UserCash.this, CumServiceActivity.class);
	    startActivity(cum);
	    // The new screen slides in from the right while this one stays in place.
	    overridePendingTransition(R.anim.base_slide_right_in,
		    R.anim.base_slide_remain);
	    break;

	default:
	    break;
	}

    }
}
