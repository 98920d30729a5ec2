/*
 * Shows the paged comment list for the item given by collactId inside a pull-to-refresh scroll
 * view, and lets the signed-in user post a comment or a reply. onResume reloads the user's id,
 * nickname and picture from shared preferences and fetches the first page when the list is empty.
 * Pulling down resets paging and sets mRefresh so the next response replaces the list; pulling up
 * appends the next page. gcdatas is the list the CommentsAdapter wraps, so every change to it is
 * followed by notifyDataSetChanged. Tapping a row opens a popup whose reply action sets
 * isreplySomeone and replyId; sendmyComment reads them when the send button is pressed.
 */
package com.zendevik.activitys;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.evnozo.mayiquan.R;
import com.zendevik.adapters.CommentsAdapter;
import com.zendevik.basesupport.DensityUtil;
import com.zendevik.basesupport.SharedPreferencesUtil;
import com.zendevik.datas.GCCollComment;
import com.zendevik.mathods.SystemMathods;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestgetCommentList;
import com.zendevik.net.RequestsendComment;
import com.zendevik.net.ReturnData;
import com.zendevik.pulltoreflush.ILoadingLayout;
import com.zendevik.pulltoreflush.PullToRefreshBase;
import com.zendevik.pulltoreflush.PullToRefreshBase.Mode;
import com.zendevik.pulltoreflush.PullToRefreshBase.OnRefreshListener2;
import com.zendevik.pulltoreflush.PullToRefreshScrollView;
import com.zendevik.weigets.SquareListView;
import com.zendevik.widget.jordan.system.backClickListener;

import java.util.ArrayList;
import java.util.HashSet;

@SuppressLint("ValidFragment")
public class UserCommentsListFragment extends Fragment implements OnClickListener{

	private PullToRefreshScrollView mPullToRefreshScrollView;
	private SquareListView commListview;
    private CommentsAdapter comAdapter;
    
	/**
	 * page is the next page to request, starting at 1. maxresult is the page size. count holds
	 * getCount from the last list response and is compared with maxresult to decide whether more
	 * pages can be pulled.
	 */
	private int page = 1 , maxresult = 10 , count = 0;
	private ImageView mImageView;
	
	private EditText edWords;
	private long collactId , uid;
	private String uNick , uPicpath;
	
	/**
	 * This same instance is handed to CommentsAdapter, so it is changed in place and never
	 * reassigned; replacing it would leave the adapter showing a stale list.
	 */
	private ArrayList<GCCollComment> gcdatas =  new ArrayList<GCCollComment>();
	/**
	 * Loaded once per view creation. It may be null, which sendmyComment checks before filtering.
	 */
	private HashSet<String> filterKeys;
	
	/**
	 * collactId is sent with every list request and every comment post.
	 */
	public UserCommentsListFragment(long collactId){
		this.collactId = collactId;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		SystemMathods.setStatusBar(getActivity());
		View view = inflater.inflate(R.layout.user_comments_list, null);
		filterKeys = (HashSet<String>) SharedPreferencesUtil.getSet(getActivity(), "filterkey", "keys"); //屏蔽词
		initUI(view);
		return view;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Read on every resume, so a login done in User_Login, which onClick opens when uid is 0,
		// is picked up on return.
		uid = SharedPreferencesUtil.getLong(getActivity(), "user", "uid");
		uNick = SharedPreferencesUtil.getString(getActivity(), "user", "nickName");
		uPicpath = SharedPreferencesUtil.getString(getActivity(), "user", "picPath");
		// Only an empty list triggers a load here, so returning to the fragment keeps the pages
		// already loaded.
		if (gcdatas.isEmpty()) {
			requestCommentList();
		}
	}

	
	private void requestCommentList(){
		
		RequestgetCommentList request = new RequestgetCommentList(getActivity(), collactId, page, maxresult);
		request.sendRequst(new JRequestListener<GCCollComment>() {
			
			@Override
			public void onRequSuccess(ReturnData<GCCollComment> result) {
				if(result != null){
					// mRefresh is set by a pull-down and cleared here, so only the first response
					// after a pull-down replaces the list; later pull-up responses append.
					if (gcdatas != null && mRefresh) {
						mRefresh = false;
						gcdatas.clear();
					}
					if (result.getAddDatas() != null) {
						if (result.getAddDatas().getResultlist() != null) {
							count = result.getAddDatas().getCount();
							gcdatas.addAll(result.getAddDatas().getResultlist());
							if (gcdatas != null) {
								updateListview();
							}
						} 
						else {
							// Ends the refresh animation when the response carries no list;
							// otherwise the header would keep spinning.
							mPullToRefreshScrollView.onRefreshComplete();
						}
					} else {
						mPullToRefreshScrollView.onRefreshComplete();
					}
				}
			}
			
			@Override
			public void onRequFail(boolean isNetworkError, Exception e,
					ReturnData<GCCollComment> result) {
				mPullToRefreshScrollView.onRefreshComplete();
			}
			
		});
		
	}
	
	private void updateListview() {
		
		comAdapter.notifyDataSetChanged();
		mPullToRefreshScrollView.onRefreshComplete();
		// Any completed list load drops a pending reply target, so the next send is a plain
		// comment.
		isreplySomeone = 0;
		// With maxresult 10, a count of 25 moves page from 1 to 2 so the next pull-up fetches page
		// 2. A count of 3 limits the view to pull-down only and leaves page unchanged.
		if (count < maxresult) {
			mPullToRefreshScrollView
					.setMode(Mode.PULL_FROM_START);
		} else {
			page++;
		}
		if (gcdatas.size() > 0) {
			// Jumps back to the first row after every load, including pull-up loads.
			commListview.setSelection(0);
		}

	}
	
	private boolean mRefresh;
	private void initUI(View view){
		mPullToRefreshScrollView = (PullToRefreshScrollView) view.findViewById(R.id.mpullscrollview);
		commListview = (SquareListView) view.findViewById(R.id.comment_listview);
		
		mImageView = (ImageView) view.findViewById(R.id.comment_img);
		edWords = (EditText) view.findViewById(R.id.comment_ed_words);
		view.findViewById(R.id.comment_words_send).setOnClickListener(this);
		mImageView.setOnClickListener(new backClickListener());
		
		// BOTH allows pull down and pull up. updateListview may narrow this to PULL_FROM_START,
		// and each pull-down restores BOTH.
		mPullToRefreshScrollView.setMode(Mode.BOTH);
		ILoadingLayout startLabels = mPullToRefreshScrollView
				.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
		startLabels.setRefreshingLabel("正在载入...");// 刷新时
		startLabels.setReleaseLabel("放开刷新...");// 下拉达到一定距离时，显示的提示

		ILoadingLayout endLabels = mPullToRefreshScrollView
				.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("上拉刷新...");// 刚上拉时，显示的提示
		endLabels.setRefreshingLabel("正在载入...");// 刷新时
		endLabels.setReleaseLabel("放开刷新...");// 上拉达到一定距离时，显示的提示
		
		comAdapter = new CommentsAdapter(getActivity(), gcdatas);
		commListview.setAdapter(comAdapter);
		commListview.setOnItemClickListener(commlistListener);
		
		mPullToRefreshScrollView
			.setOnRefreshListener(new OnRefreshListener2<ScrollView>() {
				
				@Override
				public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
					page = 1;
					mRefresh = true;
					// Clearing here empties the list on screen while the request runs; the success
					// handler clears again because mRefresh is set.
					if(gcdatas.size()>0){
						gcdatas.clear();
						comAdapter.notifyDataSetChanged();
					}
					mPullToRefreshScrollView.setMode(Mode.BOTH);
					requestCommentList();
				}
				
				@Override
				public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
					requestCommentList();
				}
		});
		//滑动评论列表隐藏弹出框
		commListview.setOnScrollListener(new OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Any scroll of the list closes the action popup so it cannot stay over a row that
				// has moved.
				dismissPopupWindow();
			}
		});
	}


	private PopupWindow mPopupWindow;
	private TextView mReply , mDelete;
	
	/**
	 * replyId is the uid of the author being replied to. isreplySomeone is 0 for a plain comment
	 * and 1 for a reply.
	 */
	private long replyId = 0;
	private int isreplySomeone = 0;
	android.widget.AdapterView.OnItemClickListener commlistListener = new android.widget.AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			// The tapped position arg2 is used directly as the index into gcdatas.
			if(gcdatas.size()>0){
				GCCollComment data = gcdatas.get(arg2);
				final long curUid = data.getUid();
				final String replynick = data.getNickName();
				// Keeps at most one popup open; each tap builds a new one.
				dismissPopupWindow();
				
				View popUpView = LayoutInflater.from(getActivity()).inflate(R.layout.comment_item, null);
				mReply = (TextView) popUpView.findViewById(R.id.reply);
				mDelete = (TextView) popUpView.findViewById(R.id.delete);
				mPopupWindow = new PopupWindow(popUpView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
				int[] location = new int[2];
				//得到点击控件的坐标
		         arg1.getLocationInWindow(location);
		         
				int dip = 40;
				// 40 dp converted to pixels gives the popup's left offset. Its top comes from the
				// tapped row's y position in the window.
				int px = DensityUtil.dip2px(getActivity(), dip);
				//显示PopupWindow
		        mPopupWindow.showAtLocation(arg0, Gravity.TOP, px, location[1]);
		         
				// Grows from 30% to full size, anchored at the left edge and vertical middle,
				// while fading in from half opacity. Both run for 300 ms together.
				ScaleAnimation sa = new ScaleAnimation(0.3f,1.0f,0.3f,1.0f,Animation.RELATIVE_TO_SELF,0f,
		                Animation.RELATIVE_TO_SELF,0.5f); 
				sa.setDuration(300L); 
				
				AlphaAnimation aa = new AlphaAnimation(0.5f,1.0f);
				aa.setDuration(300L);
				         AnimationSet set = new AnimationSet(false); 
				         set.addAnimation(aa); 
				         set.addAnimation(sa);
				popUpView.startAnimation(set);
				         
				// A comment by the current user shows only delete; any other author's comment
				// shows only reply.
				if(uid == curUid){
					mReply.setVisibility(View.GONE);
					mDelete.setVisibility(View.VISIBLE);
				}else{
					mReply.setVisibility(View.VISIBLE);
					mDelete.setVisibility(View.GONE);
				}
				mReply.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Reply only records the target and changes the hint. Posting happens when
						// the send button is pressed.
						edWords.setHint("回复:"+replynick);
						isreplySomeone = 1;
						replyId = curUid;
					}
				});
				mDelete.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
					}
				});
			}
			
		}
	};
	
	
	private void dismissPopupWindow() {
		if(mPopupWindow != null && mPopupWindow.isShowing()){
			mPopupWindow.dismiss();
			mPopupWindow = null;
		}
	}
	
	private void sendmyComment(){
		String mwords = edWords.getText().toString().trim();
		if (filterKeys != null) {
			// Copies the key set into an array, then replaces every occurrence of each key with
			// "***". With the key "ab", the text "xaby ab" becomes "x***y ***".
			String[] keys = new String[filterKeys.size()];
			int j = 0;
			for (String s : filterKeys) {
				keys[j++] = s;
			}
			for (int i = 0; i < keys.length; i++) {
				if (mwords.contains(keys[i])) {
					mwords = mwords.replace(keys[i], "***");
				}
			}
		}
		// Tested after filtering and trimming, so whitespace-only input shows the prompt toast and
		// sends nothing.
		if(mwords!=null && !"".equals(mwords)){
			RequestsendComment request = null;
			if(isreplySomeone == 0){
			 request = new RequestsendComment(
					getActivity(), uid, collactId, isreplySomeone, uNick, uPicpath , mwords);
			} else {
			 request = new RequestsendComment(
					getActivity(), uid, collactId, isreplySomeone, uNick, uPicpath , mwords, replyId);
			}
			// Captured before the request because isreplySomeone can change before the response
			// arrives. Only plain comments get the success toast.
			final boolean plainComment = isreplySomeone == 0;
			request.postRequst(new JRequestListener<GCCollComment>() {
				
				@Override
				public void onRequSuccess(ReturnData<GCCollComment> result) {
					if (result != null
							&& result.getAddDatas() != null
							&& result.getAddDatas().getSingleResult() != null) {
						GCCollComment singles = result
								.getAddDatas().getSingleResult();
						// The new comment goes first in the list, and the list jumps to it. Paging
						// is left as it is.
						gcdatas.add(0, singles);
						if (plainComment) {
							Toast.makeText(getActivity(), "评论成功", Toast.LENGTH_SHORT).show();
						}
						comAdapter.notifyDataSetChanged();
						// Further sends after a successful post are plain comments until reply is
						// chosen again.
						isreplySomeone = 0;
						commListview.setSelection(0);
					}
				}
				
				@Override
				public void onRequFail(boolean isNetworkError, Exception e,
						ReturnData<GCCollComment> result) {
					mPullToRefreshScrollView.onRefreshComplete();
				}
			});
		}else{
			Toast.makeText(getActivity(), "请输入内容", Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.comment_img:
			UserCommentsListFragment.this.onDestroy();
			break;
		case R.id.comment_words_send:
			// A uid of 0 means no user is stored, so the login screen opens instead of sending.
			if(uid == 0){
				Intent login = new Intent(getActivity(),User_Login.class);
				startActivity(login);
			}else{
			sendmyComment();
			// The text was already read in sendmyComment, so clearing the field right away does
			// not affect the request.
			edWords.setText("");
			//收起软键盘
			InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
					Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
			break;
		}
		
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		 dismissPopupWindow();
	}
}
