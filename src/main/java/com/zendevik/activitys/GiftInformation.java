/*
 * Shows one gift's details from the gift_datas extra and handles its two buttons. The exchange
 * button compares the stored coin balance with the gift's price, then opens GiftExchangeStep with
 * the same gift under gift_data. The other button opens TbGiftInformation with the gift's URL.
 */
package com.zendevik.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evnozo.mayiquan.R;
import com.lidroid.xutils.BitmapUtils;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.basesupport.LocalCache;
import com.zendevik.basesupport.SharedPreferencesUtil;
import com.zendevik.datas.GiftListDatas;

public class GiftInformation extends BaseActivity implements View.OnClickListener{

	private ImageView gfImage;
	private TextView gfCode;
	private TextView gfTitle;
	private TextView gfPrice;
	private TextView gfLess;
	private TextView gfExchange;
	
	private TextView tbPrice;
	
	private GiftListDatas goldData;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTitle(R.layout.gift_information, R.string.title_gift_information);
		
		// This is null when the extra is missing, and initGoldinfor then leaves the text fields
		// unset.
		goldData = (GiftListDatas)getIntent().getSerializableExtra("gift_datas");
		
		initUI();
	}

	private void initUI() {
		gfImage = (ImageView)findViewById(R.id.gift_image);
		gfCode = (TextView)findViewById(R.id.gift_code);
		gfTitle = (TextView)findViewById(R.id.gift_title);
		gfPrice = (TextView)findViewById(R.id.gift_price);
		gfLess = (TextView)findViewById(R.id.gift_less);
		gfExchange = (TextView)findViewById(R.id.gift_exchange);
		
		tbPrice = (TextView)findViewById(R.id.gift_taobao_price);
		
		BitmapUtils buts = new BitmapUtils(this, LocalCache.IMAGE_PATH);
		buts.display(gfImage, goldData.getPicPath());
		
		findViewById(R.id.gift_exchange_btn).setOnClickListener(this);
		findViewById(R.id.gift_tabao_click).setOnClickListener(this);
		
		initGoldinfor();
	}
	
	private void initGoldinfor(){
		if(goldData != null){
			gfCode.setText("礼品编号:" + goldData.getId());
			gfTitle.setText(goldData.getExchName());
			// Concatenating with an empty string turns each number into text for setText.
			gfPrice.setText(goldData.getChaoBean() + "");
			gfExchange.setText(goldData.getExchCount() + "");
			gfLess.setText(goldData.getInventory() + "");
			
			tbPrice.setText(goldData.getTaoPrice() + "");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.gift_exchange_btn:
				requestExchangeGift();
				break;
			case R.id.gift_tabao_click:
				Intent tb = new Intent(this, TbGiftInformation.class);
				tb.putExtra("tb_gift_url", goldData.getTaoUrl());
				startActivity(tb);
				break;
		}
	}

	private void requestExchangeGift() {
		// The balance is the value GiftExchangeStep stores after an exchange. For example, a
		// balance of 80 against a price of 100 shows the shortage toast, while 100 against 100
		// proceeds, because only a strictly smaller balance is refused.
		float mcBean = SharedPreferencesUtil.getFloat(this, "user", "chaoBean");
		float gcBean = goldData.getChaoBean();
		if(mcBean < gcBean){
			Toast.makeText(this, "积分不足，无法兑换", 0).show();
			
		}else{
			Intent gift = new Intent(this, GiftExchangeStep.class);
			// The key here is gift_data, which differs from the gift_datas key this screen itself
			// reads.
			gift.putExtra("gift_data", goldData);
			startActivity(gift);
		}
	}
}
