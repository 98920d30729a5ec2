/*
 * Pages through a list of collection entries in a ViewPager, inflating one detail layout per page
 * that shows the entry's picture, title, comment count and like count. instantiateItem looks up
 * the page's views into shared fields and initView then fills them, so those fields refer to the
 * most recently built page. Taps reported by the picture frame go to handleClick. Type 6 hands the
 * id to NetRedUtility. Type 5 puts a fresh GoodAdapter on that page's grid and requests up to 20
 * goods for the tag, which setData passes to the adapter when the request succeeds.
 */
package com.zendevik.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.zendevik.datas.CollectCommSet;
import com.zendevik.datas.GoodSet;
import com.zendevik.mathods.CollactEvent;
import com.zendevik.mathods.NetRedUtility;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestgetTagGoodList;
import com.zendevik.net.ReturnData;
import com.zendevik.weigets.CoFrameView;
import com.zendevik.weigets.SquareGridView;

import java.util.ArrayList;
import java.util.List;

public class CollactDetailAdapter extends PagerAdapter implements
		View.OnClickListener, AdapterView.OnItemClickListener, CollactEvent {

	/**
	 * Entry of the most recently initialised page; the adapter-level clickType reads it.
	 */
	private CollectCommSet _signSet = null;
	private CoFrameView _framView = null;
	private TextView _introText = null, _tvPl;
	private SquareGridView _grid = null;

	private TextView _tvZuan = null;
	private Context _con = null;
	/**
	 * Last goods list received by getTagGoodsList; each new GoodAdapter made in handleClick starts
	 * from it.
	 */
	private List<GoodSet> _goodSet = null;
	private boolean _doing = false;
	private final int CACHE_TIME = 600;

	private CollactEvent _event = null;
	private GoodAdapter _adapter = null;

	private Handler m_handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			}
		}
	};

	/**
	 * The list is held as given, not copied, and pos is kept in _npos.
	 */
	public CollactDetailAdapter(Context context, ArrayList<CollectCommSet> list,
			int pos) {
		this.list = list;
		inflater = LayoutInflater.from(context);
		_con = context;
		_npos = pos;
	}

	/**
	 * Removes the page root that instantiateItem returned, which isViewFromObject also treats as
	 * the page key.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public void finishUpdate(View container) {

	}

	@Override
	public int getCount() {
		// A null list gives zero pages.
		return list != null ? list.size() : 0;
	}

	@Override
	public Object instantiateItem(ViewGroup view, int position) {

		// Inflated without attaching, so the addView below is the single place the page joins the
		// pager.
		View userLayout = inflater.inflate(R.layout.home_coll_detail_item,
				view, false);

		// These lookups overwrite the shared view fields that initView reads next; building
		// another page replaces them.
		_framView = (CoFrameView) userLayout.findViewById(R.id.hgreat_image);
		_introText = (TextView) userLayout
				.findViewById(R.id.hgreat_introduce);

		_tvPl = (TextView) userLayout
				.findViewById(R.id.hgreat_comments_numbs);
		_tvPl.setOnClickListener(this);

		_grid = (SquareGridView) userLayout.findViewById(R.id.TagListview);
		_grid.setOnItemClickListener(this);

		_tvZuan = (TextView) userLayout
				.findViewById(R.id.hgreat_zan_numbs);

		view.addView(userLayout, 0);

		// Must come after the lookups above, because initView fills the fields they just set.
		initView(position);

		return userLayout;
	}

	// 初始化view数据
	private void initView(int position) {
		// A position past the end of the list leaves the page unfilled.
		if (position < list.size()) {
			CollectCommSet collSet = list.get(position);
			if (collSet != null) {
				_signSet = collSet;
			}

			// Final copies pin this page's grid and entry to the frame's callback, so a tag tap
			// acts on this page even after the shared fields move on. Example: the pager builds
			// pages 0 and 1, and a tap on page 0 still targets page 0's grid.
			final SquareGridView pageGrid = _grid;
			final CollectCommSet pageSet = collSet;
			_framView.set_event(new CollactEvent() {
				@Override
				public boolean clickType(int ntype, Long commId) {
					return handleClick(ntype, commId, pageGrid, pageSet);
				}
			});
			_framView.intiPic(collSet.getPicPath());// 设置图片路径
			_framView.setCollactInfo(collSet);
			_introText.setText(collSet.getTitle());

			if (_tvPl != null) {
				int plCount = 0;
				// A null comment count shows as 0; the like count below works the same way.
				if (collSet.getCommCount() != null) {
					plCount = collSet.getCommCount();
				}
				_tvPl.setText(String.valueOf(plCount));
			}

			if (_tvZuan != null) {
				int nzuan = 0;
				if (collSet.getLikeCount() != null) {
					nzuan = collSet.getLikeCount();
				}
				_tvZuan.setText(String.valueOf(nzuan));
			}
		}

	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The page key is the root view itself, so this is an identity match.
		return view.equals(object);
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		// Returning null means the pager saves no adapter state.
		return null;
	}

	@Override
	public void startUpdate(View container) {

	}

	/**
	 * Binds _goodSet to the grid of the last built page.
	 */
	private void setGridView() {
		if (_grid != null) {
			GoodAdapter madap = new GoodAdapter(_con, _goodSet);
			_grid.setAdapter(madap);
			madap.notifyDataSetChanged();
		}
	}

	/**
	 * Asks for page 1, 20 items, of goods under tagId for entry id. On success the list replaces
	 * _goodSet and goes to madap; on failure the grid keeps what it shows.
	 */
	private void getTagGoodsList(long id, Long tagId, final GoodAdapter madap) {
		_doing = true;
		RequestgetTagGoodList requ = new RequestgetTagGoodList(_con, id, tagId,
				1, 20);
		requ.sendRequst(new JRequestListener<GoodSet>() {

			@Override
			public void onRequSuccess(ReturnData<GoodSet> result) {
				List<GoodSet> mSet = new ArrayList<GoodSet>();
				// A null result or null data keeps the earlier _goodSet.
				if (result != null && result.getAddDatas() != null) {
					_goodSet = result.getAddDatas().getResultlist();
					mSet = _goodSet;
					setData(madap, mSet);
				}
			}

			@Override
			public void onRequFail(boolean isNetworkError, Exception e,
					ReturnData<GoodSet> result) {
			}
		});
	}

	public void setData(GoodAdapter madap, List<GoodSet> mSet) {
		// Null or empty lists are not passed on, so the adapter keeps its current items.
		if (mSet != null && mSet.size() > 0) {
			madap.getData(mSet);
		}
	}

	@Override
	public void onClick(View v) {
		int nid = v.getId();
		switch (nid) {
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	@Override
	public boolean clickType(int ntype, Long commId) {
		// Uses the shared fields, i.e. the most recently built page, unlike the per-page callback
		// set up in initView.
		return handleClick(ntype, commId, _grid, _signSet);
	}

	private boolean handleClick(int ntype, Long commId, SquareGridView grid,
			CollectCommSet signSet) {
		// Type 6 opens the item for commId. Type 5 treats commId as a tag id and loads its goods
		// into a new adapter on the given grid. Other types do nothing, and false is returned in
		// every case.
		if (ntype == 6) {
			NetRedUtility.goNetRed(commId, _con, false);
		} else if (ntype == 5) {
			GoodAdapter _adapter = new GoodAdapter(_con, _goodSet);
			grid.setAdapter(_adapter);
			getTagGoodsList(signSet.getId(), commId, _adapter);
		}
		return false;
	}

	private LayoutInflater inflater;
	private ArrayList<CollectCommSet> list;
	private int _npos;

}
