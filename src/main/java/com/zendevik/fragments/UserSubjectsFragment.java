/*
 * Shows the user's saved subjects in a ListView built in code. Each call to onCreateView creates
 * the view, the adapter and the request again. The uid comes from the "user" preferences, and the
 * results fill the list the adapter already holds.
 */
package com.zendevik.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zendevik.adapters.UserSubjectAdapter;
import com.zendevik.basesupport.SharedPreferencesUtil;
import com.zendevik.datas.ColumStoreSet;
import com.zendevik.net.JRequestListener;
import com.zendevik.net.RequestgetColumnLikeBtList;
import com.zendevik.net.ReturnData;

import java.util.ArrayList;

/**
 * 用户收藏的专题（收藏页第二页）
 */
public class UserSubjectsFragment extends Fragment {

	private ArrayList<ColumStoreSet> subjects = new ArrayList<ColumStoreSet>();
	private UserSubjectAdapter mAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ListView listview = new ListView(getActivity());
		mAdapter = new UserSubjectAdapter(getActivity(), subjects);
		listview.setAdapter(mAdapter);
		long uid = SharedPreferencesUtil.getLong(getActivity(), "user", "uid");
		new RequestgetColumnLikeBtList(getActivity(), uid, 1, 100).sendRequst(new JRequestListener<ColumStoreSet>() {
			@Override
			public void onRequSuccess(ReturnData<ColumStoreSet> result) {
				// Only a reply with all three levels present replaces the rows. Anything else, or
				// a failure, leaves the rows as they were, which is empty on the first load.
				if (result != null && result.getAddDatas() != null && result.getAddDatas().getResultlist() != null) {
					// The list is refilled in place because the adapter holds this same instance;
					// assigning a new list would leave the adapter showing the old one.
					subjects.clear();
					subjects.addAll(result.getAddDatas().getResultlist());
					mAdapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onRequFail(boolean isNetworkError, Exception e, ReturnData<ColumStoreSet> result) {
			}
		});
		return listview;
	}
}
