/*
 * Lists ConcerSet entries with a name, an avatar and a follow toggle. The follow state shown is
 * kept in mMap under a per-entry key. That cached value takes precedence over the entry's own
 * isBconner value once the row has been bound. Tapping the follow area flips the cached state and
 * asks the registered RedPersonConcerLisener to follow or unfollow. Tapping the row itself opens
 * StarsCollocations with the entry's details, except for ntypes 6 and 4.
 */
package com.zendevik.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.lidroid.xutils.BitmapUtils;
import com.zendevik.activitys.StarsCollocations;
import com.zendevik.datas.ConcerSet;
import com.zendevik.weigets.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SeearchGDetailListAdapter extends BaseAdapter {
    private Context mContext;
    private List<ConcerSet> mSets = new ArrayList<>();
    /**
     * Cached follow state per entry key. It lets a toggle survive view recycling even though the
     * ConcerSet itself is not modified here.
     */
    private Map<String, Boolean> mMap = new HashMap<>();
    private BitmapUtils mBitmapUtils;
    private LayoutInflater mInflater;
    /**
     * Scratch value that getView and the click handlers overwrite before each read. It carries no
     * state between rows.
     */
    private boolean mFlag = false;
    private RedPersonConcerLisener mConcerLisener;

    public SeearchGDetailListAdapter(Context con, List<ConcerSet> concerSets) {
        this.mContext = con;
        this.mSets = concerSets;
        this.mBitmapUtils = new BitmapUtils(mContext);
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mSets.size();
    }

    @Override
    public Object getItem(int position) {
        return mSets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.adapter_search_group_concer, null);
            mHolder.mTextView = (TextView) convertView.findViewById(R.id.search_head_text);
            mHolder.mImageView = (CircleImageView) convertView.findViewById(R.id.search_group_img1);
            mHolder.mTextView2 = (ImageView) convertView.findViewById(R.id.search_head_text1);
            mHolder.mLayout = (RelativeLayout) convertView.findViewById(R.id.Item_relative);
            mHolder.mLayout1 = (RelativeLayout) convertView.findViewById(R.id.Item_relative1);
            mHolder.mTextView3 = (TextView) convertView.findViewById(R.id.search_all);
            mHolder.mConcer = (TextView) convertView.findViewById(R.id.add_concer);
            mHolder.mConerLayout = (LinearLayout) convertView.findViewById(R.id.concer_layout);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        final ConcerSet mSet = mSets.get(position);
        mHolder.mTextView.setText(mSet.getConName());

        // The inner parentheses add the two numbers before string conversion, so conId 12 with
        // ntype 3 gives the key "15".
        final String key = (mSet.getConId() + mSet.getNtype()) + "";

        // A cached value from an earlier bind or tap wins over the entry's isBconner.
        if (mMap.get(key) != null) {
            mFlag = mMap.get(key);
        } else {
            mFlag = mSet.isBconner();
        }

        if (mFlag) {
            mHolder.mTextView2.setImageResource(R.drawable.search_attention_yes_icon);
            mHolder.mConcer.setText("已关注");
            mHolder.mConcer.setTextColor(mContext.getResources().getColor(R.color.gray1));

            mMap.remove(key);
            mMap.put(key, true);
        } else {
            mHolder.mTextView2.setImageResource(R.drawable.search_attention_no_icon);
            mHolder.mConcer.setText("加关注");
            mHolder.mConcer.setTextColor(mContext.getResources().getColor(R.color.black));

            mMap.remove(key);
            mMap.put(key, false);
        }
        final ImageView concerImag = mHolder.mTextView2;
        final TextView mConcerText = mHolder.mConcer;
        mHolder.mConerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the cache at tap time, so repeated taps alternate between unfollow and
                // follow. The bind above always stores a value for this key, so it is present.
                mFlag = mMap.get(key);
                if (mFlag) {
                    // The listener must be registered through setConcerLisener before any follow
                    // tap.
                    mConcerLisener.canselConcer(position, mSet.getConId(), mSet.getNtype(), concerImag, mConcerText);
                    mMap.remove(key);
                    mMap.put(key, false);
                } else {
                    mConcerLisener.setConcer(position, mSet.getConId(), mSet.getNtype(), concerImag, mConcerText);
                    mMap.remove(key);
                    mMap.put(key, true);
                }
            }
        });

        // Only picture paths containing an http or https scheme are loaded from the network. Other
        // paths show the tag_bg drawable.
        if (mSet.getPicPath().contains("http://")
                || mSet.getPicPath().contains("https://")) {
            if (!"".equals(mSet.getPicPath()) && mSet.getPicPath() != null) {
                // 加载网络图片
                if (mHolder.mImageView == null) {
                    convertView = null;
                    return convertView;
                } else
                    mBitmapUtils.display(mHolder.mImageView, mSet.getPicPath());
            }
        } else if (mHolder.mImageView != null) {
            mHolder.mImageView.setImageResource(R.drawable.tag_bg);
        }

        mSet.getConCount();
        mHolder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int ntype = mSet.getNtype();
                // Rows of ntype 6 or 4 do nothing when tapped. All others pass id, ntype, name,
                // picture path and follow count as extras.
                if (ntype != 6 && ntype != 4) {
                    Intent books = new Intent(mContext, StarsCollocations.class);
                    books.putExtra("type_id", mSet.getConId());
                    books.putExtra("type_ntype", ntype);
                    books.putExtra("type_name", mSet.getConName());
                    books.putExtra("type_path", mSet.getPicPath());
                    books.putExtra("type_Concern", mSet.getConCount());
                    mContext.startActivity(books);
                }
            }
        });
        return convertView;
    }

    public void setConcerLisener(RedPersonConcerLisener mConcerLisener) {
        this.mConcerLisener = mConcerLisener;
    }

    /**
     * Called with the row position, the entry's id and ntype, plus the row's icon and label views.
     */
    public interface RedPersonConcerLisener {
        void canselConcer(int position, long conId, int ntype, ImageView concerImag, TextView mConcerText);

        void setConcer(int position, long conId, int ntype, ImageView concerImag, TextView mConcerText);
    }

    static class ViewHolder {
        CircleImageView mImageView;
        TextView mTextView, mTextView3, mConcer;
        ImageView mTextView2;
        RelativeLayout mLayout, mLayout1;
        LinearLayout mConerLayout;
    }
}
