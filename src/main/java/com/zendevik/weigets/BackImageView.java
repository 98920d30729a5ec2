/*
 * Image view that installs a new backClickListener as its click handler, whichever constructor
 * builds it.
 */
package com.zendevik.weigets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zendevik.widget.jordan.system.backClickListener;

public class BackImageView extends ImageView {

	public BackImageView(Context context) {
		super(context);	
		// A later setOnClickListener call replaces this listener, since a view holds only one.
		this.setOnClickListener(new backClickListener());
	}
	public BackImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setOnClickListener(new backClickListener());
}
	public BackImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		this.setOnClickListener(new backClickListener());
	}
}
