/*
 * Edits a saved shipping address that the caller passes in the intent. onCreate reads the uid from
 * preferences, plus the AddressDatas under "address_data" and the id under "address_id", then
 * initUI fills the form from that data. The header's right text button saves by posting
 * RequestModifyAddress with the current form contents; the delete view posts RequestDeleteAddress.
 * Both close the screen with a toast when the status code is "0000" and show a failure toast when
 * the request fails.
 */
package com.zendevik.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.evnozo.mayiquan.R;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.basesupport.SharedPreferencesUtil;
import com.zendevik.datas.AddressDatas;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestDeleteAddress;
import com.zendevik.net.RequestModifyAddress;
import com.zendevik.net.ReturnData;

/**
 * 修改地址的界面
 * 
 * 
 */
public class ModifyAddress extends BaseActivity implements View.OnClickListener {
	private EditText mdyName, mdyPhone, mdyAddress;
	private TextView mdyArea;
	private CheckBox mdyDefault;

	/**
	 * Sent with both the delete request and the save request.
	 */
	private long uid;
	/**
	 * Must be passed by the caller; initUI reads it without a null check.
	 */
	private AddressDatas mdyData;
	/**
	 * Holds only the initial default state; saving reads the checkbox.
	 */
	private boolean isDefault;

	private String mName;
	private String mPhone;
	private String mAreas;
	private String mAddress;
    /**
     * Defaults to 0 when the intent has no "address_id".
     */
    private long addressId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTitle_text_rightbtn(R.layout.modify_address,
				R.string.title_modify_good_address, R.string.btn_saves);
		uid = SharedPreferencesUtil.getLong(this, "user", "uid");
		mdyData = (AddressDatas) getIntent()
				.getSerializableExtra("address_data");
		addressId = getIntent().getLongExtra("address_id", 0l);
		initUI();
	}

	private void initUI() {
		mdyName = (EditText) this.findViewById(R.id.modify_name);
		mdyPhone = (EditText) this.findViewById(R.id.modify_phone);
		mdyAddress = (EditText) this.findViewById(R.id.modify_goods);
		mdyArea = (TextView) this.findViewById(R.id.modify_area);
		mdyDefault = (CheckBox) this.findViewById(R.id.modify_default);

		// Only delete is wired here; save goes through onRightTextBtnPress.
		this.findViewById(R.id.modify_delete).setOnClickListener(this);

		// Filled from the passed data; the save request sends what the user typed.
		mName = mdyData.getUsrName();
		mPhone = mdyData.getPhone();
		mAreas = mdyData.getAddressB();
		mAddress = mdyData.getAddressS();
		isDefault = mdyData.getbMoren();

		mdyName.setText(mName);
		mdyPhone.setText(mPhone);
		mdyAddress.setText(mAddress);
		mdyArea.setText(mAreas);

		// The checkbox starts out matching the stored default flag.
		if (isDefault) {
			mdyDefault.setChecked(true);
		} else {
			mdyDefault.setChecked(false);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.modify_delete:
			modifyAddressDelete();
			break;
		default:
			break;
		}
	}

	/**
	 * 删除地址
	 */
	private void modifyAddressDelete() {
		RequestDeleteAddress request = new RequestDeleteAddress(this, uid,
				addressId);
		request.postRequst(new JRequestListener<AddressDatas>() {
			@Override
			public void onRequSuccess(ReturnData<AddressDatas> result) {
				// Only status "0000" counts as success; any other code leaves the screen open with
				// no message.
				if ("0000".equals(result.getStatusCode())) {
					Toast.makeText(ModifyAddress.this,
							R.string.address_delete_successed,
							Toast.LENGTH_SHORT).show();
					finish();
				}
			}

			@Override
			public void onRequFail(boolean isNetworkError, Exception e,
					ReturnData<AddressDatas> result) {
				// Any failed request, network error or not, shows the same toast and keeps the
				// screen open.
				Toast.makeText(ModifyAddress.this,
						R.string.address_delete_failed, Toast.LENGTH_SHORT)
						.show();
			}
		});
	}

	@Override
	public void onRightTextBtnPress() {
		// 保存数据
		super.onRightTextBtnPress();
		// The base handling runs first, then the save request.
		modifyAddressSaved();
	}

	/**
	 * 修改数据后的保存操作
	 */
	private void modifyAddressSaved() {
		// Arguments go in this order: uid, id, checkbox state, name, phone, area, then the
		// detailed address.
		RequestModifyAddress request = new RequestModifyAddress(this, uid,
				addressId, mdyDefault.isChecked(), mdyName.getText().toString(), mdyPhone.getText().toString(),
				mdyArea.getText().toString(), mdyAddress.getText().toString());
		request.postRequst(new JRequestListener<AddressDatas>() {
			@Override
			public void onRequSuccess(ReturnData<AddressDatas> result) {
				if ("0000".equals(result.getStatusCode())) {
					Toast.makeText(ModifyAddress.this,
							R.string.address_modify_successed,
							Toast.LENGTH_SHORT).show();
					finish();
				}
			}

			@Override
			public void onRequFail(boolean isNetworkError, Exception e,
					ReturnData<AddressDatas> result) {
				Toast.makeText(ModifyAddress.this,
						R.string.address_modify_failed, Toast.LENGTH_SHORT)
						.show();
			}
		});
	}

}
