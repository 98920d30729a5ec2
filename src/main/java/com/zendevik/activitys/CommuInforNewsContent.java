/*
 * Shows a news item as a pull-to-refresh comment list whose first row is an inflated header
 * holding the title, source, time, text, comment count, a share button and an image pager.
 * onCreate has to run initUI before initHeadview: initUI finds the list and builds the comments
 * adapter over gcdatas, then initHeadview attaches the header to that list and only afterwards
 * sets the adapter. The pull handlers reset paging state and close the indicator without issuing a
 * request.
 */
package com.zendevik.activitys;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.zendevik.adapters.CommentsAdapter;
import com.zendevik.adapters.ImagePagerAdapter;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.datas.GCCollComment;
import com.zendevik.pulltoreflush.ILoadingLayout;
import com.zendevik.pulltoreflush.PullToRefreshBase;
import com.zendevik.pulltoreflush.PullToRefreshListView;

import java.util.ArrayList;

/**
 * @Title: CommuInforNewsContent.java
 * @Description:购潮圈资讯详情
 */
public class CommuInforNewsContent extends BaseActivity implements
		View.OnClickListener {
	private PullToRefreshListView commentsListview;
	private CommentsAdapter cmAdapter;

	private TextView contentTitle;
	private TextView contentFrom;
	private TextView contentTime;
	private TextView contentNews;
	private TextView commentNumbs;
	private ViewPager contentPager;

	/**
	 * Comment data passed to CommentsAdapter when initUI builds it.
	 */
	private ArrayList<GCCollComment> gcdatas = new ArrayList<GCCollComment>();
	/**
	 * Page views for the header's image pager, filled once by initNewsPager.
	 */
	private ArrayList<View> layoutlist = new ArrayList<View>();

	private int page = 1;
	private boolean mRefresh;
	private int maxresult = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTitle(R.layout.single_pulltorefresh_listview,
				R.string.m_news);
		// initUI must come first, because initHeadview uses commentsListview and cmAdapter, which
		// initUI creates.
		initUI();
		initHeadview();
	}

	private void initHeadview() {
		// Inflated with a null parent, so the header stays detached until addHeaderView below
		// attaches it.
		View head = getLayoutInflater().inflate(
				R.layout.commu_infor_news_content_head, null);
		contentTitle = (TextView) head.findViewById(R.id.cinfor_news_title);
		contentFrom = (TextView) head.findViewById(R.id.cinfor_news_from);
		contentTime = (TextView) head.findViewById(R.id.cinfor_news_time);
		contentNews = (TextView) head.findViewById(R.id.cinfor_news_content);
		commentNumbs = (TextView) head
				.findViewById(R.id.cinfor_news_comments_numbs);
		contentPager = (ViewPager) head.findViewById(R.id.cinfor_news_pager);
		// getRefreshableView returns the inner ListView, which is the view the header is added to.
		ListView lvs = commentsListview.getRefreshableView();
		View share = head.findViewById(R.id.cinfor_news_share);
		share.setOnClickListener(this);
		lvs.addHeaderView(head);
		// The adapter is set after the header, since older platforms reject a header added later.
		commentsListview.setAdapter(cmAdapter);
		initNewsPager();

	}

	private void initNewsPager() {
		// Each page is inflated separately because a single view can have only one parent, so the
		// pager cannot show one view on several pages.
		View item1 = getLayoutInflater().inflate(R.layout.single_imageview_item,
				null);
		View item2 = getLayoutInflater().inflate(R.layout.single_imageview_item,
				null);
		View item3 = getLayoutInflater().inflate(R.layout.single_imageview_item,
				null);
		layoutlist.add(item1);
		layoutlist.add(item2);
		layoutlist.add(item3);
		// The pager itself is handed to the adapter along with the page views.
		contentPager.setAdapter(new ImagePagerAdapter(this, layoutlist,
				contentPager));
	}

	private void initUI() {
		commentsListview = (PullToRefreshListView) findViewById(R.id.single_pull_listview);
		cmAdapter = new CommentsAdapter(this, gcdatas);
		commentsListview.setMode(PullToRefreshBase.Mode.BOTH);

		// Flags (true, false) target only the top indicator and (false, true) below target only
		// the bottom one, so each end gets its own labels.
		ILoadingLayout startLabels = commentsListview.getLoadingLayoutProxy(
				true, false);
		startLabels.setPullLabel("下拉刷新...");
		startLabels.setRefreshingLabel("正在载入...");
		startLabels.setReleaseLabel("放开刷新...");

		ILoadingLayout endLabels = commentsListview.getLoadingLayoutProxy(
				false, true);
		endLabels.setPullLabel("上拉刷新...");
		endLabels.setRefreshingLabel("正在载入...");
		endLabels.setReleaseLabel("放开刷新...");
		commentsListview
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Resets paging and re-enables both directions, then closes the indicator
						// straight away.
						page = 1;
						mRefresh = true;
						commentsListview.setMode(PullToRefreshBase.Mode.BOTH);
						commentsListview.onRefreshComplete();
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						commentsListview.onRefreshComplete();
					}
				});
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.cinfor_news_share:

			break;

		default:
			break;
		}
	}
}
