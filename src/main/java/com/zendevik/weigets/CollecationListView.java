/*
 * A ListView with a hidden loading footer that asks a listener for more items when scrolling stops
 * at the end of the list. onScroll records the last visible position and the item count, and
 * onScrollStateChanged compares them when the list goes idle, then shows the footer and calls
 * onLoad. The caller marks loading with setIsLoding and hides the footer again with onComplete.
 */
package com.zendevik.weigets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.evnozo.mayiquan.R;

public class CollecationListView extends ListView implements AbsListView.OnScrollListener {

	private View view;
	private LoadingLisener mLoadingLisener;
	// 标记最后一个条目数
	private int lastVisibleItemCount;
	private int totalItemCount;
	private boolean isLoding=false;

	public CollecationListView(Context context) {
		super(context);
		initView(context);
	}

	public CollecationListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public CollecationListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	/**
	 * @desc 初始化view
	 */
	private void initView(Context mContext) {
		view = LayoutInflater.from(mContext).inflate(
				R.layout.load_listview_adapter, null);
		if (view != null) {
			view.findViewById(R.id.load_layout).setVisibility(View.GONE);
			this.addFooterView(view);
			this.setOnScrollListener(this);

		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// This sum equals totalItemCount only when the last row, the footer included in both
		// counts, is on screen: for example, rows 10 to 19 visible out of 20 gives 20 == 20.
		lastVisibleItemCount = firstVisibleItem + visibleItemCount;
		System.out.println("------------------	this.lastVisibleItemCount = firstVisibleItem + visibleItemCount;-----------------"+lastVisibleItemCount);
		this.totalItemCount = totalItemCount;
		System.out.println("-------------this.totalItemCount = totalItemCount;-------------------"+this.totalItemCount);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// isLoding changes only through setIsLoding, so unless the caller sets it while loading,
		// each idle stop at the end calls onLoad again.
		if (lastVisibleItemCount == totalItemCount
				&& scrollState == SCROLL_STATE_IDLE&&!isLoding) {
			View loadMoreView = view.findViewById(R.id.load_layout);
			loadMoreView.setVisibility(View.VISIBLE);
			mLoadingLisener.onLoad();
			
		}
	}

             
	public void setIsLoding(boolean isLoding){
		this.isLoding=isLoding;
	}
	
	/*
	 * 加载完毕，隐藏底部加载视图
	 */
	public void onComplete() {
		view.findViewById(R.id.load_layout).setVisibility(View.GONE);
	}

	public interface LoadingLisener {
		public void onLoad();

	}

	public void setLoadingLisener(LoadingLisener mLoadingLisener) {
		this.mLoadingLisener = mLoadingLisener;
	}
}
