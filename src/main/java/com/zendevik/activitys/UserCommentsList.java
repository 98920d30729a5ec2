/*
 * Shows a paged list of comments for one object whose id arrives in the "goods_id" intent extra,
 * and lets the signed-in user post a comment or reply to one. Pull-to-refresh gestures call
 * requestCommentList, which fills the shared gcdatas list behind CommentsAdapter, and
 * updateListview then advances the page or switches off pull-up loading. Tapping a row opens a
 * small animated popup offering reply or delete, and reply stores the target so the next send is
 * posted as a reply. Sending masks filtered words with "***" and puts the server's returned
 * comment at the top of the list.
 */
package com.zendevik.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import com.zendevik.pulltoreflush.PullToRefreshScrollView;
import com.zendevik.weigets.SquareListView;

import java.util.ArrayList;
import java.util.HashSet;

/***
 * 用户评论列表界面
 */
public class UserCommentsList extends Activity implements View.OnClickListener {

    private PullToRefreshScrollView mPullToRefreshScrollView;

    private int page = 1;// 当前请求的页码
    private int maxresult = 10; // 每页返回10条数据
    /**
     * Holds getCount() from the last page response; updateListview compares it with maxresult to
     * decide whether more pages can be loaded.
     */
    private int count = 0;
    /**
     * The adapter is built on this same list instance, so every change is made in place and
     * followed by notifyDataSetChanged rather than by assigning a new list.
     */
    private ArrayList<GCCollComment> gcdatas = new ArrayList<GCCollComment>();
    private CommentsAdapter comAdapter;
    private SquareListView commListview;
    private EditText edWords;
    private ImageView mImageView;
    private long uid;// 用户id
    private String uPicpath;// 用户头像
    private String uNick;// 用户昵称
    private long collactId;// 评论所属对象的id
    private int isreplySomeone = 0;// 判断是否对某人回复 0，否，1是
    private HashSet<String> filterKeys;// 用户敏感字集合
    private TextView mReply, mDelete;
    /**
     * Set from the tapped comment's uid when reply is chosen, and sent only when isreplySomeone is
     * 1.
     */
    private long replyId;// 评论的id
    /**
     * Holds at most one popup at a time; dismissPopupWindow sets it back to null so a new tap
     * always builds a fresh window.
     */
    private PopupWindow mPopupWindow;
    /**
     * Set by pull-down and cleared by the next successful non-null response, which then empties
     * gcdatas before adding, so a refresh shows only page 1.
     */
    private boolean mRefresh;// 是否有下拉刷新
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SystemMathods.setStatusBar(this);
        setContentView(R.layout.user_comments_list);
        // 获取对象 敏感字过滤
        filterKeys = (HashSet<String>) SharedPreferencesUtil.getSet(this, "filterkey", "keys");

        collactId = this.getIntent().getLongExtra("goods_id", 0);
        // Views and the adapter must exist before the first request, because its callbacks use
        // mPullToRefreshScrollView and comAdapter.
        initUI();
        requestCommentList();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // User data is read again on every resume, so after returning from the login screen uid is
        // no longer 0 and the send button posts instead of opening login.
        uid = SharedPreferencesUtil.getLong(this, "user", "uid");
        uNick = SharedPreferencesUtil.getString(this, "user", "nickName");
        uPicpath = SharedPreferencesUtil.getString(this, "user", "picPath");
    }

    /**
     * Asks for the current page of maxresult items; every path where no list is added only calls
     * onRefreshComplete, so the spinner stops and the data stays as it was.
     */
    private void requestCommentList() {
        RequestgetCommentList request = new RequestgetCommentList(this, collactId,
                page, maxresult);
        request.sendRequst(new JRequestListener<GCCollComment>() {

            @Override
            public void onRequSuccess(ReturnData<GCCollComment> result) {
                if (result != null) {
                    if (gcdatas != null && mRefresh) {
                        mRefresh=false;
                        gcdatas.clear();
                    }
                    // The list is added only when both the wrapper and its result list are
                    // present; either one being null ends the refresh without touching gcdatas.
                    if (result.getAddDatas() != null) {
                        if (result.getAddDatas().getResultlist() != null) {
                            count = result.getAddDatas().getCount();// 获取每页数据个数
                            gcdatas.addAll(result.getAddDatas().getResultlist());// 得到评论列表集合
                            if (gcdatas != null) {
                                updateListview();
                            }
                        } else {
                            mPullToRefreshScrollView.onRefreshComplete();
                        }
                    } else {
                        mPullToRefreshScrollView.onRefreshComplete();
                    }

                } else {
                    mPullToRefreshScrollView.onRefreshComplete();
                }
            }

            @Override
            public void onRequFail(boolean isNetworkError, Exception e,
                    ReturnData<GCCollComment> result) {
                mPullToRefreshScrollView.onRefreshComplete();

            }
        });

    }

    /*** 刷新UI */
    private void updateListview() {
        // Also resets isreplySomeone, so a reply target chosen earlier is dropped whenever a page
        // arrives.
        comAdapter.notifyDataSetChanged();
        mPullToRefreshScrollView.onRefreshComplete();
        isreplySomeone=0;
        // With maxresult 10, a count of 7 switches to PULL_FROM_START only, so pull-up stops and
        // page stays put; a count of 10 moves page from 1 to 2 for the next pull-up.
        if (count < maxresult) {
            mPullToRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            page++;
        }
        // Jumps back to the first row after every load, including pull-up loads that appended to
        // the end.
        if (gcdatas.size() > 0) {
            commListview.setSelection(0);
        }
    }

    private void initUI() {
        mPullToRefreshScrollView = (PullToRefreshScrollView) findViewById(R.id.mpullscrollview);
        commListview = (SquareListView) findViewById(R.id.comment_listview);
        mImageView = (ImageView) findViewById(R.id.comment_img);
        edWords = (EditText) findViewById(R.id.comment_ed_words);

        findViewById(R.id.comment_words_send).setOnClickListener(this);
        mImageView.setOnClickListener(this);

        // BOTH enables pull-down refresh and pull-up loading; updateListview may later narrow it
        // when the last page was short.
        mPullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);

        // The (true, false) proxy sets the labels of the top header only, and the (false, true)
        // one below sets the bottom footer only.
        ILoadingLayout startLabels = mPullToRefreshScrollView.getLoadingLayoutProxy(
                true, false);
        startLabels.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
        startLabels.setRefreshingLabel("正在载入...");// 刷新时
        startLabels.setReleaseLabel("放开刷新...");// 下拉达到一定距离时，显示的提示
        ILoadingLayout endLabels = mPullToRefreshScrollView.getLoadingLayoutProxy(
                false, true);
        endLabels.setPullLabel("上拉刷新...");// 刚上拉时，显示的提示
        endLabels.setRefreshingLabel("正在载入...");// 刷新时
        endLabels.setReleaseLabel("放开刷新...");// 上拉达到一定距离时，显示的提示

        comAdapter = new CommentsAdapter(this, gcdatas);
        commListview.setAdapter(comAdapter);
        commListview.setOnItemClickListener(commlistListener);
        /** 下拉刷新和上拉刷新监听器 */
        mPullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ScrollView> refreshView) {
                // Resetting page and mode here undoes any earlier end-of-list state, so pull-up
                // works again after a refresh.
                page = 1;
                mRefresh=true;
                if (gcdatas.size() > 0) {
                    gcdatas.clear();
                    comAdapter.notifyDataSetChanged();
                }
                mPullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
                requestCommentList();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Uses the page already advanced by updateListview, so each pull-up fetches the
                // next page and appends it.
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
                // Any scroll of the list closes an open popup, since it is placed at the row's old
                // window position.
                dismissPopupWindow();
            }
        });

    }

    /*** 点击评论条目时弹出回复/删除窗口 */
    AdapterView.OnItemClickListener commlistListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
            // arg2 is the tapped row's position, used directly as an index into gcdatas.
            if (gcdatas.size() > 0) {
                GCCollComment data = gcdatas.get(arg2);
                long curUid = data.getUid();// 当前的uid
                final String replynick = data.getNickName();// 要回复用户的名字
                // Closes an earlier popup first, so two taps never leave two windows showing.
                dismissPopupWindow();

                View view = LayoutInflater.from(UserCommentsList.this).inflate(
                        R.layout.comment_item, null);
                mReply = (TextView) view.findViewById(R.id.reply);
                mDelete = (TextView) view.findViewById(R.id.delete);
                mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // The popup's left edge sits 40dp, converted to pixels, from the left of the list,
                // and its top sits at the tapped row's y position in the window.
                int[] location = new int[2];
                arg1.getLocationInWindow(location);
                int dip = 40;
                int px = DensityUtil.dip2px(getApplicationContext(), dip);
                mPopupWindow.showAtLocation(arg0, Gravity.TOP, px, location[1]);

                // Grows from 30% to full size, pivoting on the left edge at half height, while
                // fading from 0.5 to full opacity, both over 300 ms; AnimationSet(false) lets each
                // animation keep its own interpolator.
                ScaleAnimation sa = new ScaleAnimation(0.3f, 1f, 0.3f, 1f,
                        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0.5f);
                sa.setDuration(300);

                AlphaAnimation aa = new AlphaAnimation(0.5f, 1f);
                aa.setDuration(300);

                AnimationSet set = new AnimationSet(false);
                set.addAnimation(aa);
                set.addAnimation(sa);
                view.startAnimation(set);

                // 判断当前uid 是否和 对方的uid相等，true，显示删除，否则显示回复
                if (uid == curUid) {
                    // uid is the signed-in user's id from preferences, so only the author's own
                    // comments offer delete.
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
                        isreplySomeone = 1;
                        // Only the hint and the reply state change here; the popup stays open
                        // until a scroll, another tap or destroy closes it.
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

    /*** 取消窗口 */
    private void dismissPopupWindow() {
        // Safe to call at any time: it does nothing when no popup exists or it is already hidden.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }

    /*** 发送信息 */
    private void sendmyComment() {
        // Trimmed before filtering, so input made only of spaces becomes empty and is rejected
        // below.
        String mwords = edWords.getText().toString().trim();
        // **处理敏感字
        if (filterKeys != null) {
            // Copies the set to an array and replaces every occurrence of each key; for key "ab",
            // "xaby" becomes "x***y". With overlapping keys the result can depend on HashSet
            // iteration order, which is not defined.
            String[] keys = new String[filterKeys.size()];
            int j = 0;
            for (String s : filterKeys) {
                keys[j++] = s;
            }

            // 循环敏感字进行遍历过滤
            for (int i = 0; i < keys.length; i++) {
                if (mwords.contains(keys[i])) {
                    mwords = mwords.replace(keys[i], "***");
                }
            }
        }

        // 开始发送
        if (mwords == null || "".equals(mwords)) {
            // Masking happens first, so text made only of filtered words becomes "***" and is
            // still sent.
            Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
        } else {
            RequestsendComment request = null;
            // Captured before the request so the callback uses the mode this comment was sent
            // with; the success toast is shown only for plain comments.
            final boolean plainComment = isreplySomeone == 0;
            if (isreplySomeone == 0) { // 判断是回复评论，还是对某人回复
                request = new RequestsendComment(this, uid, collactId, isreplySomeone,
                        uNick, uPicpath, mwords);
            } else {
                request = new RequestsendComment(this, uid, collactId, isreplySomeone,
                        uNick, uPicpath, mwords, replyId);
            }
            request.postRequst(new JRequestListener<GCCollComment>() {

                @Override
                public void onRequSuccess(ReturnData<GCCollComment> result) {
                    if (result != null) {
                        if (result.getAddDatas() != null
                                && result.getAddDatas().getSingleResult() != null) {
                            GCCollComment singles = result.getAddDatas()
                                    .getSingleResult();
                            // The new comment goes to index 0 to show at the top. Paging is left
                            // as it is.
                            gcdatas.add(0, singles);
                            if (plainComment) {
                                Toast.makeText(UserCommentsList.this, "评论成功", Toast.LENGTH_SHORT).show();
                            }
                            if (gcdatas.size() > 0) {
                                comAdapter.notifyDataSetChanged();
                                // Clears reply mode after a successful send, so the next message
                                // is a plain comment unless reply is chosen again.
                                isreplySomeone = 0;
                                commListview.setSelection(0);
                            }
                        }
                    }
                }

                @Override
                public void onRequFail(boolean isNetworkError, Exception e,
                        ReturnData<GCCollComment> result) {
                    // A failed send does not restore the typed text, because onClick has already
                    // cleared the input.
                    mPullToRefreshScrollView.onRefreshComplete();
                }
            });

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comment_img:// 关掉键盘，直接退出
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                finish();
                break;
            case R.id.comment_words_send:

                if (uid == 0) { // 1判断登录没
                    // uid 0 means no user is stored, so the login screen opens and the typed text
                    // is kept for after login.
                    Intent login = new Intent(this, User_Login.class);
                    startActivity(login);
                } else {
                    sendmyComment();
                    // The input is cleared only when sending, so text typed before being sent to
                    // the login screen is kept.
                    edWords.setText("");
                }
                //关闭键盘
                InputMethodManager imm2 = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden after both branches, whether the comment was sent or
                // login was opened.
                imm2.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            default:
                break;
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a popup that is still showing, so it does not stay attached to the destroyed
        // activity's window.
        dismissPopupWindow();
    }

}
