/*
 * Sends a share through ShareSDK to Sina Weibo, QZone, QQ, WeChat chat or WeChat Moments. Each
 * method initializes the SDK with the context, fills a ShareParams, attaches the caller's listener
 * and calls share, so results arrive only through that listener. When no image URL is given, the
 * app's launcher icon is decoded and sent as image data instead.
 */
package com.zendevik.mathods;

import android.content.Context;
import android.graphics.BitmapFactory;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.sharesdk.wechat.utils.WechatHelper;

import com.evnozo.mayiquan.R;

/**
 * <p>
 * Title: ShareUtil
 * </p>
 * <p>
 * Description: 分享工具类
 * </p>
 */
public class ShareUtil {
	/**
	 * 分享到新浪微博
	 * 
	 * @param con
	 * @param url 分享的链接
	 * @param title 内容
	 * @param listener
	 */
	public static void shareToSinaWeibo(Context con, String url, String title,
			PlatformActionListener listener) {
		ShareSDK.initSDK(con);
		Platform.ShareParams sp = new Platform.ShareParams();
		// Sends plain text only: a fixed lead-in followed by url.
		sp.setText("我使用@购疯 APP分享了一个链接：" + url);
		sp.setShareType(Platform.SHARE_TEXT);
		Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
		weibo.setPlatformActionListener(listener); // 设置分享事件回调
		weibo.share(sp);
	}

	/** 分享到Qzone 日志是文文本时imageurl和imagedata都可以不填了 */
	public static void shareToQzone(Context con, String url, String title,
			String text, String ImageUrl, PlatformActionListener listener) {
		ShareSDK.initSDK(con);
		Platform.ShareParams sp = new Platform.ShareParams();
		// Any non-empty URL is used as the image; for null or "" the bitmap of
		// R.drawable.ic_launcher is attached instead.
		if (!"".equals(ImageUrl) && ImageUrl != null) {
			sp.setImageUrl(ImageUrl); // 自定义图标的话，这里需要时网络图片的url
		} else
			sp.setImageData(BitmapFactory.decodeResource(con.getResources(),
					R.drawable.ic_launcher));
		sp.setTitle(title); // 标题
		sp.setTitleUrl(url); // 标题的超链接
		sp.setText(text);
		Platform qzone = ShareSDK.getPlatform(QZone.NAME);
		qzone.setPlatformActionListener(listener); // 设置分享事件回调
		// 执行图文分享
		qzone.share(sp);
	}

	/** 分享到QQ */
	public static void shareToQQ(Context con, String url, String title,
			String text, String ImageUrl, PlatformActionListener listener) {
		ShareSDK.initSDK(con);
		Platform.ShareParams sp = new Platform.ShareParams();
		if (!"".equals(ImageUrl) && ImageUrl != null) {
			sp.setImageUrl(ImageUrl); // 自定义图标的话，这里需要时网络图片的url
		} else
			sp.setImageData(BitmapFactory.decodeResource(con.getResources(),
					R.drawable.ic_launcher));
		// Same image rule as QZone; the share type is text, with url set as the title link.
		sp.setTitle(title); // 标题
		sp.setText(text);
		sp.setTitleUrl(url);
		sp.setShareType(Platform.SHARE_TEXT);
		Platform qzone = ShareSDK.getPlatform(QQ.NAME);
		qzone.setPlatformActionListener(listener); // 设置分享事件回调
		qzone.share(sp);
	}

	/**
	 * 微信好友分享
	 * 
	 * @param con
	 * @param title 标题
	 * @param cotent 内容
	 * @param imaurl 图片url
	 * @param url 需要打开的链接
	 * @param listener
	 */
	public static void shareTowechat(Context con, String title, String cotent,
			String imaurl, String url, PlatformActionListener listener) {
		ShareSDK.initSDK(con);
		WechatHelper.ShareParams sp = new Wechat.ShareParams();
		if (!"".equals(imaurl) && imaurl != null) {
			sp.imageUrl = imaurl;
		} else
			sp.imageData = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.ic_launcher);
		// title must be non-null because of trim(). The imageUrl assignment below sets the same
		// value again, which leaves imageData as the only image when imaurl is null or empty.
		sp.title = title.trim();
		sp.imageUrl = imaurl;
		sp.text = cotent;
		sp.url = url;
		// Shared as a web page, so url is the link opened from the card.
		sp.setShareType(Platform.SHARE_WEBPAGE);
		Platform plat = ShareSDK.getPlatform(Wechat.NAME);
		plat.setPlatformActionListener(listener);
		plat.share(sp);
	}

	public static void shareToWechatFriend(Context con,
			String title, String content, String imaurl, String url,
			PlatformActionListener listener) {
		ShareSDK.initSDK(con);
		// Same steps as shareTowechat but aimed at Moments; title must be non-null.
		WechatHelper.ShareParams sp = new WechatMoments.ShareParams();
		if (!"".equals(imaurl) && imaurl != null) {
			sp.imageUrl = imaurl;
		} else
			sp.imageData = BitmapFactory.decodeResource(con.getResources(),
					R.drawable.ic_launcher);
		sp.title = title.trim();
		sp.text = content;
		sp.url = url;
		sp.setShareType(Platform.SHARE_WEBPAGE);
		// imageData is set to the launcher icon on every call, so the branch above only decides
		// imageUrl.
		sp.setImageData(BitmapFactory.decodeResource(con.getResources(),
				R.drawable.ic_launcher));
		Platform plat = ShareSDK.getPlatform(WechatMoments.NAME);
		plat.setPlatformActionListener(listener);
		plat.share(sp);
	}
}
