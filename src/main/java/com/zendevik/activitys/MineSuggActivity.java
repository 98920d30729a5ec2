/*
 * Screen that only inflates the menu_mine_suggest layout and has no other behaviour.
 */
package com.zendevik.activitys;

import android.app.Activity;
import android.os.Bundle;

import com.evnozo.mayiquan.R;

public class MineSuggActivity extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_mine_suggest);
		
	}

}
