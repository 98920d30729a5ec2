/*
 * Resets a forgotten password in two steps: the user requests a verification code for an 11-digit
 * phone number, then enters that code and a new password. getCheckCode stores the phone number in
 * a field and the returned verifyCode in checkdata, and starts a 60-second Mycount countdown that
 * relabels the request button. lostLoginClick compares the typed code with checkdata on the
 * device, then sends RequestResetPwd with the stored phone number. The hasCheckcode flag is shared
 * by the request callbacks and the timer, and it blocks a second request while one is pending or
 * the countdown is running.
 */
package com.zendevik.activitys;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.evnozo.mayiquan.R;
import com.zendevik.datas.GcUser;
import com.zendevik.datas.verifyCode;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestGetVerifyCode;
import com.zendevik.net.RequestResetPwd;
import com.zendevik.net.ReturnData;
import com.zendevik.weigets.CustomProgress;

public class User_Lostpsw extends Activity implements View.OnClickListener {
    /**
     * Set only by getCheckCode, and every tap there stores it, even an invalid one. The reset
     * request uses this value and never re-reads the phone field.
     */
    private String phone;
    private EditText edPhone = null, edCode = null,
            edNewpsw = null;
    private TextView codeGet = null;
    /**
     * True from the moment a code is requested until the request fails, the reply has no code, or
     * the countdown finishes. While it is true, getCheckCode refuses to send another request.
     */
    private boolean hasCheckcode = false;

    /**
     * The code the server returned. It stays null until a request succeeds, so lostLoginClick
     * rejects every typed code until then, and a newer request overwrites it.
     */
    private verifyCode checkdata;
    private CustomProgress cprogress;
    private Mycount mc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.users_lostpsw);
        initViews();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both the dialog and the timer can outlive the activity, so they are stopped here.
        // Otherwise the timer keeps calling onTick and onFinish, which write to codeGet after
        // destroy.
        if (cprogress!=null){
            cprogress.dismiss();
        }
        if (mc!=null){
            mc.cancel();
        }
    }
    private void initViews() {
        edPhone = (EditText) findViewById(R.id.lost_phone_edit);
        edCode = (EditText) findViewById(R.id.lost_code_edit);
        edNewpsw = (EditText) findViewById(R.id.lost_newpsw_edit);

        codeGet = (TextView) findViewById(R.id.lost_code_get);
        codeGet.setOnClickListener(this);

        findViewById(R.id.lost_psw_back).setOnClickListener(this);
        findViewById(R.id.lost_login_btn).setOnClickListener(this);
    }

    //获取验证码
    private void getCheckCode() {
        phone=edPhone.getText().toString().trim();
        // trim() never returns null, so the length check is what decides: the number must be
        // exactly 11 characters, and a 10-digit entry is rejected.
        if (phone==null||"".equals(phone)||phone.length()!=11){
            Toast.makeText(this, R.string.phone_must_11,
                    Toast.LENGTH_SHORT).show();
        }else{
            if (hasCheckcode){
                Toast.makeText(this, R.string.check_code_has_get,
                        Toast.LENGTH_SHORT).show();
            }else {
                // Set before the network call so that repeated taps while it is pending are turned
                // away.
                hasCheckcode=true;
                RequestGetVerifyCode request=new RequestGetVerifyCode(User_Lostpsw.this,phone);
                request.postRequst(new JRequestListener<verifyCode>() {
                    @Override
                    public void onRequSuccess(ReturnData<verifyCode> result) {
                        // Cleared first, so a reply without a code frees the button again, with no
                        // toast.
                        hasCheckcode=false;
                        if (result!=null&&
                                result.getAddDatas().getSingleResult()!=null){
                            checkdata=result.getAddDatas().getSingleResult();
                            if (checkdata!=null){
                                hasCheckcode=true;
                                // Runs for 60 000 ms with a tick every 1000 ms; Mycount keeps
                                // hasCheckcode true until it finishes.
                                mc=new Mycount(60*1000,1000);
                                mc.start();
                            }
                        }
                    }

                    @Override
                    public void onRequFail(boolean isNetworkError, Exception e, ReturnData<verifyCode> result) {
                        hasCheckcode=false;
                        Toast.makeText(User_Lostpsw.this, R.string.check_code_get_failed,
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    //重置密码
    private void lostLoginClick() {
        String code = edCode.getText().toString().trim();
        String newpsw = edNewpsw.getText().toString().trim();
        if (code == null || "".equals(code)) {
            Toast.makeText(this, R.string.check_code_first,
                    Toast.LENGTH_SHORT).show();
        } else if (checkdata == null || !code.equals(checkdata.getCode())) {
            Toast.makeText(this, R.string.check_code_two_different,
                    Toast.LENGTH_SHORT).show();
        } else {
            if (newpsw == null || "".equals(newpsw)) {
                Toast.makeText(this, R.string.new_psw_first,
                        Toast.LENGTH_SHORT).show();
            } else {
                // Length is counted after trim, so "  abc12  " counts as 5 characters and is
                // rejected.
                if (newpsw.length() < 6) {
                    Toast.makeText(this, R.string.psw_atleast_6,
                            Toast.LENGTH_SHORT).show();
                } else {
                    // phone can be empty here even when checkdata is set, because a later
                    // getCheckCode tap with an empty field overwrites it.
                    if (phone!=null&&!"".equals(phone)){
                        // The dialog can be cancelled, but cancelling only dismisses it; the reset
                        // request still runs, and its callbacks dismiss the dialog again.
                        cprogress = CustomProgress.show(User_Lostpsw.this, "正在获取网络数据，请稍后", true, new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                cprogress.dismiss();
                            }
                        });
                        RequestResetPwd request=new RequestResetPwd(User_Lostpsw.this,phone,newpsw);
                        request.postRequst(new JRequestListener<GcUser>() {
                            @Override
                            public void onRequSuccess(ReturnData<GcUser> result) {
                                cprogress.dismiss();
                                if (result!=null&&
                                        "0000".equals(result.getStatusCode())){
                                    Toast.makeText(User_Lostpsw.this, R.string.psw_modify_success,
                                            Toast.LENGTH_SHORT).show();
                                    // The screen closes only after a confirmed reset.
                                    thisFinish();
                                }
                            }

                            @Override
                            public void onRequFail(boolean isNetworkError, Exception e, ReturnData<GcUser> result) {
                                cprogress.dismiss();
                                Toast.makeText(User_Lostpsw.this, R.string.psw_change_failed,
                                        Toast.LENGTH_SHORT).show();
                            }
                        });
                    }else{
                        Toast.makeText(this, R.string.phone_first,
                                Toast.LENGTH_SHORT).show();
                    }

                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lost_psw_back:
                thisFinish();
                break;
            case R.id.lost_code_get:
                getCheckCode();
                break;
            case R.id.lost_login_btn:
                lostLoginClick();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean is = false;
        // The back key is consumed here so the screen closes with the same slide-out animation as
        // the back view.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            thisFinish();
            is = true;
        } else {
            is = super.onKeyDown(keyCode, event);
        }
        return is;
    }
    private void thisFinish() {
        this.finish();
        // An enter animation of 0 means none is played; only the leaving screen slides right.
        overridePendingTransition(0,
                R.anim.base_slide_right_out);

    }
    //定时毁掉工具类
    private class Mycount extends CountDownTimer {

        /**
         * millisInFuture is the total duration and countDownInterval is the time between onTick
         * calls.
         */
        public Mycount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Re-enables code requests and restores the button's label and colour.
            hasCheckcode=false;
            codeGet.setText(R.string.get_check_code);
            codeGet.setTextColor(getResources().getColor(R.color.black));
        }
        @Override
        public void onTick(long millisUntilFinished) {
            hasCheckcode=true;
            // Integer division drops the remainder, so 42 750 ms left shows as 42.
            codeGet.setText((millisUntilFinished/1000)+"秒后重获");
            codeGet.setTextColor(getResources().getColor(R.color.text_red_gray_color));
        }
    }
}
