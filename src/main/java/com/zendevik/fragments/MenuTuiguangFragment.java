/*
 * Shows a promotion menu with four entries, each of which opens another screen. The root view is
 * inflated and wired on the first onCreateView call, then reused and detached from any earlier
 * parent on later calls. initViews sets the header title and hides its back button. onClick builds
 * an intent for the tapped entry, puts a title in a Bundle, and for the two web entries also a
 * page URL. It then starts the screen with the same slide animation.
 */
package com.zendevik.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.zendevik.activitys.MayiQrcodeActivity;
import com.zendevik.activitys.SignForGoldActivity;
import com.zendevik.activitys.WebViewActivity;
import com.zendevik.mathods.SystemMathods;
import com.zendevik.weigets.BackImageView;

public class MenuTuiguangFragment extends Fragment implements View.OnClickListener{
	private View rootView;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null)
				parent.removeView(rootView);
		} else {
			rootView = inflater.inflate(R.layout.menu_tuiguang_fragment, null);
			initViews(rootView);
		}
		// Called on every onCreateView, including reuse of the cached view.
		SystemMathods.setStatusBarPadding(getActivity(), rootView, R.id.fragment);
		return rootView;
	}

	private void initViews(View view) {
		// 自定义标题栏
		RelativeLayout heaLayout = (RelativeLayout) view
				.findViewById(R.id.activity_class_header);
		// Title and back button are looked up inside the header layout, and each is changed only
		// if it is found.
		TextView txtitle = (TextView) heaLayout.findViewById(R.id.header_title);
		if (txtitle != null) {
			txtitle.setText("推广赚钱");
		}

		BackImageView back = (BackImageView) heaLayout
				.findViewById(R.id.return_back_img);
		if (back != null) {
			back.setVisibility(View.GONE);
		}
		// The four entries are looked up without null checks, so the layout must contain every one
		// of these ids.
		LinearLayout layqian = (LinearLayout) view
				.findViewById(R.id.layout_qiandao);
		layqian.setOnClickListener(this);
		LinearLayout layqian1 = (LinearLayout) view
				.findViewById(R.id.layout_howtotui);
		layqian1.setOnClickListener(this);
		LinearLayout layqian2 = (LinearLayout) view
				.findViewById(R.id.layout_whatfengxiao);
		layqian2.setOnClickListener(this);
		LinearLayout layqian3 = (LinearLayout) view.findViewById(R.id.layout_gototuiguang);
		layqian3.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_qiandao:
			Intent quality = new Intent(getActivity(),SignForGoldActivity.class);
			Bundle bundle = new Bundle();
			// This screen gets its title under the "title" key, unlike the other entries, which
			// use "web_title".
			bundle.putString("title", "签到");
			quality.putExtras(bundle);
			startActivity(quality);
			getActivity().overridePendingTransition(R.anim.base_slide_right_in,R.anim.base_slide_remain);
			break;
		case R.id.layout_howtotui:
			// WebViewActivity reads its title from "web_title" and the page to load from
			// "webview_url"; this entry and the next pass the same title and URL.
			Intent intweb = new Intent(getActivity(),WebViewActivity.class);
			Bundle bundle1 = new Bundle();
			bundle1.putString("web_title", "签到");
			bundle1.putString("webview_url", "https://share.example/ygg-hqbs/static/nbSharer?accountId=ACCOUNT_ID&sign=SIGN");
			intweb.putExtras(bundle1);
			startActivity(intweb);
			getActivity().overridePendingTransition(R.anim.base_slide_right_in,
					R.anim.base_slide_remain);
			break;
		case R.id.layout_whatfengxiao:
			Intent intweb2 = new Intent(getActivity(),WebViewActivity.class);
			Bundle bundle2 = new Bundle();
			bundle2.putString("web_title", "签到");
			bundle2.putString("webview_url", "https://share.example/ygg-hqbs/static/nbSharer?accountId=ACCOUNT_ID&sign=SIGN");
			intweb2.putExtras(bundle2);
			startActivity(intweb2);
			getActivity().overridePendingTransition(R.anim.base_slide_right_in,
					R.anim.base_slide_remain);
			break;
		case R.id.layout_gototuiguang:
			// Only a title is passed here, with no URL.
			Intent intweb3 = new Intent(getActivity(),MayiQrcodeActivity.class);
			Bundle bundle3 = new Bundle();
			bundle3.putString("web_title", "分享赚积分");
			intweb3.putExtras(bundle3);
			startActivity(intweb3);
			getActivity().overridePendingTransition(R.anim.base_slide_right_in,
					R.anim.base_slide_remain);
			break;
		default:
			break;
		}
	}

}
