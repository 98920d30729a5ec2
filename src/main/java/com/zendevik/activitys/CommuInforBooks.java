/*
 * Shows a magazine's header views above a square grid of its items, and opens the picture viewer
 * with a slide-in animation when any grid cell is tapped.
 */
package com.zendevik.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.zendevik.adapters.CommuInforBookAdapter;
import com.zendevik.basesupport.BaseActivity;
import com.zendevik.weigets.CircleImageView;
import com.zendevik.weigets.SquareGridView;

/**
 * @Title: CommuInforBooks.java
 * @Description:购潮圈杂志详情
 */
public class CommuInforBooks extends BaseActivity {
	private CircleImageView bookHead;
	private TextView bookName;
	private TextView bookTime;
	private SquareGridView bookGridview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTitle(R.layout.commu_infor_books, R.string.m_books);
		initUI();
	}

	private void initUI() {
		bookHead = (CircleImageView) findViewById(R.id.cinfor_book_head);
		bookName = (TextView) findViewById(R.id.cinfor_book_name);
		bookTime = (TextView) findViewById(R.id.cinfor_book_time);
		bookGridview = (SquareGridView) findViewById(R.id.cinfor_books_gridview);
		// The adapter gets only the context, so the grid's content comes entirely from the
		// adapter.
		CommuInforBookAdapter adapter = new CommuInforBookAdapter(this);
		bookGridview.setAdapter(adapter);
		bookGridview.setOnItemClickListener(bookitemListener);
	}

	AdapterView.OnItemClickListener bookitemListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1,
				int arg2, long arg3) {
			// The tapped position and id are not passed on, so every cell opens the same viewer.
			Intent pager = new Intent(CommuInforBooks.this,
					CommuInforNewsPagers.class);
			startActivity(pager);
			// Slides the viewer in from the right while this screen stays in place; the viewer
			// plays the matching slide-out when it closes.
			overridePendingTransition(R.anim.base_slide_right_in,
					R.anim.base_slide_remain);
		}
	};
}
