/*
 * Shows one post's detail: a header with its rank tag, title, introduction, like and comment
 * counts and up to three pictures, above a pull-to-refresh list of comments loaded page by page.
 * Extras read in onCreate, plus the user read from SharedPreferences, feed both the header and
 * every request, and onResume re-reads the user and reloads. getCommentList sends the request, and
 * its callbacks post message 1 or 2 to m_handler. The handler then either runs setData, which
 * gives the batch to the adapter and moves the page on, or only ends the refresh animation. Taps
 * lead to sharing, liking, writing a comment or opening the linked item by toId.
 */
package com.zendevik.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.evnozo.mayiquan.R;
import com.lidroid.xutils.BitmapUtils;
import com.zendevik.adapters.SquareCommDataiAdapter;
import com.zendevik.basesupport.LocalCache;
import com.zendevik.basesupport.SharedPreferencesUtil;
import com.zendevik.datas.BtMutiSet;
import com.zendevik.datas.GCBtComment;
import com.zendevik.mathods.LoginDialogShow;
import com.zendevik.mathods.SystemMathods;
import com.zendevik.mathods.UbitmapUtility;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestgetBtCommList;
import com.zendevik.net.RequestlikeBtColumn;
import com.zendevik.net.ReturnData;
import com.zendevik.pulltoreflush.ILoadingLayout;
import com.zendevik.pulltoreflush.PullToRefreshBase;
import com.zendevik.pulltoreflush.PullToRefreshListView;
import com.zendevik.widget.jordan.system.FileUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论详情页面
 */
public class SquareCommDatailActivity extends Activity implements View.OnClickListener {
    private ImageView mBack;
    private ImageView mShare;
    private ImageView mzan;
    
    private LinearLayout mComment;
    private LinearLayout mLike;
    private LinearLayout mShopping;
    private PullToRefreshListView mListView;
    
    private SquareCommDataiAdapter mAdapter;
    private LinearLayout mLayout;
    private TextView mTag;
    private TextView mTitle;
    private TextView mIntruduce;
    private TextView mComCount;
    private TextView mLikeCont;
    private ImageView img01, img02, img03;
    private BitmapUtils   mBitmapUtils;
    
    /**
     * toId is later parsed with Long.parseLong, so it must be a numeric string before the shopping
     * or header area is tapped.
     */
    private String Introduce,toId;
    private String title;
    private String pic1,pic2,pic3;
    private String nicName, usePic;
    
    /**
     * True for a reload from page 1 (onResume, pull down) and false for a pull up; it is passed to
     * the adapter with each batch.
     */
    private boolean refrush = false;
    /**
     * bLike comes from the intent; iLike is the locally stored like flag for this id and decides
     * the like icon.
     */
    private boolean bLike,iLike;
    
    /**
     * A uid of 0 is treated as not logged in, which blocks liking and commenting.
     */
    private Long uid;
    private long id; 
    /**
     * One-based page index sent with each request; setData advances it after a full page.
     */
    private int page = 1;
    /**
     * Page size; a reported count below it stops further pull-up loading.
     */
    private int maxResult=20;
    private int count;
    private int mCount;
    private int size, mLikeCount,position,mCommCount;
    /**
     * pageFlag 1 from the intent makes onCreate fetch as well, and onResume then sets pageFg to 1
     * so setData skips one page increment for that repeated first request.
     */
    private int pageFlag = 0;
    private int pageFg=0; 
    
    private List<GCBtComment> mBtComments=new ArrayList<GCBtComment>();
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemMathods.setStatusBar(this);
        //获取参数：
        Intent intent = getIntent();
        id=intent.getLongExtra("id", 0);
        Introduce = intent.getStringExtra("Introduce");
        title = intent.getStringExtra("title");
        // The header tag shows position + 1, so position is zero-based; the default is 1.
        position=intent.getIntExtra("position", 1);
        // size (1 to 3) chooses which of the extras pic0..pic2 are read; any other value leaves
        // all three null and no header picture is shown.
        size =intent.getIntExtra("size", 0);
        mLikeCount = intent.getIntExtra("likeCount", 0);
        mCommCount=intent.getIntExtra("commentNum", 0);
        bLike =intent.getBooleanExtra("bLike", false);
        toId = intent.getStringExtra("toId");
        pageFlag = intent.getIntExtra("pageFlag", 0);
        
        uid =SharedPreferencesUtil.getLong(this, "user", "uid");
        nicName =SharedPreferencesUtil.getString(this, "user", "nickName");
        usePic = SharedPreferencesUtil.getString(this, "user", "picPath");
       
        if(size == 3){
        	pic1 = intent.getStringExtra("pic0");
        	pic2 = intent.getStringExtra("pic1");
        	pic3 = intent.getStringExtra("pic2");
        }
        if(size == 2){
        	pic1 = intent.getStringExtra("pic0");
        	pic2 = intent.getStringExtra("pic1");
        }
        if(size == 1){
        	pic1 = intent.getStringExtra("pic0");
        }
        
        // Only warns; loading still goes ahead.
        if (!SystemMathods.isNetworkAvailable(this)) {
            Toast.makeText(this, "当前网络不可用,请检查网络", Toast.LENGTH_SHORT).show();
        }
        
        setContentView(R.layout.activity_comment_detail);
        // The "square" cache folder is created and BitmapUtils is configured before initView,
        // because initHeadView already loads pictures through mBitmapUtils.
        String pathdir = LocalCache.IMAGE_PATH + "square" + "/";
        FileUtility.isFolderExistsMuti(pathdir);
        mBitmapUtils = UbitmapUtility.getConfigBitmapUtility(this, pathdir);
        
        initView();
        // The adapter is set after initView, so the header is already added; on older Android
        // versions addHeaderView is only allowed before an adapter is set.
        mAdapter =new SquareCommDataiAdapter(this);
        mListView.setAdapter(mAdapter);
        pageFg =0;
        // Without pageFlag 1, onResume asks for page 1 itself; a second request here would advance
        // page twice.
        if(pageFlag == 1){
        	getCommentList();
        }
    }

    
    @Override
    protected void onResume() {
    	super.onResume();
    	// setData may have limited the list to pull-from-start, so each resume restores both
    	// directions.
    	refrush =true;
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
    	
    	// Re-read so that a login done in another screen takes effect on return.
    	uid =SharedPreferencesUtil.getLong(this, "user", "uid");
        nicName =SharedPreferencesUtil.getString(this, "user", "nickName");
        usePic = SharedPreferencesUtil.getString(this, "user", "picPath");
        
    	// Usually page is reset to 1 for a full reload; with pageFlag 1, page is left as it is and
    	// pageFg marks this call as the repeat of the first request.
    	if(pageFlag != 1){
    		page =1;
    		getCommentList();
    	}else{
    		pageFg=1;
    		getCommentList();
    	}
        mAdapter.notifyDataSetChanged();

    }
    /**
     * Builds the header once from the intent values and adds it to the list, so it must run after
     * mListView is found.
     */
    private void initHeadView() {
    	View view =LayoutInflater.from(this).inflate(R.layout.head_comment_detail, null);
    	mTag =(TextView)view.findViewById(R.id.tag_title);
    	mTitle =(TextView)view.findViewById(R.id.title);
    	mIntruduce =(TextView)view.findViewById(R.id.head_intruduce);
    	mComCount =(TextView)view.findViewById(R.id.share1);
    	mLikeCont=(TextView)view.findViewById(R.id.share);
    	
    	mLayout=(LinearLayout)view.findViewById(R.id.comm_detail);
    	mLayout.setOnClickListener(this);
    	// Pads single digits: position 4 shows "05", position 9 shows "10"; a negative position
    	// leaves the tag unset.
    	if(position >= 0 && position < 9){
    		mTag.setText("0"+(position+1));
    	}else if(position >= 9){
    		mTag.setText((position+1)+"");
    	}
    	
    	mTitle.setText(title);
    	mIntruduce.setText(Introduce);
    	mComCount.setText(mCommCount+"");
    	mLikeCont.setText(mLikeCount+"");
    	
    	img01 =(ImageView)view.findViewById(R.id.imge_01);
    	img02 =(ImageView)view.findViewById(R.id.imge_02);
    	img03 =(ImageView)view.findViewById(R.id.imge_03);
    	 // Each shown picture gets a height of screen width minus 20, e.g. 1080 gives 1060 px; its
    	 // width comes from the layout.
    	 int w = SystemMathods.getScreenWidth(this) - 20;
         int s = w;
       
        // A picture view is only sized and loaded when its URL is non-empty, with the same
        // placeholder used while loading and on failure.
        if(pic1 != null && !"".equals(pic1)){
        	ViewGroup.LayoutParams params = (android.view.ViewGroup.LayoutParams) img01.getLayoutParams();
            params.height = s;
            mBitmapUtils.configDefaultLoadFailedImage(R.drawable.home_coll_list_bj);
            mBitmapUtils.configDefaultLoadingImage(R.drawable.home_coll_list_bj);
            img01.setLayoutParams(params);
    		mBitmapUtils.display(img01, pic1);
        }
        
        if(pic2 !=null && !"".equals(pic2)){
        	ViewGroup.LayoutParams params = (android.view.ViewGroup.LayoutParams) img02.getLayoutParams();
            params.height = s;
            mBitmapUtils.configDefaultLoadFailedImage(R.drawable.home_coll_list_bj);
            mBitmapUtils.configDefaultLoadingImage(R.drawable.home_coll_list_bj);
            img02.setLayoutParams(params);
    		mBitmapUtils.display(img02, pic2);
        }
        if(pic3 !=null && !"".equals(pic3)){
        	ViewGroup.LayoutParams params = (android.view.ViewGroup.LayoutParams) img03.getLayoutParams();
            params.height = s;
            mBitmapUtils.configDefaultLoadFailedImage(R.drawable.home_coll_list_bj);
            mBitmapUtils.configDefaultLoadingImage(R.drawable.home_coll_list_bj);
            img03.setLayoutParams(params);
    		mBitmapUtils.display(img03, pic3);
        }
    	
    	
        mListView.getRefreshableView().addHeaderView(view);
    }
    
    
    
    //用来初始化界面
    private void initView() {
        mListView =(PullToRefreshListView)findViewById(R.id.gc_column_listview);
        mBack =(ImageView)findViewById(R.id.return_back_img);
        mShare =(ImageView)findViewById(R.id.thematic_share_img);
        mComment = (LinearLayout)findViewById(R.id.share_layout);
        mLike =(LinearLayout)findViewById(R.id.share1_layout);
        mShopping =(LinearLayout)findViewById(R.id.layout_shopping);
        mzan =(ImageView)findViewById(R.id.img_zan);
        
        mShare.setOnClickListener(this);
        setOnClikLisenner();
        initHeadView(); 
        
        // The like state is read from the "zan" preferences under "zan" + id (id 42 gives
        // "zan42"); when logged out the icon is always the unliked one.
        if(uid != 0){
        	iLike =SharedPreferencesUtil.getBoolean(this, "zan", "zan"+id);
        	if(!iLike){
        		mzan.setImageResource(R.drawable.icon_gc_ztxq_dz_tb);
        	}else{
        		mzan.setImageResource(R.drawable.icon_gc_ztxq_dz_tb_xz);
        	}
        }else{
        	 mzan.setImageResource(R.drawable.icon_gc_ztxq_dz_tb);
        }
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        ILoadingLayout startLabels = mListView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新...");
        startLabels.setRefreshingLabel("正在载入...");
        startLabels.setReleaseLabel("放开刷新...");

        ILoadingLayout endLabels = mListView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉刷新...");
        endLabels.setRefreshingLabel("正在载入...");
        endLabels.setReleaseLabel("放开刷新...");

        
        // Pull down restarts at page 1; pull up reuses page, which setData already advanced after
        // the last full page.
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

        	@Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            	page= 1;
            	refrush =true;
            	mListView.setMode(PullToRefreshBase.Mode.BOTH);
            	getCommentList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            	refrush =false;
            	getCommentList();
            }
        });
        
    }
    public void setOnClikLisenner() {
        mListView.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mShare.setOnClickListener(this);
        mComment.setOnClickListener(this);
        mLike.setOnClickListener(this);
        mShopping.setOnClickListener(this);
    }
    /**
     * 获取评论列表
     */
    public void getCommentList(){
    	// Uses the current id, uid, page and maxResult fields, so callers set page before calling.
    	RequestgetBtCommList request =new RequestgetBtCommList(this,id,uid,page,maxResult);
    	request.sendRequst(new JRequestListener<GCBtComment>() {

			@Override
			public void onRequSuccess(ReturnData<GCBtComment> result) {
				// Posts message 1 when a list is present and 2 when the list is null; with no
				// result or no added data, nothing is posted.
				if (result != null && result.getAddDatas()!=null) {
					
					if(result.getAddDatas().getResultlist() !=null){
						
						// Kept for setData, which compares it with maxResult to decide whether
						// more pages follow.
						count =result.getAddDatas().getCount();
						if(count == 0){
							mListView.onRefreshComplete();
						}
						// Replaces the field with this batch only; any merging with earlier pages
						// is left to the adapter through the refrush flag.
						mBtComments=result.getAddDatas().getResultlist();
						
						m_handler.sendEmptyMessage(1);
					}else{
						m_handler.sendEmptyMessage(2);
					}
				}
			}

			@Override
			public void onRequFail(boolean isNetworkError, Exception e, ReturnData<GCBtComment> result) {
				// Both branches post message 2, which only ends the refresh animation.
				if(result !=null){
					m_handler.sendEmptyMessage(2);
				}else{
					m_handler.sendEmptyMessage(2);
				}
			}
		});
    }
    
    
    /**
     * 做数据处理的
     */
    public void setData(){
    	// An empty or null batch leaves the adapter untouched.
    	if(mBtComments != null && mBtComments.size() > 0){
    		mAdapter.getData(mBtComments, refrush, uid);
    		mListView.onRefreshComplete();
    	}
    	
        // Trace: count 15 with maxResult 20 allows only pull-down and clears both flags; count 20
        // with both flags at 1 clears them without an increment; otherwise page goes from 1 to 2.
        if(count < maxResult){
        	mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        	pageFlag=0;
        	pageFg=0;
        }else{
        	if(pageFlag == 1 && pageFg==1){
        		pageFlag=0;
        		pageFg=0;
        	}else{
        		page++;
        	}
        }
    }

    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_back_img: //返回
                finish();
                break;
            case R.id.thematic_share_img: //分享
                // The button is disabled, then re-enabled 1000 ms later, so repeated taps in that
                // window do nothing.
                mShare.setClickable(false);
                mShare.setFocusable(false);
                
                ShareSDK.initSDK(this);
                // The shared link uses the column id stored under "SquareLifeActivity", not this
                // activity's id field.
                long cid =SharedPreferencesUtil.getLong(this, "SquareLifeActivity", "columId");
                String mid =String.valueOf(cid);
                String shareUrl = "http://www.shop-host.example/btcolumn/"+ mid +".html?platform=android&ver=1.0";
                // Only the first picture is shared, and only when it is non-empty.
                String sharePath =pic1;
                
                String shareTitle =title;
                OnekeyShare oks = new OnekeyShare();
                oks.disableSSOWhenAuthorize();
                oks.setTitle(shareTitle+"_购潮");
                if(shareUrl != null && !"".equals(shareUrl)){
                	oks.setTitleUrl(shareUrl);
                }
                oks.setText("购潮,明星,搭配,同款,时尚----，购潮"+shareUrl);
                
                if(sharePath != null && !"".equals(sharePath)){
                	 oks.setImageUrl(sharePath);
                }
               
                if(shareUrl != null && !"".equals(shareUrl)){
                	oks.setUrl(shareUrl);
                }
                oks.setComment("我分享这个视频");
                oks.setSite(getString(R.string.app_name));
                if(shareUrl != null && !"".equals(shareUrl)){
                	oks.setSiteUrl(shareUrl);
                }
                oks.setCallback(new OneKeyShareCallback(this));
                oks.show(this);
                mShare.postDelayed(new Runnable() {
					@Override
					public void run() {
						mShare.setClickable(true);
						mShare.requestFocus();
					}
				}, 1000);
                break;
            // The share_layout area runs the like request; the share1_layout area opens the
            // comment screen.
            case R.id.share_layout: //点赞
                if( uid ==0){
                	LoginDialogShow.showLogin_dialog(this, "只有先登录才能点赞哦");
                }else{
                	clikLike();
                }
                break;
            case R.id.share1_layout: //评论
                if( uid ==0){
                	LoginDialogShow.showLogin_dialog(this, "只有先登录才能点赞哦");
                }else{
                	// The post id goes under the "BtMutiSet" key with flag 1, which
                	// SquareCommentActivity handles as a new top-level comment.
                	Intent intent =new Intent(this,SquareCommentActivity.class);
                	intent.putExtra("BtMutiSet", id);
                	intent.putExtra("flag", 1);
                	startActivity(intent);
                }
                break;
             case R.id.layout_shopping:
                // The shopping bar and the header area both open the item given by toId.
                SystemMathods.goToTaoBao(Long.parseLong(toId), this);
                break;
             case R.id.comm_detail:
                 SystemMathods.goToTaoBao(Long.parseLong(toId), this);
                 break;
            default:
                break;
        }
    }
    
    public void clikLike(){
    	// The response's blike value sets the icon and the stored "zan" flag, and the displayed
    	// count is taken from the response's column. On failure the icon and count stay as they
    	// were.
    	RequestlikeBtColumn request =new RequestlikeBtColumn(this,uid,id);
    	request.sendRequst(new JRequestListener<BtMutiSet>() {

			@Override
			public void onRequSuccess(ReturnData<BtMutiSet> result) {
				if (result != null && result.getStatusCode()!=null) {
					if(result.getAddDatas() != null && result.getAddDatas().getSingleResult() !=null){
						BtMutiSet mutiSet =result.getAddDatas().getSingleResult();
						boolean mbLike=mutiSet.getBlike();
						
						mLikeCount =mutiSet.getColum().getLikeCount();
						if(mbLike){
							mzan.setImageResource(R.drawable.icon_gc_ztxq_dz_tb_xz);
							SharedPreferencesUtil.save(SquareCommDatailActivity.this, "zan", "zan"+id, true);
							mLikeCont.setText(mLikeCount+"");
						}else{
							
							 mzan.setImageResource(R.drawable.icon_gc_ztxq_dz_tb);
							 mLikeCont.setText(mLikeCount+"");
							 SharedPreferencesUtil.save(SquareCommDatailActivity.this, "zan", "zan"+id, false);
						}
						
						
					}
					
				}
				
			}

			@Override
			public void onRequFail(boolean isNetworkError, Exception e, ReturnData<BtMutiSet> result) {
				
			}
		});
    }
   
    
    /**
     * Created on the main thread, so the view updates that the request callbacks hand off through
     * messages 1 and 2 run there.
     */
    private Handler m_handler =new Handler(){
        @Override
    	public void handleMessage(Message msg) {
        	super.handleMessage(msg);
        	switch (msg.what) {
			case 1:
			 setData();	
				break;
			case 2:	
				mListView.onRefreshComplete();
			 break;
			default:
				break;
			}
        }
    };
}
