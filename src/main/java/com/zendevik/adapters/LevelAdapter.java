/*
 * Fills a list with one of two fixed tables, chosen by the type passed to the constructor. Type 1
 * shows level rows, each with a rank number, a badge image and a point range. Any other value
 * shows rule rows, each with an action, its rule and the amount added. Every row is inflated from
 * one layout that holds both sections, and the section not in use is hidden. Inflated views are
 * reused through a holder stored as the view's tag.
 */
package com.zendevik.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnozo.mayiquan.R;

/**
 * 等级特权和规则
 * 
 */
public class LevelAdapter extends BaseAdapter {

	/**
	 * levelHeads and levelNeeds are read at the same index in getView. getCount takes
	 * levelNeeds.length in level mode, so both arrays must keep the same length, currently seven.
	 */
	private static int[] levelHeads = { R.drawable.icon_maolu,
			R.drawable.icon_xinxing, R.drawable.icon_yizu,
			R.drawable.icon_daren, R.drawable.icon_fengfan,
			R.drawable.icon_ouxiang, R.drawable.icon_sheji };
	/**
	 * rAdds, rRules and rBehavior are parallel by position. getCount uses rBehavior.length in rule
	 * mode, so the other two must be at least as long.
	 */
	private static String[] rAdds = { "+1", "+5到+10", "+10到+50", "+50到+100" };
	private static String[] rRules = { "每日最多+20", "随机+5到+10", "随机+10到+50",
			"普通内容最多+50\n精华内容最多+100" };

	private static String[] rBehavior = { "评论", "猜题答题", "悬赏领赏", "投稿" };
	private static String[] levelNeeds = { "0-4", "5-49", "50-199", "200-999",
			"1000-1999", "2000-4999", "5000+" };

	private LayoutInflater inf;
	private int iType;

	public LevelAdapter(LayoutInflater inf, int iType) {
		super();
		this.inf = inf;
		this.iType = iType;
	}

	@Override
	public int getCount() {
		// Example: iType 1 gives 7 rows, while iType 0 or any other value gives 4.
		return iType == 1 ? levelNeeds.length : rBehavior.length;
	}

	@Override
	public Object getItem(int position) {
		// Rows carry no item object or distinct id; getView reads the arrays by position alone.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder viewHolder;
		if (view == null) {
			view = inf.inflate(R.layout.level_item, null);
			viewHolder = new ViewHolder();

			viewHolder.h_lin_level = (LinearLayout) view
					.findViewById(R.id.linear_level);
			viewHolder.h_lin_rule = (LinearLayout) view
					.findViewById(R.id.linear_rule);
			viewHolder.h_head = (ImageView) view
					.findViewById(R.id.level_item_head);
			viewHolder.h_rank = (TextView) view
					.findViewById(R.id.level_item_rank);
			viewHolder.h_needs = (TextView) view
					.findViewById(R.id.level_item_needs);
			viewHolder.h_behavior = (TextView) view
					.findViewById(R.id.rule_item_behavior);
			viewHolder.h_rules = (TextView) view
					.findViewById(R.id.rule_item_rules);
			viewHolder.h_adds = (TextView) view.findViewById(R.id.rule_item_adds);

			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}

		// A recycled row may last have been shown in either mode, so both visibilities are set on
		// every bind.
		if (iType == 1) {
			viewHolder.h_lin_level.setVisibility(View.VISIBLE);
			viewHolder.h_lin_rule.setVisibility(View.GONE);

			// The rank is 1-based, so position 0 shows "1".
			viewHolder.h_rank.setText((position + 1) + "");
			viewHolder.h_head.setImageResource(levelHeads[position]);
			viewHolder.h_needs.setText(levelNeeds[position]);
		} else {
			viewHolder.h_lin_level.setVisibility(View.GONE);
			viewHolder.h_lin_rule.setVisibility(View.VISIBLE);

			viewHolder.h_behavior.setText(rBehavior[position]);
			viewHolder.h_rules.setText(rRules[position]);
			viewHolder.h_adds.setText(rAdds[position]);
		}

		return view;
	}

	static class ViewHolder {
		LinearLayout h_lin_level, h_lin_rule;
		ImageView h_head;
		TextView h_rank, h_needs, h_behavior, h_rules, h_adds;
	}

}
