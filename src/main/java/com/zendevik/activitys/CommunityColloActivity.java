/*
 * Screen titled with the name of the film or show in the intent extra "commu_data". The extra must
 * be a GCFilmTv, because a missing one makes getTvName fail.
 */
package com.zendevik.activitys;

import android.os.Bundle;

import com.evnozo.mayiquan.R;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.datas.GCFilmTv;

/**
 * 影视剧页面：承载 CommunityColloFragment，它从本页的 "commu_data" 读取影视剧
 */
public class CommunityColloActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTitle(R.layout.community_collo_activity, ((GCFilmTv) getIntent().getSerializableExtra("commu_data")).getTvName());
	}
}
