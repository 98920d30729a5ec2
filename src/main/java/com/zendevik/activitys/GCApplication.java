/*
 * Keeps process-wide state for the app in static fields: the current menu, a channel position, a
 * loader flag, a five-slot fragment flag array, and the popular and banner goods lists. onCreate
 * resets the channel position to 0, makes sure the banner list exists, and starts the Alibaba SDK
 * and the XG push registration asynchronously. When registration succeeds, the push token is saved
 * to shared preferences. onTerminate destroys the menu and then clears and nulls both goods lists,
 * so get_bannList and get_popluarList can return null afterwards and updateBanlist then does
 * nothing.
 */
package com.zendevik.activitys;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.callback.InitResultCallback;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.zendevik.basesupport.SharedPreferencesUtil;
import com.zendevik.datas.MtkGoods;

import java.util.ArrayList;
import java.util.List;

public class GCApplication extends Application {

	private static MainMenu _menu = null;
	private static int _channPos = 0;
	private static boolean _bloader =  false;
    /**
     * Five entries, each starting false; getFragArray hands out this same array, so every caller
     * sees and changes one shared instance.
     */
    private static Boolean fragArray[] = new Boolean[] {false, false, false, false, false};

	/**
	 * This is the only instance field that onTerminate and onLowMemory reset; setting it to null
	 * there drops the reference to the fragment.
	 */
	private Fragment _new;
	
	private static List<MtkGoods> _popluarList;
	private static List<MtkGoods> _bannList;
	private Context context;
	@Override
	public void onCreate() {
		super.onCreate();
		this.set_channPos(0);
		// The list is created only when it is absent, so a list already held by the static field
		// is reused with its entries.
		if(_bannList == null)_bannList = new ArrayList<MtkGoods>();
		AlibabaSDK.asyncInit(this, new InitResultCallback() {
			@Override
			public void onSuccess() {
				Toast.makeText(context, "初始化成功", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onFailure(int code, String message) {
				Toast.makeText(context, "初始化异常", Toast.LENGTH_SHORT).show();
			}
		});

		context = this;
		XGPushConfig.enableDebug(this, true);
		// Registers the device under a fixed account string; the outcome arrives only through the
		// callbacks below.
		XGPushManager.registerPush(this, "UserAccount",
				new XGIOperateCallback() {
					@Override
					public void onSuccess(Object data, int flag) {
						Log.d("TPush", "注册成功，设备token为：" + data);
						// The token from registration serves both as install channel and as the value stored
						// under push_xg/xg_push.
						String token = String.valueOf(data);
						XGPushConfig.setInstallChannel(context, token);
						SharedPreferencesUtil.save(context, "push_xg", "xg_push", token);
					}

					@Override
					public void onFail(Object data, int errCode, String msg) {
						Log.d("TPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
					}
				});
	}

	public void onTerminate() {
		this.set_new(null);
		// The menu is destroyed before its static reference is cleared, so get_menu returns null
		// afterwards.
		if (_menu != null) {
			_menu.onDestroy();
			GCApplication.set_menu(null);
		}
		if(_bannList != null){
			_bannList.clear();
			_bannList = null;
		}
		if(_popluarList != null){
			_popluarList.clear();
			_popluarList = null;
		}
		super.onTerminate();
	}

	@Override
	public void onLowMemory() {
		this.set_new(null);
		super.onLowMemory();
	}

	public static MainMenu get_menu() {
		return _menu;
	}

	public static void set_menu(MainMenu _menu) {
		GCApplication._menu = _menu;
	}

	public static int get_channPos() {
		return _channPos;
	}

	/**
	 * This instance method writes a static field, so the value is shared by every caller and
	 * get_channPos reads it statically.
	 */
	public void set_channPos(int _channPos) {
		GCApplication._channPos = _channPos;
	}

	public static boolean is_bloader() {
		return _bloader;
	}

	public static void set_bloader(boolean _bloader) {
		GCApplication._bloader = _bloader;
	}
	
    public Boolean[] getFragArray() {
		return fragArray;
	}

	public void setFragArray(Boolean[] fragArray) {
		this.fragArray = fragArray;
	}

	public Fragment get_new() {
        return _new;
    }

    public void set_new(Fragment _new) {
        this._new = _new;
    }

    public static List<MtkGoods> get_popluarList() {
        return _popluarList;
    }

    public static void set_popluarList(List<MtkGoods> _popluarList) {
        GCApplication._popluarList = _popluarList;
    }

    public static List<MtkGoods> get_bannList() {
		return _bannList;
	}
    
    /**
     * Adds the goods to the banner list unless an entry with an equal getGoodsID is already
     * there. A null goods or a null list is ignored.
     */
    public static void updateBanlist(MtkGoods mtkgood) {
    	if(mtkgood == null || _bannList == null)return;
    	boolean bfind = false;
    	// Linear scan comparing by getGoodsID; for example, adding ID 7 when the list holds 3 and
    	// 7 stops at the second entry and adds nothing.
    	for(MtkGoods mtk : _bannList){
    		if(mtkgood.getGoodsID().equals(mtk.getGoodsID())){
    			bfind = true;
    			break;
    		}
    	}
    	if(!bfind)_bannList.add(mtkgood);
	}
}
