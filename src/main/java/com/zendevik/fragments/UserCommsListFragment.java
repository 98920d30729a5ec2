/*
 * Shows the comments for one item, whose id comes from the host activity's "goods_id" extra, and
 * lets the user post a comment or a reply. Comments load ten per page into gcdatas, which the
 * adapter shares. Pull-down resets to page 1, and pull-up asks for the page that updateListview
 * last advanced to. A short page switches the scroll view to pull-down only. Tapping a row opens a
 * popup offering reply for other users' comments. Choosing reply sets isreplySomeone and replyId,
 * which sendmyComment reads when building the request. Posting filters words from a stored key set
 * and inserts the returned comment at the top.
 */
package com.zendevik.fragments;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.evnozo.mayiquan.R;
import com.zendevik.activitys.User_Login;
import com.zendevik.adapters.CommentsAdapter;
import com.zendevik.basesupport.DensityUtil;
import com.zendevik.basesupport.SharedPreferencesUtil;
import com.zendevik.datas.GCCollComment;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestgetCommentList;
import com.zendevik.net.RequestsendComment;
import com.zendevik.net.ReturnData;
import com.zendevik.pulltoreflush.ILoadingLayout;
import com.zendevik.pulltoreflush.PullToRefreshBase;
import com.zendevik.pulltoreflush.PullToRefreshScrollView;
import com.zendevik.weigets.SquareListView;

import java.util.ArrayList;
import java.util.HashSet;

public class UserCommsListFragment extends Fragment implements View.OnClickListener {

	private View rootView;
	private CommentsAdapter comAdapter;
	private SquareListView commListview;
	private ImageView mImageView;
	private EditText edWords;
	private PullToRefreshScrollView mPullToRefreshScrollView;
	private PopupWindow mPopupWindow;
	private long collactId;
	private long uid;
	private String uNick;
	private long replyId;
	private String uPicpath;
	private boolean mRefresh;
	/**
	 * Words read from preferences that sendmyComment masks with "***" before posting.
	 */
	private HashSet<String> filterKeys;
	private int page = 1;
	private int maxresult = 10;
	/**
	 * The count the server reported for the last loaded page, compared against maxresult to decide
	 * whether more pages exist.
	 */
	private int count = 0;
	private ArrayList<GCCollComment> gcdatas = new ArrayList<GCCollComment>();
	private TextView mReply;
	private TextView mDelete;
	/**
	 * 0 posts a plain comment and 1 posts a reply to replyId.
	 */
	private int isreplySomeone = 0; 

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		filterKeys = (HashSet<String>) SharedPreferencesUtil.getSet(getActivity(), "filterkey", "keys");
		collactId = getActivity().getIntent().getLongExtra("goods_id", 0L);
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		} else {
			rootView = inflater.inflate(R.layout.user_comments_list, null);
			initViews(rootView);
		}
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The user fields are read again on every resume, so a login finished in User_Login counts
		// when the user returns. Each resume also requests the current page again, unless a short
		// page has already ended paging.
		uid = SharedPreferencesUtil.getLong(getActivity(), "user", "uid");
		uNick = SharedPreferencesUtil.getString(getActivity(), "user",
				"nickName");
		uPicpath = SharedPreferencesUtil.getString(getActivity(), "user",
				"picPath");
		// Paging has ended when the last page came back shorter than maxresult.
		if (gcdatas.isEmpty() || count >= maxresult)
			requestCommentList();
		
	}
	
	private void requestCommentList(){
		RequestgetCommentList request = new RequestgetCommentList(getActivity(), collactId, page, maxresult);
		request.sendRequst(new JRequestListener<GCCollComment>() {
			
			@Override
			public void onRequSuccess(ReturnData<GCCollComment> result) {
				if(result != null){
					// A pull-down refresh clears the list once, when the answer arrives, so page 1
					// replaces the old entries instead of being appended to them.
					if(gcdatas != null && mRefresh){
						mRefresh = false;
						gcdatas.clear();
					}
					if(result.getAddDatas() != null){
						if(result.getAddDatas().getResultlist()!=null){
						// Only a response with a result list updates the view. Each other branch
						// just ends the refresh animation so the pull indicator does not hang.
						count = result.getAddDatas().getCount();
						gcdatas.addAll(result.getAddDatas().getResultlist());
							if(gcdatas != null){
								updateListview();
							}
						}else{
							mPullToRefreshScrollView.onRefreshComplete();
						}
					}else{
						mPullToRefreshScrollView.onRefreshComplete();
					}
				}else{
					mPullToRefreshScrollView.onRefreshComplete();
				}
				
			}
			
			@Override
			public void onRequFail(boolean isNetworkError, Exception e, ReturnData<GCCollComment> result) {
				mPullToRefreshScrollView.onRefreshComplete();

			}
		});
	}
	
	private void updateListview(){
		comAdapter.notifyDataSetChanged();
		mPullToRefreshScrollView.onRefreshComplete();
		isreplySomeone = 0;
		// For example, with maxresult 10, a page of 10 advances page to the next one, while a page
		// of 4 leaves page as it is and turns off pull-up loading.
		if(count < maxresult){
			mPullToRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			
		}else{
			++page;
		}
		if(gcdatas.size() > 0)
		commListview.setSelection(0);
	}

	private void initViews(View view) {
		mPullToRefreshScrollView = (PullToRefreshScrollView) view
				.findViewById(R.id.mpullscrollview);
		commListview = (SquareListView) view
				.findViewById(R.id.comment_listview);
		mImageView = (ImageView) view.findViewById(R.id.comment_img);
		edWords = (EditText) view.findViewById(R.id.comment_ed_words);
		View saveBtn = view
				.findViewById(R.id.comment_words_send);
		saveBtn.setOnClickListener(this);
		mImageView.setOnClickListener(this);
		// Both directions start enabled. Pull-down refreshes and pull-up loads the next page.
		mPullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
		ILoadingLayout startLabels = mPullToRefreshScrollView
				.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("下拉刷新...");
		startLabels.setRefreshingLabel("正在载入...");
		startLabels.setReleaseLabel("放开刷新...");
		ILoadingLayout endLabels = mPullToRefreshScrollView
				.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("上拉刷新...");
		endLabels.setRefreshingLabel("正在载入...");
		endLabels.setReleaseLabel("放开刷新...");
		comAdapter = new CommentsAdapter(getActivity(), gcdatas);
		commListview.setAdapter(comAdapter);
		commListview.setOnItemClickListener(commlistListener);
		
		mPullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

             @Override
             public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
    
           	  page = 1;
           	  mRefresh = true;
              if(gcdatas.size() > 0)
              gcdatas.clear();
              comAdapter.notifyDataSetChanged();
              
              // Pull-up is enabled again here because a short page may have switched it off.
              mPullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
             // Do work to refresh the list here.
              requestCommentList();
             }

             @Override
             public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
					
				// page already points past the last full page, because updateListview advanced it.
				requestCommentList();
             }

    });  
		
		commListview.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Any scroll closes an open popup so it does not stay over a row that has moved.
				dismissPopupWindow();
			}
		});
	}

	private void dismissPopupWindow() {
		if (mPopupWindow != null && mPopupWindow.isShowing()) {
			mPopupWindow.dismiss();
			// The field is cleared so the next row tap builds a new popup.
			mPopupWindow = null;
		}
	}
	
	AdapterView.OnItemClickListener commlistListener = new AdapterView.OnItemClickListener()
	{

		@Override
		public void onItemClick(AdapterView<?> parent, View clickedView, int position, long id) {
			
			// position indexes gcdatas directly, because the adapter was built on this same list.
			if(gcdatas.size() > 0){
				GCCollComment data = gcdatas.get(position);
				final long curUid = data.getUid();
		         final String replynick = data.getNickName();
		       
		        dismissPopupWindow();
				LayoutInflater lif = LayoutInflater.from(getActivity());
				View view = lif.inflate(R.layout.comment_item, null);
				mReply = (TextView) view.findViewById(R.id.reply);
				mDelete = (TextView) view.findViewById(R.id.delete);
				mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x000));
				int[] location = new int[2];
				clickedView.getLocationInWindow(location);
				int dip = 40;
				int px = DensityUtil.dip2px(getActivity()
						.getApplicationContext(), dip);
				// The popup sits 40dp from the left edge at the vertical position of the tapped
				// row within the window.
				mPopupWindow.showAtLocation(parent, Gravity.TOP, px,
						location[1]);

				// The popup grows from 30% to full size around its left edge at mid-height while
				// fading in from half opacity.
				ScaleAnimation sa = new ScaleAnimation(0.3f, 1.0f, 0.3f, 1.0f,
						Animation.RELATIVE_TO_SELF, 0.0f,
						Animation.RELATIVE_TO_SELF, 0.5f);
				sa.setDuration(300);

				AlphaAnimation aa = new AlphaAnimation(0.5f, 1.0f);
				aa.setDuration(300);

				AnimationSet set = new AnimationSet(false);
				set.addAnimation(aa);
				set.addAnimation(sa);

				view.startAnimation(set);

				// The user's own comment offers delete, and anyone else's offers reply.
				if (uid == curUid) {
					mReply.setVisibility(View.GONE);
					mDelete.setVisibility(View.VISIBLE);
				} else {
					mReply.setVisibility(View.VISIBLE);
					mDelete.setVisibility(View.GONE);
				}

				mReply.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						edWords.setHint("回复:" + replynick);
						// This goes back to 0 after the next load or send.
						isreplySomeone = 1;
						replyId = curUid;
					}
				});

				mDelete.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
					}
				});
			}
			
		}
     };
     
	private void sendmyComment(){
		    // The text is trimmed first, so input that is only whitespace counts as empty and gets
		    // the "enter content" toast.
		    String mwords = edWords.getText().toString();
	    	    mwords = mwords.trim();
	  
	    	     /*
	    	      * 过滤词数组
	    	      * */
		    		if(filterKeys != null){
		    			// The key set is copied to an array and each key is replaced wherever it
		    			// occurs. For example, the key "ab" turns "xaby" into "x***y".
		    			String strss[] = new String[filterKeys.size()];  
		    			int jj = 0;
		    			for(String s : filterKeys){  
		    			    strss[jj++] = s;  
		    			}
						for (int i = 0; i < strss.length; i++) {
		    			if(mwords.contains(strss[i])){
		    				mwords = mwords.replace(strss[i], "***");
		    			  }
		    			}
		    		}
					if(mwords != null && !"".equals(mwords)){
						RequestsendComment request = null;
						// A reply also passes replyId, the uid of the comment's author chosen in
						// the popup.
						if(isreplySomeone == 0){
							request = new RequestsendComment(getActivity(), uid, collactId, isreplySomeone, uNick, uPicpath, mwords);
						} else {
							request = new RequestsendComment(getActivity(), uid, collactId, isreplySomeone, uNick, uPicpath, mwords, replyId);
						}
						// The mode is captured now, because isreplySomeone can change before the
						// response arrives. Only a plain comment shows the success toast.
						final boolean plainComment = isreplySomeone == 0;
						request.postRequst(new JRequestListener<GCCollComment>() {
							
							@Override
							public void onRequSuccess(ReturnData<GCCollComment> result) {
								if(result != null){
									if(result.getAddDatas() != null){
										if(result.getAddDatas().getSingleResult() != null){
											GCCollComment singles = result.getAddDatas().getSingleResult();
											// The posted comment goes first and the list scrolls
											// back to the top. Paging is left as it is.
											gcdatas.add(0, singles);
											if(plainComment){
												Toast.makeText(getActivity(), "评论成功", Toast.LENGTH_SHORT).show();
											}
											comAdapter.notifyDataSetChanged();
											isreplySomeone = 0;
											commListview.setSelection(0);
										}
									}
								}
							}
							
							@Override
							public void onRequFail(boolean isNetworkError,Exception e, ReturnData<GCCollComment> result) {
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
				((InputMethodManager) getActivity().getSystemService(
						getActivity().INPUT_METHOD_SERVICE))
						.hideSoftInputFromWindow(getActivity()
								.getCurrentFocus().getWindowToken(),
								InputMethodManager.HIDE_NOT_ALWAYS);
				getActivity().finish();
				break;
			case R.id.comment_words_send:
				// A uid of 0 means no stored login, so the login screen opens instead of posting.
				// In both cases the input is cleared and the keyboard hidden.
				if (uid == 0) {
					Intent login = new Intent(getActivity(),
							User_Login.class);
					startActivity(login);
				}else{
					sendmyComment();
				}
				edWords.setText("");
				((InputMethodManager) getActivity().getSystemService(
						getActivity().INPUT_METHOD_SERVICE))
						.hideSoftInputFromWindow(getActivity()
								.getCurrentFocus().getWindowToken(),
								InputMethodManager.HIDE_NOT_ALWAYS);
				break;
			default:
				break;
			}
		}
		
		@Override 
		public void onDestroy() {
			super.onDestroy();
		    // The popup is closed so it does not outlive the fragment.
		    dismissPopupWindow();
		}

	}
