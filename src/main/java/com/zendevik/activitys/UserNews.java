/*
 * Opens the user messages screen with its layout and title, and nothing more.
 */
package com.zendevik.activitys;

import android.os.Bundle;

import com.evnozo.mayiquan.R;
import com.zendevik.basesupport.BaseActivity;

/**◇◇用户消息
 * 
 *
 */
public class UserNews extends BaseActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentViewWithTitle(R.layout.user_news, R.string.user_news);
	}
}
