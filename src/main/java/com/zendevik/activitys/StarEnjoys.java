/*
 * Shows a list of member-benefit campaigns and opens a tapped campaign's URL in whatever app
 * handles it. onCreate builds the list view and adapter first, then sends one request; on success
 * the returned campaigns are appended to the same list the adapter was built over, and the adapter
 * is told to redraw.
 */
package com.zendevik.activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evnozo.mayiquan.R;
import com.zendevik.adapters.StarEnjoyAdapter;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.datas.GCCompaign;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestgetCompList;
import com.zendevik.net.ReturnData;

import java.util.ArrayList;

/**
 * 成员享受(展示列表
 * @ClassName: StarEnjoys 
 */
public class StarEnjoys extends BaseActivity {

	// 组件
	private ListView enjoyListview;

	// 数据
	private ArrayList<GCCompaign> starDatas = new ArrayList<GCCompaign>();

	// adapter
	private  StarEnjoyAdapter seAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTitle(R.layout.star_enjoys, R.string.title_star_enjoy);
		// initUI must run first: the success callback calls seAdapter.notifyDataSetChanged, which
		// needs the adapter to exist.
		initUI();
		requestStarComplist();
	}

	/**
	 * @Title: requestStarComplist 
	 * @Description: 获取成员享受数据
	 */
	private void requestStarComplist() {
		RequestgetCompList request = new RequestgetCompList(this, 2,1,100);
		request.sendRequst(new JRequestListener<GCCompaign>() {

			@Override
			public void onRequSuccess(ReturnData<GCCompaign> result) {
				if (result != null && result.getAddDatas() != null&& result.getAddDatas().getResultlist()!=null) {
					// Results are appended rather than assigned because the adapter holds this
					// same list object; replacing the field would leave the adapter showing the
					// old list.
					starDatas.addAll(result.getAddDatas().getResultlist());
					if(starDatas != null) {
						seAdapter.notifyDataSetChanged();						
					}
				}
			}

			// On failure nothing is shown and the list keeps whatever it had.
			@Override
			public void onRequFail(boolean isNetworkError, Exception e,
					ReturnData<GCCompaign> result) {
			}
		});
	}

	/**
	 *@Title: initUI 
	 *@Description: 初始化
	 */
	private void initUI() {
		enjoyListview = (ListView) findViewById(R.id.enjoyListview);
		seAdapter = new StarEnjoyAdapter(this, starDatas);
		enjoyListview.setAdapter(seAdapter);

		enjoyListview.setOnItemClickListener(enjoyListener);
	}

	AdapterView.OnItemClickListener enjoyListener= new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			if(starDatas != null) {
				// position indexes starDatas directly, matching the order the adapter shows.
				String url = starDatas.get(position).getUrl();
				Uri uri = Uri.parse(url);
				// ACTION_VIEW lets the system choose an app for the URL; if none can handle it,
				// startActivity throws ActivityNotFoundException.
				Intent intent =  new Intent(Intent.ACTION_VIEW,uri);
				startActivity(intent);	
			}
		}
	};  
}
