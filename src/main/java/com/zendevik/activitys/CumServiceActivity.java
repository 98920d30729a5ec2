/*
 * Shows the static activity_cumservice layout; initView has an empty body and is not called here.
 */
package com.zendevik.activitys;

import android.app.Activity;
import android.os.Bundle;

import com.evnozo.mayiquan.R;

public class CumServiceActivity extends Activity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_cumservice);
	}

	public void initView(){
	}
}
