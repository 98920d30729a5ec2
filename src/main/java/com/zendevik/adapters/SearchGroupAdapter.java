/*
 * Groups followable ConcerSet entries by their ntype, with one list row per distinct ntype. Each
 * row shows a heading and subheading chosen by that ntype. It also holds a nested SquareListView
 * whose SeearchGListAdapter gets only that type's entries. updateList stores the data and fixes
 * the row-to-ntype mapping in tNum, which getItem and getView then read. The hosting Context also
 * serves as the follow listener handed to every nested adapter.
 */
package com.zendevik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnozo.mayiquan.R;
import com.lidroid.xutils.BitmapUtils;
import com.zendevik.datas.ConcerSet;
import com.zendevik.weigets.SquareListView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class SearchGroupAdapter extends BaseAdapter {
    private Context mContext;
    private List<ConcerSet> mSets = new ArrayList<>();
    private List<ConcerSet> mSets1 = new ArrayList<>();
    private BitmapUtils mBitmapUtils;
    private LayoutInflater mInflater;
    private SeearchGListAdapter mAdapter;
    /**
     * Both title arrays are indexed by ntype, so every ntype must lie between 0 and 6 or getView
     * and getItem throw ArrayIndexOutOfBoundsException.
     */
    private String[] sTitle = {"明星", "风格", "影视", "品牌", "搭配地址", "其他", "网红"};
    private String[] sTitle1 = {"跟着明星学穿衣", "做有特点的人", "潮流正当红", "大牌的世界", "异域风情来报道", "另外的一个世界", "网红红人推荐潮品"};
    /**
     * Maps a row position to the ntype that row shows. It stays null until the first non-empty
     * updateList.
     */
    private int[] tNum = null;
    private SeearchGListAdapter.RedPersonConcerLisener mConcerLisener;

    public SearchGroupAdapter(Context con) {
        this.mContext = con;
        this.mBitmapUtils = new BitmapUtils(mContext);
        this.mInflater = LayoutInflater.from(mContext);
        // The constructor's Context must implement RedPersonConcerLisener, otherwise this cast
        // throws ClassCastException.
        mConcerLisener = (SeearchGListAdapter.RedPersonConcerLisener) con;
        mSets.clear();
    }

    /**
     * Replaces the data instead of appending. A null or empty argument keeps the previous list and
     * tNum but still triggers a redraw.
     */
    public void updateList(List<ConcerSet> concerSets) {
        if (concerSets != null && concerSets.size() > 0) {
            mSets = concerSets;
            tNum = new int[getCountNum().size()];
            int j = 0;
            // Rows follow the iteration order of the HashSet returned by getCountNum.
            for (Integer i : getCountNum()) {
                tNum[j] = i;
                j++;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Recomputed from mSets on each call. It agrees with tNum's length because updateList
        // builds both from the same list.
        return getCountNum().size();
    }

    @Override
    public Object getItem(int position) {
        return sTitle[tNum[position]];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.search_adapter_group_one, null);
            mHolder.mTextView = (TextView) convertView.findViewById(R.id.search_head_text);
            mHolder.mListView = (SquareListView) convertView.findViewById(R.id.search_group_list);
            mHolder.mTextView2 = (TextView) convertView.findViewById(R.id.search_head_text1);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // A fresh nested adapter is built on every bind. mSets1 and mAdapter therefore hold only
        // the row bound most recently.
        mSets1 = setList(tNum[position]);
        mAdapter = new SeearchGListAdapter(mContext, mSets1, sTitle[tNum[position]], tNum[position]);
        mAdapter.setConcerLisener(mConcerLisener);
        mHolder.mTextView.setText(sTitle[tNum[position]]);
        mHolder.mTextView2.setText(sTitle1[tNum[position]]);
        mHolder.mListView.setAdapter(mAdapter);

        return convertView;
    }

    /**
     * Returns the distinct ntypes in mSets and skips null entries. For example, ntypes 0, 2, 0, 5
     * give the set {0, 2, 5} and three rows. The set is empty when no data has been stored.
     */
    public HashSet<Integer> getCountNum() {
        List<Integer> mNum = new ArrayList<>();
        if (mSets != null && mSets.size() > 0) {
            for (ConcerSet cs : mSets) {
                if (cs != null)
                    mNum.add(cs.getNtype());
            }
        }

        HashSet<Integer> mCount = new HashSet<>(mNum);
        return mCount;
    }

    /**
     * Despite its name, the argument is an ntype. The result holds the non-null entries of that
     * type and is empty when mSets is null or empty.
     */
    public List<ConcerSet> setList(int position) {
        List<ConcerSet> mCon = new ArrayList<>();
        if (mSets != null && mSets.size() > 0) {
            for (ConcerSet cs : mSets) {
                if (cs != null)
                    if (cs.getNtype() == position)
                        mCon.add(cs);
            }
            return mCon;
        }
        return mCon;
    }

    static class ViewHolder {
        TextView mTextView, mTextView2;
        SquareListView mListView;
    }
}
