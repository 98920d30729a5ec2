/*
 * Shows the about screen and starts an update check when either the current-version label or the
 * new-version row is tapped; both taps go through onClick to checkVersion, which hands the whole
 * check to the update agent.
 */
package com.zendevik.activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.zendevik.basesupport.BaseActivity;
import com.xiaomi.market.sdk.XiaomiUpdateAgent;

/**
 * @Title: AboutSoftware.java
 * @Description:关于
 */
public class AboutSoftware extends BaseActivity implements View.OnClickListener{
	
	/**
	 * Current-version label, which also serves as a tap target for the update check.
	 */
	private TextView abVerson;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTitle(R.layout.about_software, R.string.title_about_soft);
		initUI();
	}
	private void initUI() {
		abVerson=(TextView)findViewById(R.id.about_curr_version);
		abVerson.setOnClickListener(this);
		LinearLayout lay =(LinearLayout)findViewById(R.id.about_new_click);
		lay.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		// Both view ids lead to the same check, so another trigger needs only a new case here and
		// a listener set in initUI.
		switch (v.getId()) {
		case R.id.about_new_click:
			checkVersion();
			break;
		case R.id.about_curr_version:
			checkVersion();
			break;
		default:
			break;
		}
	}
	private void checkVersion() {
			// This activity does nothing with the outcome; any prompt or download that follows is
			// handled by the update agent.
			XiaomiUpdateAgent.update(this, true);
		};
	private void showUpdateDialog(final String downloadUrl, String message) {
		AlertDialog.Builder updateAlertDialog = new AlertDialog.Builder(this);
		updateAlertDialog.setIcon(R.drawable.ic_launcher);
		updateAlertDialog.setTitle(R.string.app_name);
		updateAlertDialog.setMessage("购潮更新");
		updateAlertDialog.setNegativeButton("OK",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						try {
							startActivity(new Intent("android.intent.action.VIEW",
									Uri.parse(downloadUrl)));
						} catch (Exception e) {

						}
					}
				}).setPositiveButton("Cancael", null);
		if (!isFinishing()) {
			updateAlertDialog.show();
		}
	}
}
