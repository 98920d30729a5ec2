/*
 * An activity whose onCreate runs initView, which calls getYouKuData; the class holds a Youku page
 * URL string and a YoukuVidieosInfo field.
 */
package com.zendevik.activitys;

import android.app.Activity;
import android.os.Bundle;

import com.zendevik.datas.YoukuVidieosInfo;

public class YouKuTest extends Activity {
	private YoukuVidieosInfo mInfo;
	private String str = "http://v.youku.com/v_show/id_XMTMxOTE1Njg5Ng==.html?from=y1.3-idx-uhome-1519-20887.212790-212949.4-1.1-8-1-4-0";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}
	private void initView() {
		getYouKuData();
	}
	
	public void getYouKuData() {
	}
}
