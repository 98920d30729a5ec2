// Stand-in for ShareSDK's Platform: a share completes at once (onComplete on the main thread), with no network.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import java.util.HashMap;

public class Platform {
	public static final int SHARE_TEXT = 1, SHARE_WEBPAGE = 4, ACTION_SHARE = 9;
	private PlatformActionListener listener;

	public void setPlatformActionListener(PlatformActionListener l) {
		listener = l;
	}

	/**
	 * The share parameters are ignored here, unlike ShareSDK, which sends them to the platform.
	 */
	public void share(ShareParams sp) {
		final PlatformActionListener l = listener;
		if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onComplete(this, ACTION_SHARE, new HashMap<String, Object>()));
	}

	public static class ShareParams {
		public String title, titleUrl, text, imageUrl, url;
		public Bitmap imageData;
		public int shareType;

		public void setTitle(String s) {
			title = s;
		}

		public void setTitleUrl(String s) {
			titleUrl = s;
		}

		public void setText(String s) {
			text = s;
		}

		public void setImageUrl(String s) {
			imageUrl = s;
		}

		public void setImageData(Bitmap b) {
			imageData = b;
		}

		public void setShareType(int t) {
			shareType = t;
		}
	}
}
