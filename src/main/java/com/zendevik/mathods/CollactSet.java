package com.zendevik.mathods;

import com.zendevik.datas.CollectCommSet;

import java.util.List;

/** A page of outfits and the total count they come from. */
public class CollactSet {
	private List<CollectCommSet> list;
	private int maxCount;

	public CollactSet(List<CollectCommSet> list, int maxCount) {
		this.list = list;
		this.maxCount = maxCount;
	}

	public List<CollectCommSet> getList() {
		return list;
	}

	public int getMaxCount() {
		return maxCount;
	}
}
