/*
 * Displays a web page whose URL arrives in the "tb_gift_url" intent extra, inside a WebView with
 * JavaScript, zoom and wide-viewport settings.
 */
package com.zendevik.activitys;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evnozo.mayiquan.R;
import com.zendevik.basesupport.BaseActivity;

/**
 * 
 *@className:	TbGiftInformation
 *@Description: The activity shows the detail of the baopin
 */
@SuppressLint("SetJavaScriptEnabled")
public class TbGiftInformation extends BaseActivity {
    private WebView tbweb;
    private String giftUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentViewWithTitle(R.layout.tb_gift_information,
		R.string.title_tb_gift_infor);
	// Read before initWebview, which passes this value to loadUrl, so the two steps must stay in
	// this order.
	giftUrl = getIntent().getStringExtra("tb_gift_url");
	tbweb = (WebView) findViewById(R.id.tb_gift_infor);
	initWebview();
    }

    private void initWebview() {
	WebSettings tbSet = tbweb.getSettings();
	tbSet.setJavaScriptEnabled(true);
	// A wide viewport together with SINGLE_COLUMN layout fits desktop-width pages to the screen.
	tbSet.setUseWideViewPort(true);
	tbSet.setBuiltInZoomControls(true);
	tbSet.setSupportZoom(true);
	tbSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
	tbSet.setLoadsImagesAutomatically(true);
	tbSet.setJavaScriptCanOpenWindowsAutomatically(true);
	tbweb.requestFocusFromTouch();
	// A plain WebViewClient keeps link clicks loading inside this WebView instead of handing them
	// to an external browser.
	tbweb.setWebViewClient(new WebViewClient());
	tbweb.loadUrl(giftUrl);

    }

}
