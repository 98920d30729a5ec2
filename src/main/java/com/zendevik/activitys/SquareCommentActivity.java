/*
 * Lets the logged-in user write a comment on a post, or a reply to another user's comment, and
 * posts it. The intent's flag picks the mode: 2 means reply, with replyId and the other user's
 * name taken from extras and the text box prefilled, and 1 means a new comment. The post id comes
 * from the "BtMutiSet" extra, and uid, nickname and picture come from SharedPreferences. Sending
 * starts the request, hides the keyboard and finishes at once, so the result appears only as a
 * toast.
 */
package com.zendevik.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evnozo.mayiquan.R;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.basesupport.SharedPreferencesUtil;
import com.zendevik.datas.GCColumnMuti;
import com.zendevik.mathods.SystemMathods;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestsendBtComment;
import com.zendevik.net.ReturnData;

/**
 * 评论页面
 */
public class SquareCommentActivity extends BaseActivity implements View.OnClickListener {
   
	private long uid;
	private EditText mComment;
    private TextView mSend;
    private ImageView mBack;
    private String content;
    /**
     * 0 for a new comment and 1 for a reply; sent with the request.
     */
    private int nType =0; 
    /**
     * renickName holds the current user's own nickname from preferences; nickName is the name of
     * the user being replied to.
     */
    private String nickName,renickName;
    private String userPic;
    /**
     * Stays null for new comments, so the request carries no reply target.
     */
    private Long replyId =null;
    private long _btId;
    private int flag =1;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemMathods.setStatusBar(this);
        Intent intent =getIntent();
        flag =intent.getIntExtra("flag", 1);
        
        _btId =intent.getLongExtra("BtMutiSet", 0);
        renickName =SharedPreferencesUtil.getString(this, "user", "nickName");
       // Flag values other than 1 and 2 keep nType 0 and replyId null, and the send button then
       // posts a new comment.
       if(flag == 2){
        	replyId =intent.getLongExtra("replyId", 0);
        	nickName =intent.getStringExtra("reNicname");
        	nType=1;
        }else if(flag ==1){
        	nType=0;
        	replyId =null;
        }
        
        setContentView(R.layout.square_comment_activity);
        
        initView();
        if(flag ==2){
        	// The reply prefix is typed into the box, and the cursor is moved past it so that the
        	// user's text follows it.
        	mComment.setText("回复::"+nickName+": ");
        	mComment.setSelection(mComment.getText().length());
        }
       
    }

    //用来初始化界面
    private void initView() {
        uid =SharedPreferencesUtil.getLong(this, "user", "uid");
        userPic =SharedPreferencesUtil.getString(this, "user", "picPath");
        
        mComment =(EditText)findViewById(R.id.comment_content);
        mSend =(TextView)findViewById(R.id.thematic_share_img);
        mBack =(ImageView)findViewById(R.id.return_back_img);
        
        mSend.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mComment.requestFocus();
    }
   
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_back_img: { //返回
            	InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // 关闭软键盘
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                finish();
                break;
            }
            case R.id.thematic_share_img: //评论
            	 // Trimmed, so text made only of spaces counts as empty and shows the prompt
            	 // instead of sending.
            	 content =mComment.getText().toString().trim();
                   if(content != null && !"".equals(content)){
                	 
                	   if(flag ==2){
                		   relyComment(content);
                	   }else{
                		   sendComment(content);
                	   }
                       
                       InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                       // 关闭软键盘
                       imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                       // Finishes without waiting for the server, so the toasts from the callbacks
                       // appear after the screen is closed.
                       finish();
                   }else{
                	   Toast.makeText(this, "亲、请输入内容", Toast.LENGTH_SHORT).show();
                   }
                break;
            default:
                break;
        }
    }
    
    public void sendComment(String content){
    	// Sends the current user's nickname and picture with the post id, nType and replyId.
    	RequestsendBtComment request =new RequestsendBtComment(this,uid,_btId,nType,renickName,userPic,content,replyId);
    	request.postRequst(new JRequestListener<GCColumnMuti>() {

			@Override
			public void onRequSuccess(ReturnData<GCColumnMuti> result) {
				if (result != null && result.getAddDatas() !=null && result.getAddDatas().getSingleResult() !=null) {
					Toast.makeText(SquareCommentActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
				}
				
			}
			@Override
			public void onRequFail(boolean isNetworkError, Exception e, ReturnData<GCColumnMuti> result) {
				
				// A failure toast appears when the failure carries a result or is a network error.
				if(result != null || isNetworkError){
					Toast.makeText(SquareCommentActivity.this, "评论失败", Toast.LENGTH_SHORT).show();
				}
			}
		});
    }
    
    public void relyComment(String content){
    	// Always sends type 1, which matches nType in reply mode.
    	RequestsendBtComment request =new RequestsendBtComment(this,uid,_btId,1,renickName,userPic,content,replyId);
    	request.postRequst(new JRequestListener<GCColumnMuti>() {

			@Override
			public void onRequSuccess(ReturnData<GCColumnMuti> result) {
				if (result != null && result.getAddDatas() !=null && result.getAddDatas().getSingleResult() !=null) {
					Toast.makeText(SquareCommentActivity.this, "回复成功", Toast.LENGTH_SHORT).show();
				}
				
			}
			@Override
			public void onRequFail(boolean isNetworkError, Exception e, ReturnData<GCColumnMuti> result) {
				
				if(result != null || isNetworkError){
					Toast.makeText(SquareCommentActivity.this, "评论失败", Toast.LENGTH_SHORT).show();
				}
			}
		});
    }
    
    
    
    @Override
   	protected void onDestroy() {
   		super.onDestroy();
   		// Hides the keyboard again when the screen is destroyed by any path, not only through the
   		// two buttons.
   		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
   		/*
   		 * 关闭软键盘
   		 */
   		imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
   	}
    
}
