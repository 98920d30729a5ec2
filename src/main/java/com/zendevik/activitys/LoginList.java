/*
 * Lists the accounts saved in the local database. They are read once in onCreate through xUtils
 * DbUtils and handed to the UserAccoutNumber adapter.
 */
package com.zendevik.activitys;

import android.os.Bundle;
import android.widget.ListView;

import com.evnozo.mayiquan.R;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.zendevik.adapters.UserAccoutNumber;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.datas.UserAccountNumber;

import java.util.List;

/** 切换账号：列出本地数据库里登录过的账号，点击切换 */
public class LoginList extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTitle(R.layout.login_list, R.string.title_login_list);
		List<UserAccountNumber> accounts = null;
		try {
			accounts = DbUtils.create(this).findAll(UserAccountNumber.class);
		} catch (DbException e) {
			// On a database error the trace is printed, and the adapter is given null instead of a
			// list.
			e.printStackTrace();
		}
		ListView list = (ListView) findViewById(R.id.login_list_view);
		list.setAdapter(new UserAccoutNumber(this, accounts));
	}
}
