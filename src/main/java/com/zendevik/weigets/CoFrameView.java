/*
 * Shows a background picture with clickable text tags, pulsing dots and one star or net label laid
 * over it, and reports clicks to a CollactEvent listener. init inflates the layout and reads the
 * screen size. setCollactInfo then sizes the picture with reSetInfo, tears down the overlays of
 * any earlier call and rebuilds them, placing each one from fractional coordinates scaled by the
 * picture size. Four lists hold the live overlays so that later calls can remove them, toggle them
 * with HideCoText or recolor tags in changeBg. Tapping the picture toggles overlay visibility, and
 * tapping a tag or label passes a type code and an id to the listener.
 */
package com.zendevik.weigets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.lidroid.xutils.BitmapUtils;
import com.umeng.analytics.MobclickAgent;
import com.zendevik.basesupport.LocalCache;
import com.zendevik.datas.CollectCommSet;
import com.zendevik.datas.CollectSubItme;
import com.zendevik.datas.GCStar;
import com.zendevik.datas.NetRedCoInfo;
import com.zendevik.mathods.CollactEvent;
import com.zendevik.mathods.UbitmapUtility;
import com.zendevik.widget.jordan.system.FileUtility;
import com.zendevik.widget.jordan.system.display;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoFrameView extends FrameLayout implements View.OnClickListener {

	private ImageView _backImg = null;
	private Context _context = null;
	private boolean _bshow = true;
	/**
	 * Overlays created by the current setCollactInfo call; each list is cleared and its views
	 * removed before the next set is built.
	 */
	private List<CollTextView> _txtList = null;
	private List<WaveDrawable> _cirList = null;
	private List<ImageView> _imgList = null;
	private List<TextView> _LabList = null;
	private CollectCommSet _info = null;
	/**
	 * Displayed picture size in pixels, set by reSetInfo; addTag and addStar read these values, so
	 * they stay 0 until reSetInfo has run.
	 */
	private double imgWidth;
	private double imgHigth;
	private BitmapUtils _buts;
	/**
	 * Offset added to each tag's item id to form its view id; onClick and changeBg subtract it
	 * again to recover the item id.
	 */
	private final int TAG_KEY = 100000;
	private int _screWidth;
	private int _screHeith;
	private CollactEvent _event = null;
	/**
	 * Side of a pulsing dot in pixels; init replaces the 50 with 50 dp converted for the screen
	 * density.
	 */
	private int _wareSize = 50;

	public CoFrameView(Context context) {
		super(context);
		_context = context;
		init(_context);
	}

	public CoFrameView(Context context, AttributeSet attrs) {
		super(context, attrs);
		_context = context;
		init(_context);
	}

	public CoFrameView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		_context = context;
		init(_context);

	}

	private void init(Context context) {
		_wareSize = display.dip2px(context, 50);
		_bshow = true;
		String path = LocalCache.IMAGE_PATH + "collact/";
		FileUtility.isFolderExistsMuti(path);
		_buts = UbitmapUtility.getConfigBitmapUtility(context, path);
		_txtList = new ArrayList<CollTextView>();
		_cirList = new ArrayList<WaveDrawable>();
		_imgList = new ArrayList<ImageView>();
		_LabList = new ArrayList<TextView>();
		// 获得屏幕宽度
		WindowManager wm = (WindowManager) getContext().getSystemService(
				Context.WINDOW_SERVICE);
		// Screen width, not this view's width, is the base for all sizing, so the picture is sized
		// to the full screen width wherever this view sits.
		_screWidth = wm.getDefaultDisplay().getWidth();
		_screHeith = wm.getDefaultDisplay().getHeight();
		// 生成布局文件
		View view = LayoutInflater.from(context).inflate(R.layout.frameview,
				null);
		_backImg = (ImageView) view.findViewById(R.id.frameview_background);
		_backImg.setOnClickListener(this);
		// The inflated layout has no parent and is added as the first child, so overlays added
		// later draw on top of it.
		this.addView(view);
	}

	public void intiPic(String strPath) {
		// Null paths and paths under five characters are ignored; the length is checked before
		// trimming, so surrounding spaces count toward the five.
		if (strPath == null || !(strPath.length() >= 5)) {
			return;
		}
		strPath = strPath.trim();
		_buts.display(_backImg, strPath);
	}

	public void setCollactInfo(final CollectCommSet coSet) {
		if (coSet == null) {
			return;
		}
		// Kept for onClick, which reads the net flag and the star list from it. reSetInfo must run
		// before the overlays are added, because addTag and addStar place them using the picture
		// size it sets.
		this._info = coSet;
		// 重置资料
		reSetInfo(coSet);
		// The tags, dots and labels of an earlier call are taken off first.
		for (WaveDrawable co : _cirList) {
			co.stopAnimation();
		}
		for (CollTextView co : _txtList) {
			this.removeView(co);
		}
		for (ImageView im : _imgList) {
			this.removeView(im);
		}
		for (TextView tv : _LabList) {
			this.removeView(tv);
		}
		_txtList.clear();
		_cirList.clear();
		_imgList.clear();
		_LabList.clear();
		// 填入标签文字与星座类容
		List<CollectSubItme> sublist = coSet.getSubMatchArray();
		List<GCStar> starList = coSet.getStarArray();
		// 设置类型标签
		this.addCollTag(sublist);
		// 星座标签 bRetNet是否推荐网眼模特
		Boolean bnet = coSet.getBnetRed();
		NetRedCoInfo net = coSet.getNetRed();

		// Only one label is added: the net entry when the flag is true, otherwise the first star.
		this.addStar(starList, bnet, net);

	}

	// 设置类型标签
	private void addCollTag(List<CollectSubItme> sublist) {
		if (sublist == null || !(sublist.size() > 0)) {
			return;
		}
		CollectSubItme co;
		Integer nytpe;
		Float fx;
		Float fy;
		String title;
		int id;
		for (int i = 0; i < sublist.size(); i++) {
			co = sublist.get(i);
			nytpe = co.getNpos();
			title = co.getTitle();
			fx = co.getPosX();
			fy = co.getPosY();
			// The long id is narrowed to int; addTag adds TAG_KEY to it to form the view id.
			id = (int) co.getId();
			// 增加图标与文字
			this.addTag(fx, fy, nytpe, title, id);
		}
	}

	/**
	 * 重置资料
	 * 
	 * @param info
	 */
	@SuppressLint({ "NewApi", "NewApi", "NewApi", "NewApi" })
	public void reSetInfo(CollectCommSet info) {
		if (info == null) {
			return;
		}
		Integer width = info.getWidth();
		Integer heith = info.getHeigth();
		// Defaults of 750 by 1000 apply when the set gives no positive width or height, so the
		// ratio never divides by zero.
		int setWidth = 750;
		int setHight = 1000;
		if (width != null && width.intValue() > 0) {
			setWidth = width;
		}
		if (heith != null && heith.intValue() > 0) {
			setHight = heith;
		}
		double ratio = (double) setHight / setWidth;
		// Height follows the aspect ratio at full screen width: for a 1080-pixel screen and a 750
		// by 1000 set, the ratio is 1000/750 ≈ 1.333 and the height is 1440.
		double reheigth = _screWidth * ratio;
		ViewGroup.LayoutParams para = _backImg.getLayoutParams();
		para.width = _screWidth;
		para.height = (int) reheigth;
		_backImg.setLayoutParams(para);
		_backImg.setAdjustViewBounds(true);
		_backImg.setMaxWidth(_screWidth);
		_backImg.setMaxHeight((int) reheigth);
		// These become the scale for tag and dot positions.
		imgWidth = _screWidth;
		imgHigth = reheigth;
	}

	private void addTag(float x, float y, int ntype, String title, int id) {
		CollTextView ctv = new CollTextView(_context, ntype);
		ctv.setText(title);
		// Background alpha of 100 out of 255 makes the tag bubble partly see-through.
		ctv.getBackground().setAlpha(100);
		RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		ctv.setId(TAG_KEY + id);
		this.addView(ctv, lp1);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.NO_GRAVITY);
		// Measuring with UNSPECIFIED specs gives the tag's natural text size, which the placement
		// below needs before layout has run.
		int w = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		ctv.measure(w, h);
		int nw = ctv.getMeasuredWidth();
		int nh = ctv.getMeasuredHeight();
		// ntype sets the side of the point on which the tag hangs: 0 puts its bottom-right corner
		// on the point, 1 its bottom-left, 2 its top-right and 3 its top-left. For example, with a
		// 1080-pixel screen, x = 0.5 and a 200-pixel-wide tag, type 0 gives a left margin of 540 -
		// 200 = 340. Any other type leaves both margins at 0.
		if (ntype == 0) {
			int px = (int) (_screWidth * x) - nw;
			int py = (int) (y * imgHigth) - nh;
			lp.leftMargin = px;
			lp.topMargin = py;
		} else if (ntype == 1) {
			int px = (int) (_screWidth * x);
			int py = (int) (y * imgHigth) - nh;
			lp.leftMargin = px;
			lp.topMargin = py;
		} else if (ntype == 2) {
			int px = (int) (_screWidth * x) - nw;
			int py = (int) (y * imgHigth);
			lp.leftMargin = px;
			lp.topMargin = py;
		} else if (ntype == 3) {
			int px = (int) (_screWidth * x);
			int py = (int) (y * imgHigth);
			lp.leftMargin = px;
			lp.topMargin = py;
		}
		ctv.setLayoutParams(lp);
		_txtList.add(ctv);
		// 设置点击事件
		ctv.setOnClickListener(this);

		// 实现波动圆
		WaveDrawable waveDrawable = new WaveDrawable(Color.parseColor("#cccccc"),
				10);
		// 实现中心点小方块
		ImageView imageView = new ImageView(_context);
		imageView.setImageResource(R.drawable.icon_spxq_bq_xd);
		imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		RelativeLayout.LayoutParams imageLay = new RelativeLayout.LayoutParams(10, 10);
		this.addView(imageView, imageLay);
		_imgList.add(imageView);
		int wareSize = _wareSize;
		lp = new FrameLayout.LayoutParams(wareSize, wareSize, Gravity.NO_GRAVITY);
		// The dot is centred on the same point: with imgWidth 1080, x = 0.5 and a 150-pixel dot,
		// its left margin is 540 - 75 = 465.
		int px = (int) (x * imgWidth);
		int py = (int) (y * imgHigth);
		int ncent = wareSize/2;
		lp.leftMargin = px - ncent;
		lp.topMargin = py - ncent;
		imageView.setLayoutParams(lp);
		
		// The wave drawable is the dot's background, and the small icon sits centred inside it.
		imageView.setBackgroundDrawable(waveDrawable);
		Interpolator interpolator = new LinearInterpolator();
		waveDrawable.setWaveInterpolator(interpolator);
		waveDrawable.startAnimation();
		// Kept so that HideCoText can stop and restart the animation and the next setCollactInfo
		// can stop it.
		_cirList.add(waveDrawable);

	}

	/**
	 * 添加星座/网眼推荐模特
	 * 
	 * @param list
	 */
	private void addStar(List<GCStar> list, Boolean bnet,NetRedCoInfo info) {
		// 不需要推荐网眼模特
		if (bnet == null || !bnet.booleanValue()) {
			// 无星座
			if (list == null || list.size() < 1) {
				// Nothing is added when the needed source is missing: a non-empty star list when
				// the net flag is off or null, or net info when the flag is on.
				return;
			}
		} else {
			// 无网眼模特
			if (info == null) {
				return;
			}
		}

		//实现波动圆
		WaveDrawable waveDrawable = new WaveDrawable(Color.parseColor("#cccccc"),
				10);
		// 实现中心点小方块
		ImageView imageView = new ImageView(_context);
		imageView.setImageResource(R.drawable.icon_spxq_bq_xd);
		imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		RelativeLayout.LayoutParams imageLay = new RelativeLayout.LayoutParams(10, 10);
		this.addView(imageView, imageLay);
		_imgList.add(imageView);
		// This dot uses a fixed 50 pixels rather than the density-scaled _wareSize.
		int wareSize = 50;
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(wareSize, wareSize, Gravity.NO_GRAVITY);
		// The dot and label sit at the left edge near the bottom of the picture: for imgHigth
		// 1440, py is 1415 and both top margins are 1415 - 37 = 1378.
		int py = (int)imgHigth - 25;
		int ncent = wareSize/2;
		lp.leftMargin = 0;
		lp.topMargin = py - 25 - 12;
		imageView.setLayoutParams(lp);
		
		imageView.setBackgroundDrawable(waveDrawable);
		Interpolator interpolator = new LinearInterpolator();
		waveDrawable.setWaveInterpolator(interpolator);
		waveDrawable.startAnimation();
		_cirList.add(waveDrawable);
	
		TextView ctv = new TextView(_context);
		ctv.setTextColor(Color.WHITE);
		//星座类
		if (bnet == null || !bnet.booleanValue()) {
			GCStar star = list.get(0);
			ctv.setText(star.getStarName());			
			// Label ids are the raw item ids, without TAG_KEY, and onClick compares them directly.
			ctv.setId((int) star.getId());
		
		}else{
			//网眼类
			ctv.setText(info.getNetName());
			long myid = info.getId();
			ctv.setId((int) myid);
		
		}
		RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		this.addView(ctv, lp1);
		int w = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		ctv.measure(w, h);
		 lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.NO_GRAVITY); 
		// The label starts 45 pixels from the left, to the right of the dot.
		lp.leftMargin = 45;
		lp.topMargin = (py - 25 - 12);
		ctv.setLayoutParams(lp);
		_LabList.add(ctv);
		// 设置点击事件
		ctv.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// A tag click reports type 5, with the item id recovered by subtracting TAG_KEY.
		for (CollTextView co : _txtList) {
			int myid = co.getId();
			if (id == myid) {
				setEvent(5, (long) (id - TAG_KEY));
				break;
			}
		}
		//用户是否选择网眼推荐
		if(_info != null && _info.getBnetRed() != null && _info.getBnetRed()){
			
			// When the net flag is on, a label click reports type 6; otherwise, if the set has a
			// star list, it reports type 0. Both pass the label's raw id.
			for (TextView tv : _LabList) {
				if (tv.getId() == id) {
					//网眼推荐
					setEvent(6, (long)id);
					
				}
			}
		}else{
		
		
			//星座模特
		if (_info != null && _info.getStarArray() != null) {			
			for (TextView tv : _LabList) {
				if (tv.getId() == id) {
					setEvent(0, (long)id);
					
				}
			}

		}
		}
		// 图片隐藏控制开关
		if (id == R.id.frameview_background) {
			// Each background tap flips the visibility of every overlay; _bshow starts true, so
			// the first tap hides them.
			_bshow = !_bshow;
			HideCoText(_bshow);
		}
	}

	/**
	 * 设置点击某个元素时，样式变化
	 * 
	 * @param id
	 *            变化元素
	 */
	public void changeBg(long id) {
		// All tags are first reset to the normal background, and then only the one whose id minus
		// TAG_KEY equals the given item id turns red; an id with no match leaves every tag normal.
		for (CollTextView co : _txtList) {
			co.changeBg(_context, false);
		}
		for (CollTextView co : _txtList) {
			int myid = co.getId() - TAG_KEY;
			if (id == myid) {
				co.changeBg(_context, true);
				break;
			}
		}
	}

	private void setEvent(int ntype, Long commId) {
		// With no listener set, clicks are neither logged nor reported; otherwise the analytics
		// event is sent before the listener is called.
		if (_event != null) {
			subClick(ntype);
			_event.clickType(ntype, commId);
		}
	}

	/**
	 * 谁点了什么 0：星座 1：风格 ntype 0,星座 1：风格
	 */
	private void subClick(int ntype) {
		String eventID = "theme_star";
		// Only type 1 maps to the style event; every other type, including 5 and 6 from onClick,
		// is logged under the star event ID.
		switch (ntype) {
		case 0:
			eventID = "theme_star";
			break;
		case 1:
			eventID = "theme_style";
			break;
		default:
			break;
		}
		Map<String, String> map = new HashMap<String, String>();
		map.put("collact", "type");
		MobclickAgent.onEventValue(_context, eventID, map, 1);
	}

	/**
	 * 隐藏所有文字
	 * 
	 * @param bshow
	 *            true 表示显示，false表示隐藏
	 */
	private void HideCoText(boolean bshow) {
		if (_txtList != null) {

			for (CollTextView co : _txtList) {
				if (bshow) {
					co.setVisibility(VISIBLE);
				} else {
					co.setVisibility(GONE);
				}
			}
			// 动画
			for (WaveDrawable co : _cirList) {
				// Hiding also stops the dot animations, and showing restarts them.
				if (bshow) {
					co.startAnimation();
				} else {
					co.stopAnimation();
				}
			}

			for (ImageView im : _imgList) {
				if (bshow) {
					im.setVisibility(VISIBLE);
				} else {
					im.setVisibility(GONE);
				}
			}
			// 隐藏星座
			if (_LabList != null) {
				for (TextView tv : _LabList) {
					if (bshow) {
						tv.setVisibility(VISIBLE);
					} else {
						tv.setVisibility(GONE);
					}

				}
			}
		}
	}

	/**
	 * Listener that setEvent calls; until it is set, tag and label clicks report nothing, while
	 * background taps still toggle visibility.
	 */
	public void set_event(CollactEvent _event) {
		this._event = _event;
	}
}
