/*
 * Builds a prompt asking the user to log in. It inflates the prompt layout, wraps it in a dialog
 * given the screen width, puts the given message in its text view and wires two buttons. Close
 * dismisses the dialog; OK opens the login screen with a slide transition and then dismisses it.
 */
package com.zendevik.mathods;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.zendevik.activitys.User_Login;
import com.zendevik.weigets.WidgetMathods;

/***
 *<p>Title: LoginDialogShow</p>
 * <p>Description: 登录dialog</p>
 */
public class LoginDialogShow {

	public static void showLogin_dialog(final Activity act,String attention) {
		View loginitem=  LayoutInflater.from(act).inflate(R.layout.login_dialog_show, null) ;
		//取屏幕的宽度 
		int  screenWidth =SystemMathods.getScreenWidth(act);
		// ldialog is final so that both click listeners can dismiss the same dialog.
		final Dialog ldialog =  WidgetMathods.initStyleDialog(act, loginitem, screenWidth, 1,0);
		TextView att_word = (TextView) loginitem.findViewById(R.id.login_attention_txt);
		att_word.setText(attention);
		loginitem.findViewById(R.id.login_close_btn).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ldialog.dismiss();
			}
		});
		loginitem.findViewById(R.id.login_ok_btn).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 // act must still be a running Activity, since it starts the login screen and
				 // applies the transition.
				 Intent login = new Intent(act, User_Login.class);
				 act.startActivity(login);
				 act.overridePendingTransition(R.anim.base_slide_right_in,
							R.anim.base_slide_remain);
				 ldialog.dismiss();
			}
		});
		
	}
}
