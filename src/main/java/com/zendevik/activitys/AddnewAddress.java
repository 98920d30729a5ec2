/*
 * Form screen that sends a new delivery address for the logged-in user. onCreate binds the form
 * fields and reads the uid from preferences. Pressing the title bar's right text button reads the
 * fields at that moment and posts them with RequestAddnewAddress. On success the screen toasts and
 * finishes; on failure it toasts and stays open.
 */
package com.zendevik.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.evnozo.mayiquan.R;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.basesupport.SharedPreferencesUtil;
import com.zendevik.datas.AddressDatas;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestAddnewAddress;
import com.zendevik.net.ReturnData;

/**
 * 新增收货地址的界面, on the form ModifyAddress edits an address with
 */
public class AddnewAddress extends BaseActivity {
	private EditText addName, addPhone, addArea, addAddress;
	private CheckBox addDefault;
	private long uid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTitle_text_rightbtn(R.layout.modify_address,
				R.string.title_add_good_address, R.string.btn_saves);
		uid = SharedPreferencesUtil.getLong(this, "user", "uid");
		addName = (EditText) findViewById(R.id.modify_name);
		addPhone = (EditText) findViewById(R.id.modify_phone);
		addArea = (EditText) findViewById(R.id.modify_area);
		addAddress = (EditText) findViewById(R.id.modify_goods);
		addDefault = (CheckBox) findViewById(R.id.modify_default);
		// The form also carries a delete button, which has nothing to act on for an address not
		// yet saved, so it is hidden.
		findViewById(R.id.modify_delete).setVisibility(View.GONE);
	}

	@Override
	public void onRightTextBtnPress() {
		super.onRightTextBtnPress();
		// Field values are read when the button is pressed, so edits made right up to the press
		// are sent.
		RequestAddnewAddress request = new RequestAddnewAddress(this, uid,
				addDefault.isChecked(), addName.getText().toString(),
				addPhone.getText().toString(), addArea.getText().toString(),
				addAddress.getText().toString());
		request.postRequst(new JRequestListener<AddressDatas>() {
			@Override
			public void onRequSuccess(ReturnData<AddressDatas> result) {
				Toast.makeText(AddnewAddress.this, R.string.address_add_successed, Toast.LENGTH_SHORT).show();
				finish();
			}

			// The screen stays open on failure, so the typed fields are kept for another try; the
			// error details are not shown to the user.
			@Override
			public void onRequFail(boolean isNetworkError, Exception e, ReturnData<AddressDatas> result) {
				Toast.makeText(AddnewAddress.this, R.string.address_add_failed, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
