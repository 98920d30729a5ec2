// Stand-in for ShareSDK's OnekeyShare: show() shares at once (to WeChat) and reports onComplete, with no network.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

public class OnekeyShare {
	private final Platform.ShareParams sp = new Platform.ShareParams();
	private PlatformActionListener callback;

	public void disableSSOWhenAuthorize() {
	}

	public void setTitle(String s) {
		sp.title = s;
	}

	public void setTitleUrl(String s) {
		sp.titleUrl = s;
	}

	public void setText(String s) {
		sp.text = s;
	}

	public void setImageUrl(String s) {
		sp.imageUrl = s;
	}

	public void setUrl(String s) {
		sp.url = s;
	}

	public void setComment(String s) {
	}

	public void setSite(String s) {
	}

	public void setSiteUrl(String s) {
	}

	public void setCallback(PlatformActionListener l) {
		callback = l;
	}

	/**
	 * Shows no platform list, unlike the real OnekeyShare, which lets the user pick where to
	 * share.
	 */
	public void show(Context context) {
		Platform p = ShareSDK.getPlatform(Wechat.NAME);
		p.setPlatformActionListener(callback);
		p.share(sp);
	}
}
