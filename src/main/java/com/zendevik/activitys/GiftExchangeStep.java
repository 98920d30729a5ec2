/*
 * Lets the user pick a delivery address for a gift and confirm the exchange. onCreate reads the
 * GiftListDatas passed as the gift_data extra; only when it is present does it read the stored
 * uid, fill the header views and request the address list. The loaded list backs both the ListView
 * adapter and the item click handler. That handler opens a confirm dialog and sends the exchange
 * request with the gift id and the chosen address id. On success the coin balance returned in the
 * GcUser is stored under user/chaoBean and the screen finishes.
 */
package com.zendevik.activitys;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.evnozo.mayiquan.R;
import com.lidroid.xutils.BitmapUtils;
import com.zendevik.adapters.AddressAdapter;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.basesupport.LocalCache;
import com.zendevik.basesupport.SharedPreferencesUtil;
import com.zendevik.datas.AddressDatas;
import com.zendevik.datas.GcUser;
import com.zendevik.datas.GiftListDatas;
import com.zendevik.mathods.SystemMathods;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestAddressList;
import com.zendevik.net.RequestExchangeGift;
import com.zendevik.net.ReturnData;
import com.zendevik.weigets.WidgetMathods;

import java.util.ArrayList;

public class GiftExchangeStep extends BaseActivity{

	private ImageView gfImage;
	private TextView gfTitle;
	private TextView gfGolds;
	private TextView gfSend;
	private TextView gfInfor;
	
	private ListView gfListview;

	private long uid;
	private GiftListDatas giftData;
	private int screenWidth;
	
	/**
	 * Starts empty so the click handler's size check holds before addresses load; the whole list
	 * is replaced, not appended to, when the request succeeds.
	 */
	private ArrayList<AddressDatas> addressDatas = new ArrayList<AddressDatas>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTitle(R.layout.gift_exchange_step, R.string.title_gift_exchange);
		
		giftData = (GiftListDatas)getIntent().getSerializableExtra("gift_data");
		// Without gift data nothing is set up: no views are filled and no addresses are requested.
		if(giftData != null){
			uid = SharedPreferencesUtil.getLong(this, "user", "uid");
			screenWidth = SystemMathods.getScreenWidth(this);
			initUI();
			
			requestAddressMsg();
		}
	}
	
	private void requestAddressMsg(){
		RequestAddressList request = new RequestAddressList(this, uid, 1, 100);
		request.postRequst(new JRequestListener<AddressDatas>() {

			@Override
			public void onRequSuccess(ReturnData<AddressDatas> result) {
				// Each level may be null; if any is, the list and the adapter stay as they were.
				if(result != null && result.getAddDatas() != null && result.getAddDatas().getResultlist() != null){
					addressDatas = result.getAddDatas().getResultlist();
					// The third adapter argument is true here and false on the address management
					// screen.
					gfListview.setAdapter(new AddressAdapter(GiftExchangeStep.this, addressDatas, true));
				}
			}

			@Override
			public void onRequFail(boolean isNetworkError, Exception e,
					ReturnData<AddressDatas> result) {
				Toast.makeText(GiftExchangeStep.this, "获取地址失败", Toast.LENGTH_SHORT).show();
			}
			
		});
	}

	private void initUI() {
		gfImage = (ImageView)findViewById(R.id.gift_ex_image);
		gfTitle = (TextView)findViewById(R.id.gift_ex_title);
		gfGolds = (TextView)findViewById(R.id.gift_ex_golds);
		gfSend = (TextView)findViewById(R.id.gift_ex_send);
		gfInfor = (TextView)findViewById(R.id.gift_ex_infor);
		
		gfListview = (ListView)findViewById(R.id.gift_exch_listview);
		
		gfTitle.setText(giftData.getExchName());
		gfGolds.setText("所需金币:"+giftData.getChaoBean());
		BitmapUtils buts = new BitmapUtils(this, LocalCache.IMAGE_PATH);
		buts.display(gfImage, giftData.getPicPath());
		
		// getbPost chooses between the two shipping labels.
		if(giftData.getbPost()){
			gfSend.setText("包邮");
		}else{
			gfSend.setText("不包邮");
		}
		
		gfListview.setOnItemClickListener(giftListener);
	}

	AdapterView.OnItemClickListener giftListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			// Clicks are ignored until at least one address has loaded.
			if(addressDatas.size() > 0){
				// Captured as final so the confirm handler, which runs later, uses the address of
				// the row that was clicked.
				final int curposition = arg2;
				View change = getLayoutInflater().inflate(R.layout.gift_address_exchange, null);
				// The dialog width is the screen width less 10.
				final Dialog dialog = WidgetMathods.initStyleDialog(GiftExchangeStep.this, change, screenWidth - 10, 1, 1);
				change.findViewById(R.id.gift_exch_sure).setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						RequestExchangeGift requestgift = new RequestExchangeGift(GiftExchangeStep.this, uid, giftData.getId(), addressDatas.get(curposition).getId());
						requestgift.postRequst(new JRequestListener<GcUser>() {

							@Override
							public void onRequSuccess(ReturnData<GcUser> result) {
								// Only a response carrying a single GcUser counts as success;
								// otherwise the dialog stays open and no balance is stored.
								if(result != null && result.getAddDatas() != null && result.getAddDatas().getSingleResult() != null){
									Toast.makeText(GiftExchangeStep.this, "兑换礼品成功", 0).show();
									GcUser user = result.getAddDatas().getSingleResult();
									// Stored as a float, which matches the float that
									// GiftInformation reads for its balance check.
									SharedPreferencesUtil.save(GiftExchangeStep.this, "user", "chaoBean", user.getChaoBean().floatValue());
									dialog.dismiss();
									finish();
								}
							}

							@Override
							public void onRequFail(boolean isNetworkError,
									Exception e, ReturnData<GcUser> result) {
								// On failure the dialog closes but the screen stays open, so the
								// user can pick an address again.
								dialog.dismiss();
							}
							
						});
					}
				});
				
				change.findViewById(R.id.gift_exch_cancel).setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						dialog.dismiss();
					}
				});
			}
		}
	};
}
