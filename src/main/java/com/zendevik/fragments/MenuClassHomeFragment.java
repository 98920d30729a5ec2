/*
 * Shows a grid of eight fixed shopping categories and a panel that lists recommended goods three
 * at a time. onCreateView inflates the layout once and reuses it after that; initViews then wires
 * both grids, builds the categories, attaches their adapter and loads the goods. The goods come
 * from the application's popular list or from a network request, go into likelist, and setGoods
 * shows the batch of three picked by _count. Tapping tv_exchange moves to the next batch, and
 * tapping a category opens MayiClassActivity for that category.
 */
package com.zendevik.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.zendevik.activitys.GCApplication;
import com.zendevik.activitys.MayiClassActivity;
import com.zendevik.adapters.GuessLikeAdapter;
import com.zendevik.datas.MTKClassType;
import com.zendevik.datas.MtkGoods;
import com.zendevik.mathods.CacheUitlity;
import com.zendevik.mathods.SystemMathods;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestgetGoodBySearch;
import com.zendevik.net.RequestgetPopularList;
import com.zendevik.net.ReturnData;
import com.zendevik.weigets.SquareGridView;
import com.zendevik.widget.jordan.ACache;
import com.zendevik.widget.jordan.system.Net;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment itself is the click listener for tv_exchange and the item-click listener for the
 * category grid, so both callbacks live here and read the same fields.
 */
public class MenuClassHomeFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    private View rootView;    
	private SquareGridView classifyList;
	private NewClassifyAdapter classifyAdapter;
	private SquareGridView horlist_guess;
	private LinearLayout ll_exchange;
	
	private GuessLikeAdapter glAdapter;
	private int page = 1;

	private int maxresult = 100000;
	/**
	 * Index of the batch of three goods now on screen, covering likelist positions _count*3 to
	 * _count*3+2; it starts at 0 and only onClick raises it.
	 */
	private int _count = 0;
	/**
	 * Built lazily by initClass and handed by reference to NewClassifyAdapter, so the grid and
	 * onItemClick index the same list.
	 */
	private ArrayList<MTKClassType> _arrClass = null;
	
	/**
	 * All recommended goods; getRecGoods clears and refills it, and setGoods only reads slices of
	 * it.
	 */
	private List<MtkGoods> likelist = new ArrayList<MtkGoods>();
	private GCApplication _app = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// rootView survives view recreation; a View can have only one parent, so it is detached
		// from its old container before being returned, or adding it again would throw
		// IllegalStateException.
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		} else {
			if (_app == null) {
				_app = (GCApplication) getActivity().getApplication();
			}
			rootView = inflater
					.inflate(R.layout.fragment_class_index_new, null);			
			initViews(rootView);

		}
		// Runs on both the first and the reused path, so the status-bar padding is applied each
		// time the view is handed out.
		SystemMathods.setStatusBarPadding(getActivity(), rootView, R.id.fragment);
		return rootView;
	}

	private void initViews(View view) {
        classifyList = (SquareGridView) view.findViewById(R.id.gridview_class);
        classifyList.setSelector(new ColorDrawable(Color.TRANSPARENT));

        getActivity().getLayoutInflater().inflate(
                R.layout.new_classify_item, null);

        TextView tt=(TextView)view.findViewById(R.id.tv_exchange);
        tt.setOnClickListener(this);

        horlist_guess=(SquareGridView)view.findViewById(R.id.horlist_guess);
        horlist_guess.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // initClass must run before setAdapter, because the adapter takes _arrClass as its data
        // and getCount would fail on a null list.
        initClass();
        setAdapter();
        
        getRecGoods();
	}

	/**
	 * Fills the list only when it is still null, so repeated calls never add duplicates; for every
	 * entry the id and the third argument equal its position plus one.
	 */
	public void initClass() {
		if(_arrClass==null){
			_arrClass=new ArrayList<MTKClassType>();
			MTKClassType tt=new MTKClassType(1, "服装", 1, "",R.drawable.icon_class_1);
			_arrClass.add(tt);
			MTKClassType tt1=new MTKClassType(2, "母婴", 2, "",R.drawable.icon_class_2);
			_arrClass.add(tt1);
			MTKClassType tt2=new MTKClassType(3, "化妆品", 3, "",R.drawable.icon_class_3);
			_arrClass.add(tt2);
			MTKClassType tt3=new MTKClassType(4, "居家", 4, "",R.drawable.icon_class_4);
			_arrClass.add(tt3);
			MTKClassType tt4=new MTKClassType(5, "鞋包配饰", 5, "",R.drawable.icon_class_5);
			_arrClass.add(tt4);
			MTKClassType tt5=new MTKClassType(6, "美食", 6, "",R.drawable.icon_class_6);
			_arrClass.add(tt5);
			MTKClassType tt6=new MTKClassType(7, "文体用品", 7, "",R.drawable.icon_class_7);
			_arrClass.add(tt6);
			MTKClassType tt7=new MTKClassType(8, "数码家电", 8, "",R.drawable.icon_class_8);
			_arrClass.add(tt7);
		}
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.tv_exchange:
			if(likelist!=null&&likelist.size()>0){
				// One step per three goods up to the last batch, so 10 or 12 goods give ncount 3, and
				// _count never goes above 3 however often the user taps.
				int ncount=(likelist.size()-1)/3;
				if(_count<ncount){
					_count+=1;
				}
				setGoods();				
			}
			break;
		}
	}



	/**
	 * The first call creates the adapter and registers this fragment for item clicks; later calls
	 * only tell the existing adapter to redraw.
	 */
	private void setAdapter() {
		if (classifyAdapter == null) {
			classifyAdapter = new NewClassifyAdapter(getActivity(), _arrClass);
			classifyList.setAdapter(classifyAdapter);
			classifyList.setOnItemClickListener(this);
		} else {
			classifyAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		    	
    	String extend="";    	
    	if(_arrClass!=null && _arrClass.size()>=arg2){
    		MTKClassType tt=_arrClass.get(arg2);
    		if(tt!=null){
    			Intent quality = new Intent(getActivity(),MayiClassActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("ntype", "1");
					bundle.putString("title", tt.getGoodName());
					bundle.putString("extend", extend);
					bundle.putInt("Cid", tt.getId());
					quality.putExtras(bundle);
    				startActivity(quality);
    			// Called after startActivity so that the slide animation applies to the transition
    			// just started.
    			getActivity().overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    		}
    	}
	    	
		
	}

	private class NewClassifyAdapter extends BaseAdapter {
		private Context context;
		private List<MTKClassType> mClassifyData;

		public NewClassifyAdapter(Context context, List<MTKClassType> mClassifyData) {
			super();
			this.context = context;
			this.mClassifyData = mClassifyData;
		}

		@Override
		public int getCount() {
			// Returns the list size, which is 0 for an empty list, so an empty grid shows no
			// cells.
			return mClassifyData.size() > 0 ? mClassifyData.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return mClassifyData.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Rows are inflated only when there is no recycled view; a recycled view already
			// carries its ViewHolder in the tag, so the findViewById lookups are skipped.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.new_classify_item, null);
				holder.classifyTitle =(TextView)convertView.findViewById(R.id.tv_item_classify);
				holder.classifyLogo = (ImageView)convertView.findViewById(R.id.img_item_classify);

				convertView.setTag(holder);
			}else{
				holder=(ViewHolder)convertView.getTag();
			}

			holder.classifyLogo.setImageResource(mClassifyData.get(position).getImgresID());
			holder.classifyTitle.setText(mClassifyData.get(position).getGoodName());

			return convertView;
		}

		private class ViewHolder {
			ImageView classifyLogo;
			TextView classifyTitle;
		}
	}


	

    
    /***
     * 获取推荐数据
     */
    private void getRecGoods(){   
    	// Prefers the popular list already held by the application and falls back to a network
    	// request only when that list is null.
    	List<MtkGoods> tlist=null;
    	if(_app!=null){
    		tlist=GCApplication.get_popluarList();
    	}   	    	
    	if(tlist!=null){
    		if(likelist.size()>0){
    			likelist.clear();
    		}
    		long s=System.currentTimeMillis();
    		likelist.addAll(tlist);
    		setGoods();    		
    	}else{
    		long s=System.currentTimeMillis();
    		// The key encodes the page and size of the request below, page 1 and 100 items, giving
    		// "getPopularNet_1_100".
    		final String strurl="getPopularNet_"+String.valueOf(1)+"_"+String.valueOf(100);            	
        	ACache mycache=ACache.get(getActivity());
        	// the cached value is read but not used; the list is always requested
        	String scache=null;
        	if(mycache!=null){
        		mycache.getAsString(strurl);
        	}
        	if(scache!=null){
        		List<MtkGoods> relist=CacheUitlity.getCollactCache(scache);
        		if(relist!=null&&relist.size()>0){
        			likelist=relist;
            	}
        	}else{
        		// The listener runs later; the success path clears and refills likelist, while the
        		// failure path leaves whatever is already shown.
        		final RequestgetPopularList work=new RequestgetPopularList(getActivity(), 1, 100);
                work.sendRequst(new JRequestListener<MtkGoods>(){                	
                   
					@Override
					public void onRequFail(boolean isNetworkError, Exception e,	ReturnData<MtkGoods> result) {
						
					}
					@Override
					public void onRequSuccess(ReturnData<MtkGoods> result) {
						
						// The list is replaced only when the response carries a result list, so a
						// partial or empty response keeps the current goods.
						if(result!=null&&result.getAddDatas()!=null&&result.getAddDatas().getResultlist()!=null){
							if(likelist.size()>0){
				                likelist.clear();
				    		}
							long e=System.currentTimeMillis();
							// Integer division reports whole seconds, so an elapsed time of 1500
							// ms prints 1.
							System.out.println("一共消耗时间-----------------"+(e-s)/1000+"秒");
		                	
		                	
		                	likelist.addAll(result.getAddDatas().getResultlist());

        		            setGoods();

							String sc=work.get_jsonString();
							// Keeps the raw JSON text of the response under the same key, with a
							// save time of 60.
							mycache.put(strurl, sc, 60*1);
		                }
					}                    
                });
        	}
    	}
    }

    
    /**
     * Copies the current batch into a new list and a new adapter; for example, with 5 goods and
     * _count 1 it takes indices 3 and 4, and index 5 is skipped by the bounds check.
     */
    private void setGoods(){
    	if(likelist!=null&&likelist.size()>0){
    		List<MtkGoods> tlist=new ArrayList<MtkGoods>();
    		for(int i=_count*3;i<(_count+1)*3;i++){
    			if(i<likelist.size()){
    				tlist.add(likelist.get(i));
    			}
    		}

			glAdapter=new GuessLikeAdapter(getActivity(), tlist);
			horlist_guess.setAdapter(glAdapter);
    	}
    }
    
    
    /**
     * Sends a search for extend, page 1 with 200 items, only when Net reports a connection; a
     * failure callback does nothing.
     */
    private void getDataBySearch(String extend) {
		boolean bnet = Net.isNetworkConnected(getActivity());
		if (bnet) {
			RequestgetGoodBySearch work = new RequestgetGoodBySearch(
					getActivity(), extend, 1, 200);
			work.sendRequst(new JRequestListener<MtkGoods>() {
				@Override
				public void onRequFail(boolean isNetworkError, Exception ex,
						ReturnData<MtkGoods> o) {

				}

				@Override
				public void onRequSuccess(ReturnData<MtkGoods> list) {
					if (list != null && list.getAddDatas() != null) {
				   		 list.getAddDatas().getResultlist();

					}
				}
			});

		}
	}

	/**
	 * Callback type that takes the position of a tapped category item.
	 */
	public interface NewClassifyAdapterLisetner {
		public void onClickItem(final int position);
	}
}
