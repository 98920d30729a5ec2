/*
 * Lists the signed-in user's saved addresses and opens AddnewAddress from the title bar's right
 * button. A uid of 0 in preferences shows the empty layout; otherwise the list layout is shown and
 * the addresses are requested. onResume rereads the uid and reloads the list, so it refreshes
 * after returning to this screen.
 */
package com.zendevik.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.evnozo.mayiquan.R;
import com.zendevik.adapters.AddressAdapter;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.basesupport.SharedPreferencesUtil;
import com.zendevik.datas.AddressDatas;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestAddressList;
import com.zendevik.net.ReturnData;

import java.util.ArrayList;

public class GoodsAddress extends BaseActivity{
	
	private LinearLayout noAddress;
	private LinearLayout hasAddress;
	
	private ListView addressListview;
	private ArrayList<AddressDatas> addressDatas = new ArrayList<AddressDatas>();
	private AddressAdapter addAdapter;
	private long uid;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTitle_text_rightbtn(R.layout.goods_address, R.string.title_gold_address, R.string.btn_adds);
		
		uid = SharedPreferencesUtil.getLong(this, "user", "uid");
		
		initUI();
	}

	private void initUI() {
		noAddress = (LinearLayout)findViewById(R.id.layout_no_address);
		hasAddress = (LinearLayout)findViewById(R.id.layout_has_address);
		addressListview = (ListView)findViewById(R.id.addressListview);
		
		// A uid of 0 is treated as no signed-in user.
		if(uid == 0){
			noAddress.setVisibility(View.VISIBLE);
			hasAddress.setVisibility(View.GONE);
		}else{
			noAddress.setVisibility(View.GONE);
			hasAddress.setVisibility(View.VISIBLE);
			requestGoodsAddress();
		}
	}
	
	private void requestGoodsAddress(){
		RequestAddressList request = new RequestAddressList(this, uid, 1, 100);
		request.postRequst(new JRequestListener<AddressDatas>() {

			@Override
			public void onRequSuccess(ReturnData<AddressDatas> result) {
				if(result != null && result.getAddDatas() != null && result.getAddDatas().getResultlist() != null){
					// The list is replaced wholesale on each success and a new adapter is built,
					// so reloading never duplicates rows.
					addressDatas = new ArrayList<AddressDatas>();
					addressDatas = result.getAddDatas().getResultlist();
					// The adapter gets false here, unlike the exchange screen, which passes true.
					addAdapter = new AddressAdapter(GoodsAddress.this, addressDatas, false);
					addressListview.setAdapter(addAdapter);
				}
			}

			@Override
			public void onRequFail(boolean isNetworkError, Exception e,
					ReturnData<AddressDatas> result) {

			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		uid = SharedPreferencesUtil.getLong(this, "user", "uid");
		// This only switches toward the list layout; a uid that has become 0 leaves both layouts
		// as they were.
		if(uid != 0){
			noAddress.setVisibility(View.GONE);
			hasAddress.setVisibility(View.VISIBLE);
			requestGoodsAddress();
		}
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
	}
	
	@Override
	public void onRightTextBtnPress() {
		super.onRightTextBtnPress();
		
		Intent adds = new Intent(this, AddnewAddress.class);
		startActivity(adds);
	}
}
