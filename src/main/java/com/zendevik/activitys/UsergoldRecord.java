/*
 * Shows the gold record screen, where two radio buttons swap the earnings and payment fragments in
 * record_frame. setFragment starts a new transaction on each call, replaces whatever fragment the
 * frame holds, checks the matching button and commits, and the screen opens on the earnings list.
 */
package com.zendevik.activitys;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;

import com.evnozo.mayiquan.R;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.fragments.GoldRecordGetFragment;
import com.zendevik.fragments.GoldRecordPayFragment;

@SuppressLint("CommitTransaction")
public class UsergoldRecord extends BaseActivity implements View.OnClickListener {
    private FragmentManager fm;//碎片管理者
    private FragmentTransaction ft;//管理 碎片的替换
    private RadioButton rcGet,rcPay;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTitle(R.layout.
                user_golds_record, R.string.title_gold_record);

		initUI();
	}

	private void initUI() {
        fm=getSupportFragmentManager();
        rcGet= (RadioButton) findViewById(R.id.record_get);
        rcPay= (RadioButton) findViewById(R.id.record_pay);
        rcGet.setOnClickListener(this);
        rcPay.setOnClickListener(this);
        setFragment(1);
	}

    /**
     * Only ids 1 and 2 add a fragment; any other id commits an empty transaction. Each call builds
     * a new fragment, so tapping the tab that is already shown still replaces it.
     */
    private void setFragment(int id) {
        ft=fm.beginTransaction();
        if(id==1){
            GoldRecordGetFragment ggFragment=new GoldRecordGetFragment();
            ft.replace(R.id.record_frame, ggFragment);
            rcGet.setChecked(true);
        }
        if(id==2){
			GoldRecordPayFragment gpFragment=new GoldRecordPayFragment();
			ft.replace(R.id.record_frame, gpFragment);
            rcPay.setChecked(true);
        }
        ft.commit();
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.record_get:
			setFragment(1);
			break;
		case R.id.record_pay:
			setFragment(2);
			break;
		}
	}

}
