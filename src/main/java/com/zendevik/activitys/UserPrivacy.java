/*
 * Shows and changes two privacy settings: who can see the outfits the user liked (zan) and who can
 * see the groups the user follows. On creation it loads the current settings from the server into
 * two labels. Each row opens a two-option dialog that sends one changed flag, and the server's
 * reply repaints both labels. A flag of true is shown as "my self" and false as "any body".
 */
package com.zendevik.activitys;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.basesupport.SharedPreferencesUtil;
import com.zendevik.datas.UserPrivacyDatas;
import com.zendevik.mathods.SystemMathods;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestgetPriacy;
import com.zendevik.net.RequestsetPriacy;
import com.zendevik.net.ReturnData;
import com.zendevik.weigets.WidgetMathods;

/**◇◇用户隐私设置
 * 
 *
 */
public class UserPrivacy extends BaseActivity implements OnClickListener
{
	private TextView zanType,focusType;
	private int screenWidth;
	/**
	 * Read once in onCreate from the "user" preferences and sent with both the read and the write
	 * request.
	 */
	private long uid;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentViewWithTitle(R.layout.user_privacy, R.string.title_user_privacy);
		uid = SharedPreferencesUtil.getLong(this, "user", "uid");
		screenWidth = SystemMathods.getScreenWidth(this);
		
		initUI();
		// initUI must run first so the labels exist when the load response arrives.
		initUserPrivacy();
	}

	private void initUserPrivacy()
	{
		RequestgetPriacy request = new RequestgetPriacy(this, uid);
		request.postRequst(new JRequestListener<UserPrivacyDatas>()
		{
			@SuppressWarnings("unchecked")
			@Override
			public void onRequSuccess(ReturnData<UserPrivacyDatas> result)
			{
				// The labels are only set once a full reply arrives; until then, or on failure,
				// they keep their layout text.
				if(result!=null&&result.getAddDatas()!=null&&result.getAddDatas().getSingleResult()!=null)
				{
					UserPrivacyDatas datas = result.getAddDatas().getSingleResult();
					boolean isbCollocat = datas.isbCollocat();
					if(isbCollocat)
					{
						// True means only the user can see the liked outfits; false means anyone
						// can.
						zanType.setText(R.string.my_self);
					}
					else
					{
						zanType.setText(R.string.any_body);
					}
					boolean isbTuan = datas.isbTuan();
					if(isbTuan)
					{
						focusType.setText(R.string.my_self);
					}
					else
					{
						focusType.setText(R.string.any_body);
					}
				}
			}
			
			@Override
			public void onRequFail(boolean isNetworkError, Exception e, ReturnData<UserPrivacyDatas> result)
			{}
		});
		
	}
	
	private void initUI()
	{
		zanType = (TextView)findViewById(R.id.pv_zan_type);
		focusType = (TextView)findViewById(R.id.pv_focus_type);
		
		findViewById(R.id.my_has_zan_click).setOnClickListener(this);
		findViewById(R.id.my_focus_group_click).setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.my_has_zan_click:
			showZanDialog();
			break;
		case R.id.my_focus_group_click:
			showFocusDialog();
			break;
		default:
			break;
		}
	}
	
	/**◇◇显示设置我赞过的搭配权限的对话框
	 * 
	 */
	private void showZanDialog()
	{
		View items = getLayoutInflater().inflate(R.layout.dialog_select_title_item, null);
		final Dialog dialog = WidgetMathods.initStyleDialog(UserPrivacy.this, items, screenWidth - 10, 1, 1);
		
		TextView diaTitle = (TextView)items.findViewById(R.id.dialog_title);
		TextView seleName1 = (TextView)items.findViewById(R.id.dialog_seletct1_name);
		TextView seleName2 = (TextView)items.findViewById(R.id.dialog_seletct2_name);
		diaTitle.setText(R.string.my_has_zan_collocation);
		seleName1.setText(R.string.my_self);
		seleName2.setText(R.string.any_body);
		
		items.findViewById(R.id.dialog_seletct1_click).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Only the like-visibility flag is sent; null leaves the group flag out of the
				// request.
				requestSetPrivacy(true, null);
				dialog.dismiss();
			}
		});
		items.findViewById(R.id.dialog_seletct2_click).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				requestSetPrivacy(false, null);
				dialog.dismiss();
			}
		});
		items.findViewById(R.id.dialog_cancel).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
			}
		});
	}
	
	/**◇◇显示设置正在关注的团组权限的对话框
	 * 
	 */
	private void showFocusDialog()
	{
		View items = getLayoutInflater().inflate(R.layout.dialog_select_title_item, null);
		final Dialog dialog = WidgetMathods.initStyleDialog(UserPrivacy.this, items, screenWidth - 10, 1, 1);
		
		TextView diaTitle = (TextView)items.findViewById(R.id.dialog_title);
		TextView seleName1 = (TextView)items.findViewById(R.id.dialog_seletct1_name);
		TextView seleName2 = (TextView)items.findViewById(R.id.dialog_seletct2_name);
		diaTitle.setText(R.string.my_focus_group);
		seleName1.setText(R.string.my_self);
		seleName2.setText(R.string.any_body);
		
		items.findViewById(R.id.dialog_seletct1_click).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Only the group-visibility flag is sent, with null for the like flag.
				requestSetPrivacy(null, true);
				dialog.dismiss();
			}
		});
		items.findViewById(R.id.dialog_seletct2_click).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				requestSetPrivacy(null, false);
				dialog.dismiss();
			}
		});
		items.findViewById(R.id.dialog_cancel).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
			}
		});
	}
	
	/**
	 * Exactly one of the two flags is non-null per call; the reply carries both settings, so both
	 * labels are repainted from it and the unchanged one stays in step with the server.
	 */
	private void requestSetPrivacy(Boolean bCollocat,Boolean bTuan)
	{
		RequestsetPriacy request = new RequestsetPriacy(this, uid, bCollocat, bTuan);
		request.sendRequst(new JRequestListener<UserPrivacyDatas>()
		{
			@SuppressWarnings("unchecked")
			@Override
			public void onRequSuccess(ReturnData<UserPrivacyDatas> result)
			{
				// Unlike the load request, result itself is not null-checked here before its
				// payload is read.
				if(result.getAddDatas()!=null&&result.getAddDatas().getSingleResult()!=null)
				{
					UserPrivacyDatas datas = result.getAddDatas().getSingleResult();
					boolean isbCollocat = datas.isbCollocat();
					if(isbCollocat)
					{
						zanType.setText(R.string.my_self);
					}
					else
					{
						zanType.setText(R.string.any_body);
					}
					boolean isbTuan = datas.isbTuan();
					if(isbTuan)
					{
						focusType.setText(R.string.my_self);
					}
					else
					{
						focusType.setText(R.string.any_body);
					}
				}
			}
			
			@Override
			public void onRequFail(boolean isNetworkError, Exception e, ReturnData<UserPrivacyDatas> result)
			{}
		});
	}
}
