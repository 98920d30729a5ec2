/*
 * Shows the signed-in user's nickname and avatar plus a row of shortcut entries, and sends each
 * tap to a login screen or to a feature screen depending on the stored uid. onCreateView inflates
 * and wires the view once and reuses it on later calls. On every call it also reloads three shop
 * page URLs from the "tb_urls" preferences, fetching all three from the server when any one is
 * missing. onResume rereads the uid and refreshes the nickname and avatar, so a login or logout
 * done in another screen shows when the user comes back. The uid field is the state every
 * login-gated tap checks, with 0 meaning no user is signed in.
 */
package com.zendevik.fragments;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.trade.ItemService;
import com.alibaba.sdk.android.trade.callback.TradeProcessCallback;
import com.alibaba.sdk.android.trade.model.TradeResult;
import com.evnozo.mayiquan.R;
import com.lidroid.xutils.BitmapUtils;
import com.zendevik.activitys.GoodsAddress;
import com.zendevik.activitys.MineSuggActivity;
import com.zendevik.activitys.UserCollections;
import com.zendevik.activitys.UserInformation;
import com.zendevik.activitys.User_Login;
import com.zendevik.basesupport.LocalCache;
import com.zendevik.basesupport.SharedPreferencesUtil;
import com.zendevik.datas.CollectCommSet;
import com.zendevik.datas.ConcerSet;
import com.zendevik.datas.TaUrlData;
import com.zendevik.mathods.SystemMathods;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestGetMyTao;
import com.zendevik.net.RequestMyConcerlist;
import com.zendevik.net.RequestgetLikeCollaList;
import com.zendevik.net.ReturnData;
import com.zendevik.weigets.CircleImageView;

public class MenuMineFragment extends Fragment implements View.OnClickListener {

	/**
	 * Kept across onCreateView calls so the layout is inflated and wired only once per fragment
	 * instance.
	 */
	private View _rootView;
	private CircleImageView uHead;
	private TextView uNick, uGreatfors, uFocus, uCashs, uGreats, uGolds,
			uLocation, uLevel, uFeels;
	private TextView signToday, newsNumbs;
	private String alias = null;
	private int screenWidth;
	private LinearLayout mNologin, mHaslogin;
	/**
	 * Hold the text and drawable the layout shows before any user data is applied, so initUid can
	 * put them back after a logout.
	 */
	private CharSequence defaultNick;
	private Drawable defaultHead;

	/**
	 * User id read from the "user" preferences; 0 means signed out, and the avatar, liked-items
	 * and address taps open login in that case.
	 */
	private long uid;

	// 淘宝地址
	private String orderUrl;
	private String carUrl;
	private String addressUrl;

	// 用户保存的基本信息
	private String mnick, mpath;
	private float mbalance, mgolds;
	private int mlevel, mfeels, mlikes;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflation, screen width, uid and view wiring happen only on the first call; later calls
		// skip straight to reusing the cached view.
		if (_rootView == null) {
			_rootView = inflater.inflate(R.layout.menu_mine_new, null);
			screenWidth = SystemMathods.getScreenWidth(getActivity());
			uid = SharedPreferencesUtil.getLong(getActivity(), "user", "uid");
			initViews(_rootView);
		}
		// A view that still has a parent cannot be attached to a new container, so the cached view
		// is detached from its old one before being returned.
		ViewGroup parent = (ViewGroup) _rootView.getParent();
		if (parent != null)
			parent.removeView(_rootView);
		// Runs on every onCreateView, not only the first, so missing URLs are fetched again each
		// time the view is recreated.
		initTbUrlDatas();
		return _rootView;

	}

	@Override
	public void onResume() {
		super.onResume();
		// Reread on each resume because login and logout happen in other activities, which write
		// the uid to preferences.
		uid = SharedPreferencesUtil.getLong(getActivity(), "user", "uid");
		initUid();
	}

	private void initUid() {
		// With uid 0 the nick and avatar go back to what the layout first showed.
		if (uid != 0) {
			mnick = SharedPreferencesUtil.getString(getActivity(), "user",
					"nickName");
			uNick.setText(mnick);
			mpath = SharedPreferencesUtil.getString(getActivity(), "user",
					"picPath");
			// A new BitmapUtils is built on each call with LocalCache.IMAGE_PATH as its cache
			// location, then loads the image at mpath into the avatar.
			BitmapUtils buts = new BitmapUtils(getActivity(),
					LocalCache.IMAGE_PATH);
			buts.display(uHead, mpath);
		} else {
			uNick.setText(defaultNick);
			uHead.setImageDrawable(defaultHead);
		}

	}

	/**
	 * Requests the liked-items list for uid and shows the count the response reports, for example
	 * a count of 12 gives "(12)". Any failure shows "(0)", while a success with no data leaves the
	 * previous text.
	 */
	private void initGreatforNumbs() {
		RequestgetLikeCollaList request = new RequestgetLikeCollaList(getActivity(), uid, 1,300);
		request.postRequst(new JRequestListener<CollectCommSet>() {

			@Override
			public void onRequSuccess(ReturnData<CollectCommSet> result) {
				if (result != null && result.getAddDatas() != null) {
					int count = result.getAddDatas().getCount();
					uGreatfors.setText("(" + count + ")");
				}
			}

			@Override
			public void onRequFail(boolean isNetworkError, Exception e,
					ReturnData<CollectCommSet> result) {
				uGreatfors.setText("(0)");
			}
		});
	}

	/**
	 * Same pattern as initGreatforNumbs for the follow list: a reported count of 5 shows "(5)", a
	 * failure shows "(0)", and an empty success leaves the text unchanged.
	 */
	private void initFocusNumbs() {
		RequestMyConcerlist request = new RequestMyConcerlist(getActivity(),
				uid, 1, 300, true);
		request.postRequst(new JRequestListener<ConcerSet>() {

			@Override
			public void onRequSuccess(ReturnData<ConcerSet> result) {
				if (result != null && result.getAddDatas() != null) {
					int count = result.getAddDatas().getCount();
					uFocus.setText("(" + count + ")");
				}
			}

			@Override
			public void onRequFail(boolean isNetworkError, Exception e,
					ReturnData<ConcerSet> result) {
				uFocus.setText("(0)");
			}
		});
	}

	/**
	 * @param view
	 * @Title: initViews
	 * @Description: 初始化页面控件
	 */
	private void initViews(View view) {
		uHead = (CircleImageView) view.findViewById(R.id.mine_user_head);
		uHead.setOnClickListener(this);

		uNick = (TextView) view.findViewById(R.id.mine_user_nick);
		// Captured here, before onResume first runs initUid, so the defaults are the layout's own
		// values and never user data.
		defaultNick = uNick.getText();
		defaultHead = uHead.getDrawable();

		view.findViewById(R.id.mine_settings_click).setOnClickListener(this);
		
		view.findViewById(R.id.mine_focus_click).setOnClickListener(this);
		view.findViewById(R.id.mine_greatfor_click).setOnClickListener(this);
		view.findViewById(R.id.mine_tb_click).setOnClickListener(this);
		view.findViewById(R.id.mine_shopcar_click).setOnClickListener(this);
		view.findViewById(R.id.mine_logics_click).setOnClickListener(this);
		view.findViewById(R.id.mine_gold_address).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mine_user_head:
			Intent infor;
			// Avatar tap opens login when signed out and the profile screen otherwise.
			if (uid == 0) {
				infor = new Intent(getActivity(), User_Login.class);
			} else {
				infor = new Intent(getActivity(), UserInformation.class);
			}
			getActivity().startActivity(infor);
			getActivity().overridePendingTransition(R.anim.base_slide_right_in,
					R.anim.base_slide_remain);
			break;
		case R.id.mine_settings_click:
			Intent sett = new Intent(getActivity(), MineSuggActivity.class);
			getActivity().startActivity(sett);
			getActivity().overridePendingTransition(R.anim.base_slide_right_in,
					R.anim.base_slide_remain);
			break;
		case R.id.mine_greatfor_click:
			if (uid == 0) {
				Intent login = new Intent(getActivity(), User_Login.class);
				getActivity().startActivity(login);
				getActivity().overridePendingTransition(
						R.anim.base_slide_right_in, R.anim.base_slide_remain);
			} else {
				Intent hasgreat = new Intent(getActivity(), UserCollections.class);
				getActivity().startActivity(hasgreat);
				getActivity().overridePendingTransition(
						R.anim.base_slide_right_in, R.anim.base_slide_remain);
			}
			break;
		case R.id.mine_focus_click:
			// Only the signed-out case is handled; with a nonzero uid this tap starts nothing.
			if (uid == 0) {
				Intent login = new Intent(getActivity(), User_Login.class);
				getActivity().startActivity(login);
				getActivity().overridePendingTransition(
						R.anim.base_slide_right_in, R.anim.base_slide_remain);
			}
			break;
		// The three shop entries use whatever value the URL field holds at tap time; the fields
		// change when the background fetch in initTbUrlDatas succeeds.
		case R.id.mine_tb_click:
			setTaoboaUrl(orderUrl);
			break;
		case R.id.mine_shopcar_click:
			setTaoboaUrl(carUrl);
			break;
		case R.id.mine_logics_click:
			setTaoboaUrl(addressUrl);
			break;
		case R.id.mine_gold_address:
			Intent adds;
			if (uid == 0) {
				adds = new Intent(getActivity(), User_Login.class);
			} else {
				adds = new Intent(getActivity(), GoodsAddress.class);
			}
			getActivity().startActivity(adds);
			getActivity().overridePendingTransition(R.anim.base_slide_right_in,
					R.anim.base_slide_remain);
			break;
		default:
			break;
		}

	}

	private void setTaoboaUrl(String url) {
		// Opens the given URL through the SDK's ItemService page for this activity; both the
		// failure and the payment-success callbacks do nothing.
		AlibabaSDK.getService(ItemService.class).showPage(getActivity(), new TradeProcessCallback() {

			@Override
			public void onFailure(int code, String msg) {

			}

			@Override
			public void onPaySuccess(TradeResult tradeResult) {

			}
		}, null, url);
	}

	/**
	 * Reads the three URLs from "tb_urls". If any one is null or empty, the whole group is cleared
	 * and all three are fetched again, so the stored set is always replaced as a unit.
	 */
	private void initTbUrlDatas() {
		orderUrl = SharedPreferencesUtil
				.getString(getActivity(), "tb_urls", "tb_order_url");
		addressUrl = SharedPreferencesUtil.getString(getActivity(), "tb_urls",
				"tb_address_url");
		carUrl = SharedPreferencesUtil.getString(getActivity(), "tb_urls",
				"tb_car_url");
		if (orderUrl == null || "".equals(orderUrl) || addressUrl == null
				|| "".equals(addressUrl) || carUrl == null
				|| "".equals(carUrl)) {
			// Clearing first means a partial set is not kept on disk if the request then fails.
			SharedPreferencesUtil.clear(getActivity(), "tb_urls");
			RequestGetMyTao request = new RequestGetMyTao(getActivity());
			request.postRequst(new JRequestListener<TaUrlData>() {

				@Override
				public void onRequSuccess(ReturnData<TaUrlData> result) {
					if (result != null && result.getAddDatas() != null
							&& result.getAddDatas().getSingleResult() != null) {
						TaUrlData data = result.getAddDatas().getSingleResult();
						// Saved for later launches, then copied into the fields so taps in this
						// session use the new values without another read.
						SharedPreferencesUtil.save(getActivity(), "tb_urls",
								"tb_order_url", data.getOrderUrl());
						SharedPreferencesUtil.save(getActivity(), "tb_urls",
								"tb_address_url", data.getAddrssUrl());
						SharedPreferencesUtil.save(getActivity(), "tb_urls",
								"tb_car_url", data.getCartUrl());
						orderUrl = data.getOrderUrl();
						addressUrl = data.getAddrssUrl();
						carUrl = data.getCartUrl();
					}
				}

				@Override
				public void onRequFail(boolean isNetworkError, Exception e,
						ReturnData<TaUrlData> result) {
					// A failure only shows a toast; the fields keep what was read, and the next
					// onCreateView tries again.
					Toast.makeText(getActivity(), R.string.net_request_failed,
							Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
}
