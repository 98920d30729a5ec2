/*
 * Registers a new account in two steps shown in one layout: step1 takes the phone number and
 * verification code, and step2 takes the password, its confirmation and a nickname. Code requests
 * and the 60-second Mycount countdown share the hasCheckcode and checkdata fields. regNextClick
 * swaps the step views only after the typed code matches checkdata on the device. regFinClick
 * validates step2 and sends RequestRegisterUser with the phone number that getCheckCode stored. On
 * a successful reply, saveUserToSql writes the returned GcUser to SharedPreferences, and also to
 * the xUtils database if its uid is not there yet, then closes the login screen and this one.
 */
package com.zendevik.activitys;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.evnozo.mayiquan.R;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.zendevik.basesupport.SharedPreferencesUtil;
import com.zendevik.datas.GcUser;
import com.zendevik.datas.UserAccountNumber;
import com.zendevik.datas.verifyCode;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestGetVerifyCode;
import com.zendevik.net.RequestRegisterUser;
import com.zendevik.net.ReturnData;
import com.zendevik.weigets.CustomProgress;

import java.util.List;

public class User_Register extends Activity implements View.OnClickListener {
    /**
     * Written by every getCheckCode tap before that tap is validated. regFinClick sends this
     * value; regNextClick only checks its own local copy.
     */
    private String phone;
    private View step1, step2;
    private EditText edPhone = null, edCode = null,
            edPsw = null, edSure = null,
            edNick = null;
    private TextView codeGet = null;
    /**
     * hasCheckcode blocks new code requests while one is pending or the countdown runs.
     * nicklenghasTen is kept up to date by nickWatcher and blocks regFinClick while the nickname
     * is too long.
     */
    private boolean hasCheckcode = false,nicklenghasTen=false;
    /**
     * Starts as an empty object and is replaced by the user that the server returns; saveUserToSql
     * reads from it.
     */
    private  GcUser gcUser = new GcUser();
    /**
     * Opened once in onCreate and used by both saveBean and selectDBgoods.
     */
    private DbUtils db;
    /**
     * Holds the most recent row built by saveUserDataToDB.
     */
    private UserAccountNumber mAccountNumber;

    private verifyCode checkdata;

    private CustomProgress cprogress;

    private Mycount mc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_register);
        //创建数据库
        db = DbUtils.create(this);
        initViews();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cprogress != null) {
            cprogress.dismiss();
        }
        if (mc != null) {
            mc.cancel();
        }
    }

    private void initViews() {
        step1 = findViewById(R.id.reg_step1);
        step2 = findViewById(R.id.reg_step2);
        edPhone = (EditText) findViewById(R.id.reg_phone_edit);
        edCode = (EditText) findViewById(R.id.reg_code_edit);
        edPsw = (EditText) findViewById(R.id.reg_psw_edit);
        edSure = (EditText) findViewById(R.id.reg_psw_sure_edit);
        edNick = (EditText) findViewById(R.id.reg_nick_edit);

        codeGet = (TextView) findViewById(R.id.reg_code_get);
        codeGet.setOnClickListener(this);
        findViewById(R.id.lost_psw_back).setOnClickListener(this);
        findViewById(R.id.reg_next_btn).setOnClickListener(this);
        findViewById(R.id.reg_fin_btn).setOnClickListener(this);

        // Only step1 is visible at start; regNextClick is the only code that switches to step2.
        step1.setVisibility(View.VISIBLE);
        step2.setVisibility(View.GONE);

        //监听昵称最多十个字
        edNick.addTextChangedListener(nickWatcher);
    }
    /**
     * Runs on every edit and rechecks the trimmed nickname. While it is longer than 10 characters,
     * each edit shows another toast: typing an 11th and then a 12th character gives two toasts.
     */
    TextWatcher nickWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String   nick= edNick.getText().toString().trim();
            // length() counts UTF-16 units, so 10 Chinese characters pass, while a character
            // outside the BMP counts as 2.
            if (nick.length()>10){
                Toast.makeText(User_Register.this, R.string.nick_length_10,
                        Toast.LENGTH_SHORT).show();
                nicklenghasTen =true;
            }
            else{
                nicklenghasTen=false;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    //完成注册
    private void regFinClick() {
        // The flag set by nickWatcher blocks submission until the nickname is back to 10
        // characters or fewer.
        if (nicklenghasTen){
            Toast.makeText(this, R.string.nick_length_10,
                    Toast.LENGTH_SHORT).show();
        }else{

            String psw = edPsw.getText().toString().trim();
            String sure = edSure.getText().toString().trim();
            String nick = edNick.getText().toString().trim();
            // An empty password gets the same at-least-6 message as a short one.
            if (psw == null || "".equals(psw)) {
                Toast.makeText(this, R.string.psw_atleast_6,
                        Toast.LENGTH_SHORT).show();
            } else {
                // Length is measured after trim, so leading and trailing spaces do not count
                // toward the minimum of 6.
                if (psw.length() < 6) {
                    Toast.makeText(this, R.string.psw_atleast_6,
                            Toast.LENGTH_SHORT).show();
                } else {
                    if (sure == null || "".equals(sure)) {
                        Toast.makeText(this, R.string.psw_sure_first,
                                Toast.LENGTH_SHORT).show();
                    } else {
                        // Both fields are trimmed before the comparison, so "abc123 " and "abc123"
                        // count as equal.
                        if (!sure.equals(psw)) {
                            Toast.makeText(this, R.string.psw_twice_different,
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            if (nick == null || "".equals(nick)) {
                                Toast.makeText(this, R.string.nick_first,
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                // Reaching step2 requires a matching checkdata, which in turn
                                // needs an earlier getCheckCode call. Even so, a later tap with an
                                // empty phone field can leave this empty.
                                if (phone !=null&&!"".equals(phone)){
                                    cprogress = CustomProgress.show(User_Register.this, "正在获取网络数据，请稍后", true, new DialogInterface.OnCancelListener() {
                                        @Override
                                        public void onCancel(DialogInterface dialog) {
                                            cprogress.dismiss();
                                        }
                                    });
                                    RequestRegisterUser request=new RequestRegisterUser(User_Register.this,4, phone, nick, null, null, psw);
                                    request.postRequst(new JRequestListener<GcUser>() {
                                        @Override
                                        public void onRequSuccess(ReturnData<GcUser> result) {
                                            cprogress.dismiss();
                                            // gcUser is replaced whenever the reply carries a
                                            // user, even if the status is not "0000". Only "0000"
                                            // saves the user and returns; every other outcome
                                            // falls through to the failure toast below.
                                            if (result!=null&&
                                                    result.getAddDatas().getSingleResult()!=null){
                                                gcUser =result.getAddDatas().getSingleResult();
                                                if("0000".equals(result.getStatusCode())){
                                                    saveUserToSql();
                                                    return;
                                                }
                                            }
                                            Toast.makeText(User_Register.this, R.string.register_failed,
                                                    Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        public void onRequFail(boolean isNetworkError, Exception e, ReturnData<GcUser> result) {
                                            cprogress.dismiss();
                                            // A failure reply with status "0005" shows the
                                            // already-registered message. A missing reply or any
                                            // other status shows the generic failure message.
                                            if (result!=null){
                                                if ("0005".equals(result.getStatusCode())){
                                                    Toast.makeText(User_Register.this, R.string.user_has_register,
                                                            Toast.LENGTH_SHORT).show();
                                                }else {
                                                    Toast.makeText(User_Register.this, R.string.register_failed,
                                                            Toast.LENGTH_SHORT).show();
                                                }
                                            }else{
                                                Toast.makeText(User_Register.this, R.string.register_failed,
                                                        Toast.LENGTH_SHORT).show();
                                            }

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
            }
        }

    }

    //将 注册用户信息存入 配置文件和数据库
    private void saveUserToSql() {
        //存入配置文件
        SharedPreferencesUtil.save(User_Register.this, "user",
                "uid", gcUser. getId());
        // Boxed fields are unboxed with intValue, floatValue or shortValue before saving, so each
        // of those getters has to return a non-null value.
        SharedPreferencesUtil.save(User_Register.this, "user",
                "nType", gcUser.getnType().intValue());
        SharedPreferencesUtil.save(User_Register.this, "user",
                "usrName", gcUser.getUsrName());
        SharedPreferencesUtil.save(User_Register.this, "user",
                "nickName", gcUser.getNickName());
        SharedPreferencesUtil.save(User_Register.this, "user",
                "gender", gcUser.getGender().intValue());
        SharedPreferencesUtil.save(User_Register.this, "user",
                "picPath", gcUser.getPicPath());
        SharedPreferencesUtil.save(User_Register.this, "user",
                "introduce", gcUser.getIntroduce());
        SharedPreferencesUtil.save(User_Register.this, "user",
                "balance", gcUser.getBalance());
        SharedPreferencesUtil.save(User_Register.this, "user",
                "chaoBean", gcUser.getChaoBean().floatValue());
        SharedPreferencesUtil.save(User_Register.this, "user",
                "moneypsw", gcUser.getMoneyPwd());
        // Writes getIntroduce a second time under its own key, so "introduce" and "uintroduce"
        // hold the same text.
        SharedPreferencesUtil.save(User_Register.this, "user",
                "uintroduce",gcUser.getIntroduce());
        SharedPreferencesUtil.save(User_Register.this, "user",
                "ulikes", gcUser.getLikeCount().intValue());
        SharedPreferencesUtil.save(User_Register.this, "user",
                "ufeels", gcUser.getFeelCount().intValue());
        SharedPreferencesUtil.save(User_Register.this, "user",
                "ugrade", gcUser.getnGrade().shortValue());
        // The id is also kept in a separate "userCount" store, under a key of the same name.
        SharedPreferencesUtil.save(User_Register.this, "userCount",
                "userCount", gcUser.getId());
        // The database row is written after the preferences, and saveBean skips it when a row for
        // this uid already exists.
        saveBean(gcUser);

        // Reset so the flag does not carry over, even though the screen is about to close.
        nicklenghasTen=false;
        // Closes the activity held in User_Login's static instance field, then this one, so
        // neither screen remains after registering.
        User_Login.instance.finish();
        thisFinish();
    }

    /**
     * Inserts a row only when selectDBgoods finds none for the uid, treating both a null result
     * and an empty list as none. A DbException during the lookup also gives null, so the insert is
     * still tried. When the first query returns a list, the else branch runs the query a second
     * time.
     */
    public void saveBean(GcUser gcUser) {
        if (selectDBgoods(gcUser) == null) {
            saveUserDataToDB(gcUser);
        } else if (selectDBgoods(gcUser).size() <= 0) {
            saveUserDataToDB(gcUser);
        }
    }

    /**
     * Copies a subset of GcUser into a new UserAccountNumber, kept in mAccountNumber, and saves
     * it. Likes, feels, grade and the money password go only to preferences. A DbException is
     * printed and not rethrown, so the caller cannot tell whether the insert happened.
     */
    public void saveUserDataToDB(GcUser gcUser) {
        mAccountNumber = new UserAccountNumber();
        mAccountNumber.setUid(gcUser.getId());
        mAccountNumber.setnType(gcUser.getnType());
        mAccountNumber.setUsrName( gcUser.getUsrName());
        mAccountNumber.setNickName( gcUser.getNickName());
        mAccountNumber.setGender(gcUser.getGender());
        mAccountNumber. setPicPath(gcUser.getPicPath());
        mAccountNumber.setIntroduce(gcUser.getIntroduce());
        mAccountNumber.setBalance( gcUser.getBalance());
        mAccountNumber.setChaoBean( gcUser.getChaoBean());
        mAccountNumber.setIntroduce( gcUser.getIntroduce());
        try {
            db.save(mAccountNumber);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public List<UserAccountNumber> selectDBgoods(GcUser gcUser) {
        List<UserAccountNumber> mBean = null;
        try {
            // Selects every row whose uid column equals the user's id; mBean stays null if the
            // query throws.
            mBean = db.findAll(Selector.from(UserAccountNumber.class).where("uid", "=",gcUser. getId()));
        } catch (DbException e) {
            e.printStackTrace();
        }
        return mBean;
    }
    //获取验证码
    private void getCheckCode() {
        phone = edPhone.getText().toString().trim();
        // trim() never gives null, so an entry is accepted only if it has exactly 11 characters,
        // for example "13800000000".
        if (phone == null || "".equals(phone) || phone.length() != 11) {
            Toast.makeText(this, R.string.phone_must_11,
                    Toast.LENGTH_SHORT).show();
        } else {
            if (hasCheckcode) {
                Toast.makeText(this, R.string.check_code_has_get,
                        Toast.LENGTH_SHORT).show();
            } else {
                // Set before sending, so taps during the network call are refused with the
                // already-requested toast.
                hasCheckcode = true;
                RequestGetVerifyCode request = new RequestGetVerifyCode(User_Register.this, phone);
                request.postRequst(new JRequestListener<verifyCode>() {
                    @Override
                    public void onRequSuccess(ReturnData<verifyCode> result) {
                        // Cleared first; it becomes true again only if the reply really carries a
                        // code, which also starts the countdown.
                        hasCheckcode = false;
                        if (result != null &&
                                result.getAddDatas().getSingleResult() != null) {
                            checkdata = result.getAddDatas().getSingleResult();
                            if (checkdata != null) {
                                hasCheckcode = true;
                                // 60 000 ms in total with one onTick per 1000 ms; hasCheckcode
                                // stays true until onFinish.
                                mc = new Mycount(60 * 1000, 1000);
                                mc.start();
                            }
                        }
                    }

                    @Override
                    public void onRequFail(boolean isNetworkError, Exception e, ReturnData<verifyCode> result) {
                        hasCheckcode = false;
                        Toast.makeText(User_Register.this, R.string.check_code_get_failed,
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    //下一步--输入密码
    private void regNextClick() {
        // This local variable shadows the field, so the check here does not change the phone
        // number that regFinClick later sends.
        String phone = edPhone.getText().toString().trim();
        if (phone == null || "".equals(phone) || phone.length() != 11) {
            Toast.makeText(this, R.string.phone_must_11,
                    Toast.LENGTH_SHORT).show();
        } else {
            String code = edCode.getText().toString().trim();
            if (code == null || "".equals(code)) {
                Toast.makeText(this, R.string.check_code_first,
                        Toast.LENGTH_SHORT).show();
            } else {
                // Only a code equal to the last one received moves the form to step2; the code is
                // not sent to the server here.
                if (checkdata != null && code.equals(checkdata.getCode())) {
                    step1.setVisibility(View.GONE);
                    step2.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(this, R.string.check_code_two_different,
                            Toast.LENGTH_SHORT).show();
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
            case R.id.reg_code_get:
                getCheckCode();
                break;
            case R.id.reg_next_btn:
                regNextClick();
                break;
            case R.id.reg_fin_btn:
                regFinClick();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean is = false;
        // The back key is consumed so that the slide-out animation in thisFinish also runs for it.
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
        // An enter animation of 0 means none; only the leaving screen slides right.
        overridePendingTransition(0,
                R.anim.base_slide_right_out);

    }

    //定时毁掉工具类
    private class Mycount extends CountDownTimer {

        public Mycount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Re-enables code requests and restores the normal button label and black text.
            hasCheckcode = false;
            codeGet.setText(R.string.get_check_code);
            codeGet.setTextColor(getResources().getColor(R.color.black));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            hasCheckcode = true;
            // Integer division drops the remainder, so 42 750 ms left shows as 42.
            codeGet.setText((millisUntilFinished / 1000) + "秒后重获");
            codeGet.setTextColor(getResources().getColor(R.color.text_red_gray_color));
        }
    }
}
