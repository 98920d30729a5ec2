/*
 * Hosts five bottom-tab fragments in one container and switches between them by hiding every
 * existing tab and then adding or showing the chosen one in a single transaction. Per-tab "rebuild
 * needed" flags live in a Boolean array on the application object. getStatus and setStatus read
 * and write that array, and setFragment makes a fresh fragment for the class, community or mine
 * tab when _breload and that tab's flag are both true. reloadHomePage clears the back stack, drops
 * every tab fragment, marks all tabs for rebuild and reopens the last selected tab. loadFragment
 * pushes a detail page onto the back stack and hides the menu frame; the back key pops it, or on
 * an empty stack needs two presses within 3 seconds to exit. Startup also reads the user id and
 * push token, starts the login SDK and the update check, and warns when there is no network.
 */
package com.zendevik.activitys;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.Environment;
import com.alibaba.sdk.android.callback.InitResultCallback;
import com.alibaba.sdk.android.login.LoginService;
import com.alibaba.sdk.android.session.SessionListener;
import com.alibaba.sdk.android.session.model.Session;
import com.evnozo.mayiquan.R;
import com.umeng.analytics.MobclickAgent;
import com.zendevik.basesupport.SharedPreferencesUtil;
import com.zendevik.datas.GCGoodTopType;
import com.zendevik.datas.GCGoodsType;
import com.zendevik.datas.GCXiaomiTui;
import com.zendevik.fragments.MenuClassHomeFragment;
import com.zendevik.fragments.MenuHomeFragment;
import com.zendevik.fragments.MenuMineFragment;
import com.zendevik.fragments.MenuSquareFragment;
import com.zendevik.fragments.MenuTuiguangFragment;
import com.zendevik.mathods.BackHandledFragment;
import com.zendevik.mathods.BackHandledInterface;
import com.zendevik.mathods.SystemMathods;
import com.zendevik.net.GoodTopTypeListRequest;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestBindMiaoMi;
import com.zendevik.net.RequestgetTypeList;
import com.zendevik.net.ReturnData;
import com.xiaomi.market.sdk.XiaomiUpdateAgent;

import java.util.ArrayList;

public class MainMenu extends FragmentActivity implements View.OnClickListener,
		BackHandledInterface {
	/**
	 * Application object that also owns the rebuild flag array; every use is null-checked.
	 */
	private GCApplication _app;
	/**
	 * One lazily created fragment per tab; null means it has not been added yet, and
	 * reloadHomePage sets all five back to null.
	 */
	private MenuHomeFragment _fragHome = null;
	private MenuSquareFragment _fragSquare = null;
	private MenuClassHomeFragment _fragMcls = null;
	private MenuTuiguangFragment _fragCommu = null;
	private MenuMineFragment _fragMine = null;
	private FragmentManager fm;
	private FrameLayout _flayout = null;
	/**
	 * Set in onCreate and cleared in onDestroy, only while it still points at that instance.
	 */
	private static MainMenu mInstance;
	// 底部菜单按钮
	private RadioButton mrHome, mrComm, mrMine, mrClass, mrSquare;
	// 返回键 标识，记录当前被选中的Fragment
	private BackHandledFragment mBackHandedFragment;
	/**
	 * Tab ids double as indexes into the application's five-entry flag array, so MENU_MINE is the
	 * highest valid index.
	 */
	public static final int MENU_HOME = 0;
	public static final int MENU_SQUARE = 1;
	public static final int MENU_CLASS = 2;
	public static final int MENU_COMMUNITY = 3;
	public static final int MENU_MINE = 4;
	/**
	 * Static so getMENU_POS works without an instance; reloadHomePage uses it to return to the tab
	 * last selected.
	 */
	private static int MENU_POS = 0;
	/**
	 * Paging values passed unchanged to both category requests: page 1, 50 rows.
	 */
	private int page = 1;
	private int maxresult = 50;
	/**
	 * Set by ResetFragment and reloadHomePage and never cleared here; while true, a tab whose flag
	 * is set is rebuilt instead of shown.
	 */
	private boolean _breload = false;
	/**
	 * True when no network was found at creation.
	 */
	private boolean netFlag = false;
	/**
	 * Time of the last back press that showed the exit hint; starting at 0 makes the first press
	 * always show the hint.
	 */
	private long mExitTime;
	/**
	 * Read once in onCreate and sent by bindPush.
	 */
	private Long uid;
	private String token;

	/**
	 * Returns the activity stored by onCreate while it is alive.
	 */
	public static MainMenu getInstance() {
		if (mInstance == null) {
			mInstance = new MainMenu();
		}
		return mInstance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Published before UI setup so getInstance returns this activity during the rest of
		// creation.
		mInstance = this;
		uid = SharedPreferencesUtil.getLong(MainMenu.this, "user", "uid");
		token = SharedPreferencesUtil.getString(MainMenu.this, "push_xg",
				"xg_push");
		SystemMathods.setStatusBar(MainMenu.this);
		setContentView(R.layout.main_menu);
		_app = (GCApplication) this.getApplication();
		if (_app != null) {
			// Registers this activity with the application so reloadHomePage can read the tab
			// position through GCApplication.get_menu().
			GCApplication.set_menu(this);
		}
		// Must run before setFragment, which uses fm and the tab buttons assigned in initUI.
		initUI();
		initAlibabaSDK();
		// The home tab is shown first; its fragment is created and added here.
		setFragment(MENU_HOME);

		XiaomiUpdateAgent.update(MainMenu.this, true);
		// 获取当前网络状态
		if (SystemMathods.isNetworkAvailable(MainMenu.this)) {
			netFlag = false;
		} else {
			Toast.makeText(MainMenu.this, "当前网络不可用,请检查网络", Toast.LENGTH_SHORT)
					.show();
			netFlag = true;
		}
	}

	private void initAlibabaSDK() {
		AlibabaSDK.setProperty("login", "useH5Login", "false");
		// 设置测试环境还是线上环境
		AlibabaSDK.setEnvironment(Environment.values()[1]);
		// 初始化SDK
		AlibabaSDK.asyncInit(this, new InitResultCallback() {
			@Override
			public void onSuccess() {
				LoginService loginService = AlibabaSDK
						.getService(LoginService.class);
				loginService.setSessionListener(new SessionListener() {
					@Override
					public void onStateChanged(Session session) {
					}
				});
			}

			@Override
			public void onFailure(int code, String message) {
				// A failed init only shows the SDK message; there is no retry.
				Toast.makeText(MainMenu.this, "初始化异常" + message,
						Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Called from onCreate and again from reloadHomePage; it caches the fragment manager, finds
	 * the five tab buttons and routes their clicks to onClick.
	 */
	private void initUI() {
		fm = this.getSupportFragmentManager();
		mrHome = (RadioButton) findViewById(R.id.mr_home);
		mrClass = (RadioButton) findViewById(R.id.mr_class);
		mrComm = (RadioButton) findViewById(R.id.mr_community);
		mrMine = (RadioButton) findViewById(R.id.mr_mine);
		mrSquare = (RadioButton) findViewById(R.id.mr_square);
		mrSquare.setOnClickListener(this);
		mrHome.setOnClickListener(this);
		mrClass.setOnClickListener(this);
		mrComm.setOnClickListener(this);
		mrMine.setOnClickListener(this);
		// The bottom menu frame that showMenu toggles; tab pages go into R.id.menuflayout instead.
		_flayout = (FrameLayout) findViewById(R.id.framelayout_mainmenu);
	}

	// 隐藏未被选中的Fragment，防止界面重叠
	private void hideFragments(FragmentTransaction transaction) {
		// Reaches fragments only through the five fields, so anything no longer referenced by a
		// field is not hidden.
		if (_fragHome != null) {
			transaction.hide(_fragHome);
		}
		if (_fragSquare != null) {
			transaction.hide(_fragSquare);
		}
		if (_fragMcls != null) {
			transaction.hide(_fragMcls);
		}
		if (_fragCommu != null) {
			transaction.hide(_fragCommu);
		}
		if (_fragMine != null) {
			transaction.hide(_fragMine);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 统计代码
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with onPause so the analytics agent can measure time in this screen.
		MobclickAgent.onResume(this);
	}

	/**
	 * Example: a first tap on the class tab finds _fragMcls null, adds a new fragment and clears
	 * its flag; a second tap sees the flag false and just shows it. After ResetFragment has set
	 * the flags to {false,true,true,true,true} with _breload true, the next tap finds the flag
	 * true and adds a fresh fragment.
	 */
	private void setFragment(int id) {
		fm.beginTransaction();
		FragmentTransaction transaction = fm.beginTransaction();
		// The animations apply to every hide, add and show in this transaction.
		transaction.setCustomAnimations(R.anim.cu_push_right_in,
				R.anim.cu_push_left_out);
		hideFragments(transaction);
		// 切换
		switch (id) {
		// 首页
		case MENU_HOME:
			mrHome.setChecked(true);
			if (_fragHome == null) {
				_fragHome = new MenuHomeFragment(false);
				transaction.add(R.id.menuflayout, _fragHome);
			} else {
				transaction.show(_fragHome);
			}
			setMENU_POS(id);
			break;
		case MENU_SQUARE:
			mrSquare.setChecked(true);
			if (_fragSquare == null) {
				_fragSquare = new MenuSquareFragment();
				transaction.add(R.id.menuflayout, _fragSquare);
			} else {
				transaction.show(_fragSquare);
			}
			setMENU_POS(id);
			break;
		// 分类
		case MENU_CLASS:
			mrClass.setChecked(true);
			if (_fragMcls == null) {
				_fragMcls = new MenuClassHomeFragment();
				transaction.add(R.id.menuflayout, _fragMcls);
				// A new fragment starts with current data, so its rebuild flag is cleared.
				setStatus(MENU_CLASS, false);
			} else {
				boolean bstatus = getStatus(MENU_CLASS);
				if (_breload && bstatus) {
					_fragMcls = new MenuClassHomeFragment();
					// The field now points at the new fragment; the old one was already hidden
					// earlier in this same transaction.
					transaction.add(R.id.menuflayout, _fragMcls);
					setStatus(MENU_CLASS, false);
				} else {
					transaction.show(_fragMcls);
				}
			}
			setMENU_POS(id);
			break;
		// 礼包推广
		case MENU_COMMUNITY:
			mrComm.setChecked(true);
			if (_fragCommu == null) {
				_fragCommu = new MenuTuiguangFragment();
				transaction.add(R.id.menuflayout, _fragCommu);
				setStatus(MENU_COMMUNITY, false);
			} else {
				boolean bstatus = getStatus(MENU_COMMUNITY);
				if (_breload && bstatus) {
					_fragCommu = new MenuTuiguangFragment();
					transaction.add(R.id.menuflayout, _fragCommu);
					setStatus(MENU_COMMUNITY, false);
				} else {
					transaction.show(_fragCommu);
				}
			}
			setMENU_POS(id);
			break;
		// 我的
		case MENU_MINE:
			mrMine.setChecked(true);
			if (_fragMine == null) {
				_fragMine = new MenuMineFragment();
				transaction.add(R.id.menuflayout, _fragMine);
				setStatus(MENU_MINE, false);
			} else {
				boolean bstatus = getStatus(MENU_MINE);
				if (_breload && bstatus) {
					_fragMine = new MenuMineFragment();
					transaction.add(R.id.menuflayout, _fragMine);
					setStatus(MENU_MINE, false);
				} else {
					transaction.show(_fragMine);
				}
			}
			setMENU_POS(id);
			break;
		// An unknown id leaves every tab hidden, commits, and keeps MENU_POS unchanged.
		default:
			break;
		}
		transaction.commit();
	}

	/**
	 * Returns false when _app is null, the index is above MENU_MINE, or the array has fewer than
	 * five entries; otherwise it returns the stored flag.
	 */
	private boolean getStatus(int index) {
		boolean result = false;
		if (_app != null) {
			if (index > MENU_MINE) {
				return false;
			}
			Boolean[] temp = _app.getFragArray();
			if (temp.length < MENU_MINE + 1) {
				return false;
			} else {
				result = temp[index];
			}
		}
		return result;
	}

	/**
	 * Applies the same guards as getStatus and silently ignores an out-of-range write, then hands
	 * the array back to the application.
	 */
	private void setStatus(int index, boolean status) {
		if (index > MENU_MINE) {
			return;
		}
		if (_app != null) {
			Boolean[] temp = _app.getFragArray();
			if (temp.length < MENU_MINE + 1) {
				return;
			} else {
				temp[index] = status;
				_app.setFragArray(temp);
			}
		}
	}

	/**
	 * 重新加载首页，并标记其他页面需要重建
	 * 
	 * @param id
	 */
	private void ResetFragment(int id) {
		_breload = true;
		fm.beginTransaction();
		FragmentTransaction transaction = fm.beginTransaction();
		transaction.setCustomAnimations(R.anim.cu_push_right_in,
				R.anim.cu_push_left_out);
		hideFragments(transaction);
		switch (id) {
		// 首页
		case MENU_HOME:
			mrHome.setChecked(true);
			if (_fragHome == null) {
				_fragHome = new MenuHomeFragment(true);
				transaction.replace(R.id.menuflayout, _fragHome);
			} else {
				transaction.show(_fragHome);
			}
			break;
		}
		transaction.commit();

		if (_app != null) {
			// Index order follows the MENU_* ids: home is fresh, and the four other tabs need a
			// rebuild.
			Boolean boolArray[] = { false, true, true, true, true };
			_app.setFragArray(boolArray);
		}
		setMENU_POS(id);
	}

	// 获取分类
	public void getGoodTopList(int nType) {
		// Requests top-level categories of nType; on a non-empty result it hands the list to
		// setUpdata and then asks for the children of the first entry. Failures are ignored.
		GoodTopTypeListRequest request = new GoodTopTypeListRequest(this, nType,page,maxresult);
		request.sendRequst(new JRequestListener<GCGoodTopType>() {
			@Override
			public void onRequSuccess(ReturnData<GCGoodTopType> result) {
				if (result != null && result.getAddDatas() != null) {
					if (result.getAddDatas().getResultlist() != null) {
						ArrayList<GCGoodTopType> mTopType = result
								.getAddDatas().getResultlist();
						if (mTopType.size() > 0) {
							setUpdata(mTopType);
							getTypeList(mTopType.get(0).getId());
						}
					}
				}
			}

			@Override
			public void onRequFail(boolean isNetworkError, Exception e,
					ReturnData<GCGoodTopType> result) {
			}
		});
	}

	private void setUpdata(ArrayList<GCGoodTopType> mTopType) {
	}

	/**
	 * Requests the child types of parentId with the same paging values.
	 */
	public void getTypeList(long parentId) {
		RequestgetTypeList request = new RequestgetTypeList(this, parentId,
				page, maxresult);
		request.sendRequst(new JRequestListener<GCGoodsType>() {

			@Override
			public void onRequSuccess(ReturnData<GCGoodsType> result) {
				if (result != null) {
					if (result.getAddDatas() != null) {
						if (result.getAddDatas().getResultlist() != null) {
							ArrayList<GCGoodsType> mType = result.getAddDatas()
									.getResultlist();
							mType.size();
						}
					}
				}
			}

			@Override
			public void onRequFail(boolean isNetworkError, Exception e,
					ReturnData<GCGoodsType> result) {
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Each tab button maps to its tab id; other view ids are ignored.
		switch (v.getId()) {
		case R.id.mr_home:
			// 首页
			setFragment(MENU_HOME);
			break;
		case R.id.mr_square:
			setFragment(MENU_SQUARE);
			break;
		case R.id.mr_class:
			// 分类
			setFragment(MENU_CLASS);
			break;
		case R.id.mr_community:
			// 社区
			setFragment(MENU_COMMUNITY);
			break;
		case R.id.mr_mine:
			// 我的
			setFragment(MENU_MINE);
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 返回键
		boolean n = true;
		// Only the first BACK event is handled; held-key repeats and other keys go to the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// 判断当前fragment是否栈顶层fragment
			int count = checkFrame();
			if (count > 0) {
				boolean bshow = true;
				// Example: with count 1 the last detail page was popped, so the menu shows again;
				// with count 2 another detail page remains, so the menu stays hidden.
				if (count > 1) {
					bshow = false;
				}
				showMenu(bshow);
			} else {
				showMenu(true);
				// Example: a press at T shows the hint and stores T; a press at T+2000 exits; a
				// press at T+3500 shows the hint again and restarts the window.
				if ((System.currentTimeMillis() - mExitTime) > 3000) {
					Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
					mExitTime = System.currentTimeMillis();
				} else {
					finish();
					System.exit(0);
				}

			}
		} else {
			n = super.onKeyDown(keyCode, event);
		}
		return n;
	}

	public int checkFrame() {
		int count = 0;
		// Returns 0 when mBackHandedFragment consumes the press or the back stack is empty.
		// Otherwise it queues a pop, switches to the home tab and returns the depth before the
		// pop.
		if (mBackHandedFragment == null
				|| !mBackHandedFragment.onBackPressed()) {
			count = getSupportFragmentManager().getBackStackEntryCount();
			if (count != 0) {
				getSupportFragmentManager().popBackStack();
				setFragment(0);
			}
		}
		return count;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Checks identity so that a newer instance is not cleared by an older one's destroy.
		if (mInstance == this) {
			mInstance = null;
		}
		// touchList is static; once it is set to null here, registering and unregistering
		// listeners do nothing.
		if (touchList != null) {
			if (touchList.size() > 0) {
				touchList.clear();
				touchList = null;
			}
		}
	}

	@Override
	public void setSelectedFragment(BackHandledFragment selectedFragment) {
	}

	// 是否显示主菜单
	private void showMenu(boolean bshow) {
		// _flayout is only assigned in initUI, so calls made before that are ignored.
		if (null == _flayout) {
			return;
		}
		if (bshow) {
			_flayout.setVisibility(View.VISIBLE);
		} else {
			_flayout.setVisibility(View.GONE);
		}
	}

	// 重置首页
	public void reloadHomePage() {
		fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE); // 清空back栈
		int backStackCount = getFragmentManager().getBackStackEntryCount();
		for (int i = 0; i < backStackCount; i++) {
			getFragmentManager().popBackStack();
		}
		if (_fragHome != null) {
			_fragHome.clearDate(); // 清空数据
		}
		initUI();
		// Must come before the fields are nulled, because hideFragments finds fragments only
		// through them.
		FragmentTransaction hideTransaction = fm.beginTransaction();
		hideFragments(hideTransaction);
		hideTransaction.commit();
		_fragHome = null;
		_fragCommu = null;
		_fragMcls = null;
		_fragMine = null;
		_fragSquare = null;
		int npos = 0;
		if (_app != null) {
			if (GCApplication.get_menu() != null) {
				MainMenu p_menu = GCApplication.get_menu();
				npos = p_menu.getMENU_POS();
				// Marks all five tabs; ResetFragment then clears the home entry again.
				Boolean boolArray[] = { true, true, true, true, true };
				_app.setFragArray(boolArray);

			}
		}
		_breload = true;
		if (npos == 0) {
			ResetFragment(0);
		} else {
			setFragment(npos);
		}
		// 清除标志
		SharedPreferencesUtil.save(MainMenu.this, "loginFirst", "flage", "false");
		SharedPreferencesUtil.save(MainMenu.this, "outFirst", "flage", "false");
		SharedPreferencesUtil.save(MainMenu.this, "CHsetting", "CHsetting",
				"false");
	}

	/**
	 * A null pos becomes 0 and is used as the fragment tag ("0", "1", ...).
	 */
	public void loadFragment(Fragment fragment, Integer pos) {
		if (pos == null) {
			pos = 0;
		}
		showMenu(false);
		Fragment second = fragment;
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		hideFragments(ft);
		if (null != pos && pos == 1) {
			hideFragments(ft);
		}
		// Replace removes the tab fragments from the container, and popping this back stack entry
		// restores them; checkFrame depends on that entry.
		ft.replace(R.id.menuflayout, second, String.valueOf(pos));
		ft.addToBackStack("tag");
		ft.commit();
	}

	/**
	 * Static registration into the shared list; it has no effect after onDestroy has nulled the
	 * list.
	 */
	public static void registerMyTouchListener(ToutchInterface ti) {
		if (touchList != null) {
			touchList.add(ti);
		}
	}

	public void unRegisterMyTouchListener(ToutchInterface ti) {
		if (touchList != null) {
			touchList.remove(ti);
		}
	}

	private static ArrayList<ToutchInterface> touchList = new ArrayList<MainMenu.ToutchInterface>();

	public interface ToutchInterface {
		public abstract void onTouchEvent(MotionEvent ev);

	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (touchList != null) {
			for (ToutchInterface ti : touchList) {
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	public static int getMENU_POS() {
		return MENU_POS;
	}

	public static void setMENU_POS(int mENU_POS) {
		MENU_POS = mENU_POS;
	}

	// 绑定推送
	public void bindPush() {
		// Sends the uid and token read in onCreate with the fixed arguments 1 and 0; failures are
		// ignored.
		RequestBindMiaoMi request = new RequestBindMiaoMi(this, 1, uid, 0,
				token);
		request.sendRequst(new JRequestListener<GCXiaomiTui>() {

			@Override
			public void onRequSuccess(ReturnData<GCXiaomiTui> result) {
				if (result != null && result.getAddDatas() != null) {
					result.getAddDatas().getResultlist();
				}
			}

			@Override
			public void onRequFail(boolean isNetworkError, Exception e,
					ReturnData<GCXiaomiTui> result) {
			}
		});
	}

	@Override
	public int clickEvent() {
		return 0;
	}
}
