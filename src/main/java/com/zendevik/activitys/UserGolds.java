/*
 * Shows the user's bean balance from shared preferences and a grid of gifts fetched once from the
 * server, with a button that opens UsergoldRecord. A cancellable progress dialog covers the
 * request and is dismissed on success, failure or cancel, or when the activity is destroyed.
 */
package com.zendevik.activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.zendevik.adapters.MygoldsAdapter;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.basesupport.SharedPreferencesUtil;
import com.zendevik.datas.GiftListDatas;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestGiftList;
import com.zendevik.net.ReturnData;
import com.zendevik.weigets.CustomProgress;
import com.zendevik.weigets.SquareGridView;

import java.util.ArrayList;

public class UserGolds extends BaseActivity implements OnClickListener{
	
	private TextView ugNumbs;
	private SquareGridView goldsListview;
	private MygoldsAdapter mgAdapter;

	private CustomProgress cprogress;
	private int page = 1;
	private ArrayList<GiftListDatas> giftDatas = new ArrayList<GiftListDatas>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTitle(R.layout.user_golds,R.string.title_user_golds);
		
		initUI();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (cprogress != null) {
			cprogress.dismiss();
		}
	}
	
	private void initUI(){
		ugNumbs = (TextView) findViewById(R.id.user_gold_numbs);
		// The balance is stored as a float and truncated for display, so 12.9 shows as 12.
		int cbean = (int) SharedPreferencesUtil.getFloat(this, "user", "chaoBean");
		ugNumbs.setText(cbean+"");
		goldsListview = (SquareGridView) findViewById(R.id.goldsListview);
		findViewById(R.id.user_check_record).setOnClickListener(this);
		requestGiftGoldList();
	}

	
	private void requestGiftGoldList(){
		
		
		// The cancel listener closes only the dialog; the request keeps running and its callbacks
		// dismiss the dialog again.
		cprogress = CustomProgress.show(this,
				"正在获取礼品信息，请稍后", true, new DialogInterface.OnCancelListener() {

					@Override
					public void onCancel(DialogInterface dialog) {
						cprogress.dismiss();
					}
				});
		// Asks for page 1 with up to 200 items; page is not changed anywhere in this class.
		RequestGiftList request = new RequestGiftList(this, page, 200);
		request.postRequst(new JRequestListener<GiftListDatas>() {
			
			@Override
			public void onRequSuccess(ReturnData<GiftListDatas> result) {
				cprogress.dismiss();
				if(result != null && result.getAddDatas()!=null){
					// Replaces giftDatas with the returned list and builds a new adapter around
					// it, rather than updating the old one.
					giftDatas = result.getAddDatas().getResultlist();
					mgAdapter = new MygoldsAdapter(UserGolds.this , giftDatas);
					goldsListview.setAdapter(mgAdapter);
				}
			}
			
			@Override
			public void onRequFail(boolean isNetworkError, Exception e,
					ReturnData<GiftListDatas> result) {
				cprogress.dismiss();
			}
		});
		
	}


	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.user_check_record:
			Intent record = new Intent(this , UsergoldRecord.class);
			startActivity(record);
			break;
		}
	}

}
