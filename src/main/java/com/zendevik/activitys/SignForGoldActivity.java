/*
 * Shows the logged-in user's profile header (title, avatar, name, grade, bean total) above a list,
 * and lets the user check in for points once per calendar day. onCreate builds the header into the
 * list and wires the check-in button. Each onResume reloads the user fields from shared
 * preferences, fills the header, and then setsignback sets the button by comparing the stored
 * check-in date with the current yyyy-MM-dd date, asking the server only when that stays unclear.
 * A click opens login when uid is 0, or else sends the check-in request, whose success adds the
 * points to the stored total and saves the date and flag under uid-prefixed keys.
 */
package com.zendevik.activitys;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.evnozo.mayiquan.R;
import com.lidroid.xutils.BitmapUtils;
import com.zendevik.adapters.GoldAdapter;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.basesupport.SharedPreferencesUtil;
import com.zendevik.datas.PointSet;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestSignForGold;
import com.zendevik.net.RequestgetSignStatus;
import com.zendevik.net.ReturnData;
import com.zendevik.weigets.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SignForGoldActivity extends BaseActivity implements View.OnClickListener{

	private BitmapUtils bitmapUtils;
	/**
	 * Boxed so that null means no check-in has succeeded in this activity instance; initUIdata
	 * shows the points line only when it is set.
	 */
	private Float addPoint;
	private float res;
	private long uid;
	private String token;
	private String chengHu;
	private String nickName;
	private String picPath;
	private int ngrade;
	private float chaoBean;
	
	private CircleImageView img_user_icon;
	private GoldAdapter SignForGoldadapter;
	private List<PointSet> Data_SignForGoodActivity=new ArrayList<PointSet>();
	private TextView tv_sign;
	private TextView my_value;
	private TextView tv_chaoBean;
	private TextView tv_integration;
	private TextView tv_name;
	
	private TextView tv_moneyyoucanget;
	private TextView addgold;
	
	/**
	 * Holds the date string last read from or written to the uid+"today" preference, or the
	 * current date once set in memory.
	 */
	private String today;
	/**
	 * Despite the name, holds the current date as yyyy-MM-dd, set in setsignback before it is
	 * compared with today.
	 */
	private String tomorrow;
	boolean isnotfirst;
	boolean issign;
	boolean isTomorrow;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentViewWithTitle(R.layout.activity_gold,"领积分");
		// onResume reads uid again along with the other user fields, so the value seen by onClick
		// always comes from the latest resume.
		uid=SharedPreferencesUtil.getLong(this,"user", "uid");
		if (bitmapUtils == null) {
			bitmapUtils = new BitmapUtils(this);
		}
		SignForGoldUI();
	}

	private void chaxunqiandao() 
	{
		RequestgetSignStatus requestGetSignStatus = new RequestgetSignStatus(
				this, uid, "", "");
		requestGetSignStatus
				.postRequst(new JRequestListener<Boolean>() 
				{
					@Override
					public void onRequSuccess(ReturnData<Boolean> result) 
					{
						if (result != null&& result.getAddDatas() != null) 
						{
							ArrayList<Boolean> resultlist = result.getAddDatas().getResultlist();
							if (resultlist != null && resultlist.size() != 0) 
							{
								// The first element of the result list is taken as the server's
								// signed-today flag; it is saved so the next setsignback can
								// decide without a request.
								issign = resultlist.get(0);// 获取查询当前用户是否签到状态结果
								SharedPreferencesUtil.save(SignForGoldActivity.this, "signforgold", uid+"issign",issign);
								if (issign) 
								{
									Drawable drawable = getBaseContext().getResources().getDrawable(R.drawable.gold_sign_btn);
									tv_sign.setBackgroundDrawable(drawable);
									tv_sign.setText("今日已签到");
									tv_sign.setClickable(false);
								} 
								else 
								{
									// Marks the current date in memory only; nothing is written to
									// preferences until a check-in succeeds.
									today = tomorrow;
									Drawable drawable = getBaseContext()
											.getResources()
											.getDrawable(R.drawable.getgoods_btn_per);
									tv_sign.setBackgroundDrawable(drawable);
									tv_sign.setClickable(true);
									tv_sign.setText("立即签到");
								}
							}
						}
					}

					// Failures are ignored, leaving the button as setsignback left it.
					@Override
					public void onRequFail(boolean isNetworkError,Exception e,ReturnData<Boolean> result) {
					}

				});

	}

	@Override
	protected void onResume()
	{
	
		uid=SharedPreferencesUtil.getLong(this,"user", "uid");
		chengHu=SharedPreferencesUtil.getString(this,"user", "chenghu");
		token=SharedPreferencesUtil.getString(this,"user", "token");
		nickName=SharedPreferencesUtil.getString(this,"user", "nickName");
		picPath=SharedPreferencesUtil.getString(this,"user", "picPath");
		chaoBean=SharedPreferencesUtil.getFloat(this,"user","chaoBean");
		ngrade=SharedPreferencesUtil.getInt(this,"user","ugrade");
		// Both calls use the header views built in onCreate, and initUIdata needs the fields read
		// just above.
		initUIdata();
		setsignback();
		super.onResume();
	}
	
	private void initsign() 
	{
		// Sends the saved token and uid; the reply's first PointSet carries the points earned.
		RequestSignForGold rsfg = new RequestSignForGold(this, token, "", uid, 0);
		rsfg.postRequst(new JRequestListener<PointSet>() 
		{
			@SuppressLint("NewApi")
			@Override
			public void onRequSuccess(ReturnData<PointSet> result) 
			{
				if (result != null && result.getAddDatas() != null) 
				{
					ArrayList<PointSet> resultlist = result.getAddDatas().getResultlist();
					if (resultlist != null && resultlist.size() != 0) 
					{
						PointSet mpointSet=resultlist.get(0);
						addPoint = mpointSet.getAddPoint();// 获得签到得到得积分
						// For example, a stored total of 120.0 plus 5.0 earned gives 125.0; the
						// cast below truncates, so 125.7 would show as 125.
						res = chaoBean+addPoint;// 签到得到得潮豆+用户得到得潮豆
						int resInt = (int) res;
						tv_chaoBean.setText(resInt + ""); // 设置用户得到得潮豆
						animforaddgold();
						// Saves the new total so the next onResume reads it back into chaoBean.
						SharedPreferencesUtil.save(SignForGoldActivity.this, "user","chaoBean",res);
						tv_sign.setBackground(getResources().getDrawable(R.drawable.gold_sign_btn));
						tv_sign.setText("今日已签到");
						tv_sign.setClickable(false);
						// Saving the current date and the true flag means the next setsignback
						// finds the same day with the flag set and disables the button without a
						// server query.
						today = tomorrow;
						SharedPreferencesUtil.save(SignForGoldActivity.this, "signforgold", uid+"today",today);// 把签到时间存入sp中
						issign = true;
						SharedPreferencesUtil.save(SignForGoldActivity.this, "signforgold", uid+"issign",issign);// 把签到状态存入sp
						tv_moneyyoucanget.setText("今天可获得0积分");
					}
				}
			}

			@SuppressLint("NewApi")
			@Override
			public void onRequFail(boolean isNetworkError, Exception e,ReturnData<PointSet> result) 
			{
				if (result != null) 
				{
					String code = result.getStatusCode();
					// Status "0035" clears the saved user data and opens the login screen.
					if(code.equals("0035"))
					{
						Toast.makeText(SignForGoldActivity.this, "此账号在其他地方登陆，请重新登录", Toast.LENGTH_SHORT).show();
						SharedPreferencesUtil.clear(SignForGoldActivity.this,"user");
						Intent login=new Intent(SignForGoldActivity.this, User_Login.class);
						SignForGoldActivity.this.startActivity(login);
						SignForGoldActivity.this.overridePendingTransition(R.anim.base_slide_right_in,R.anim.base_slide_remain);
					}
					// Status "0022" is treated as already checked in: the button is disabled as on
					// success, but no points are added and no date is saved.
					if (code.equals("0022")) 
					{
						issign = true;
						SharedPreferencesUtil.save(SignForGoldActivity.this, "signforgold",uid+"issign", issign);
						tv_sign.setBackground(getResources().getDrawable(R.drawable.gold_sign_btn));
						tv_sign.setText("今日已签到");
						tv_sign.setClickable(false);
						tv_moneyyoucanget.setText("今天可获得0积分");
						Toast.makeText(SignForGoldActivity.this, "您已签到，不能重新签到", Toast.LENGTH_SHORT).show();
					}
				}

			}

		});
	}

	/**
	 * 将积分动画
	 */
	private void animforaddgold() 
	{
		startanim();
	}

	/**
	 * Shows "+N", with N being addPoint truncated to an int, then hides the label 3000 ms later
	 * through a posted Runnable.
	 */
	private void startanim() 
	{
		// Unboxes addPoint, which initsign sets just before this is called.
		float pointValue = addPoint;
		int pointInt = (int) pointValue;
		addgold.setText("+" + pointInt);// 设置签到获得得积分
		Handler handler = new Handler();
		addgold.setVisibility(View.VISIBLE);
		handler.postDelayed(new Runnable() 
		{
			@Override
			public void run() 
			{
				addgold.setVisibility(View.GONE);
			}
		}, 3000);
	}
		
	@SuppressLint("NewApi")
	private void setsignback() 
	{
		// A uid of 0 stands for no logged-in user; the button then leads to login in onClick.
		if (uid == 0) 
		{
			tv_sign.setText("立即登录");
		} 
		else // 用户已登录
		{
			tv_sign.setText("立即签到");
			// Once set, the uid+"isfirstday" key holds true, meaning a first visit has already
			// been recorded.
			isnotfirst = SharedPreferencesUtil.getBoolean(this, "signforgold",uid+ "isfirstday");// 是否已不是第一天
			today = SharedPreferencesUtil.getString(this, "signforgold",uid+ "today");// 记录的签到时间
			// On the first visit the current date is stored as the check-in date, so the same-day
			// branch below runs and either trusts the flag or asks the server.
			if (!isnotfirst) // 第一次进入，记录当天日期
			{
				isnotfirst = true;
				SharedPreferencesUtil.save(this, "signforgold",uid+ "isfirstday", isnotfirst);
				SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
				today = df.format(new Date());
				tv_sign.setBackground(getResources().getDrawable(R.drawable.gold_sign_btn_pre));
				tv_sign.setText("立即签到");
				SharedPreferencesUtil.save(this, "signforgold",uid+ "today", today);
			} 
			SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
			tomorrow = sDateFormat.format(new Date());
			// True whenever the stored date differs from the current date, e.g. when the last
			// check-in was on a previous day.
			isTomorrow = tomorrow.equals(today) ? false : true;
			issign = SharedPreferencesUtil.getBoolean(this, "signforgold",uid+ "issign");
			// Always true here, since it was either read as true or set true above.
			if (isnotfirst)
			{ 
				if (isTomorrow)// 签到时间不是今天，重置签到状态
				{ 
					// A new day clears the stored flag and enables the button; the new date is
					// stored only after a check-in succeeds.
					issign = false;
					tv_sign.setBackground(getResources().getDrawable(R.drawable.gold_sign_btn_pre));
					tv_sign.setClickable(true);
					SharedPreferencesUtil.save(this, "signforgold",uid+ "issign", issign);
				}
				else // 签到时间是今天
				{ 
					if (issign) //已签到成功
					{ 
						tv_sign.setBackground(getResources().getDrawable(R.drawable.gold_sign_btn));
						tv_sign.setText("今日已签到");
						tv_sign.setClickable(false);
					} else
					{ // 本地未记录签到，向服务器查询
						// Reached only when the stored date is today but the local flag is not
						// set.
						chaxunqiandao();//查询当前用户签到状态
					}
				}
			}
			
		}

	}

	private void SignForGoldUI()
	{
		ListView list = (ListView) findViewById(R.id.list_gold);//获取ListView
		// Inflated without a parent and attached as a list header; it is added before setAdapter
		// below.
		View hendview = this.getLayoutInflater().inflate(R.layout.activity_gold_headview, null);// 获得头部布局
		tv_sign = (TextView) hendview.findViewById(R.id.tv_sign);//立即签到
		my_value= (TextView) hendview.findViewById(R.id.my_value);//我的等级
		tv_chaoBean = (TextView) hendview.findViewById(R.id.tv_chaoBean);//我的潮豆
		tv_integration = (TextView) hendview.findViewById(R.id.tv_integration);//用户称号
		tv_name = (TextView) hendview.findViewById(R.id.tv_name);//用户名字
		tv_moneyyoucanget = (TextView) hendview.findViewById(R.id.tv_moneyyoucanget);//今天可获得的积分
		img_user_icon= (CircleImageView) hendview.findViewById(R.id.img_user_icon);//用户头像
		addgold=(TextView) hendview.findViewById(R.id.addgold);
		list.addHeaderView(hendview);
		tv_sign.setOnClickListener(this);
		// Null on the only call, made from onCreate, so a new adapter is created here.
		if (SignForGoldadapter == null) 
		{
			SignForGoldadapter = new GoldAdapter(this);
		} else 
		{
			SignForGoldadapter.notifyDataSetChanged();
		}
		list.setAdapter(SignForGoldadapter);
	}
	
	/**
	 * 设置用户信息
	 */
	private void initUIdata() 
	{
		if(uid!=0)
		{
			tv_integration.setText(chengHu);
			// Loads the avatar from picPath into the image view through xUtils' BitmapUtils.
			bitmapUtils.display(img_user_icon, picPath);
			tv_name.setText(nickName);
			my_value.setText(ngrade+"");
			int chaoBeanInt = (int) chaoBean;
			tv_chaoBean.setText(chaoBeanInt+ "");// 设置潮豆
			if (addPoint != null)
			{
				// Prints the float as is, for example "5.0".
				tv_moneyyoucanget.setText("今天可获得" + addPoint + "积分");
			}
		}
		
	}
	
	@Override
	public void onClick(View v) 
	{
		switch (v.getId()) 
		{
		case R.id.tv_sign:
			if (uid == 0) 
			{
				Intent login = new Intent(SignForGoldActivity.this, User_Login.class);
				startActivity(login);
				overridePendingTransition(R.anim.base_slide_right_in,R.anim.base_slide_remain);
			}else{
				initsign();
			}
			break;

		default:
			break;
		}
	}

}
