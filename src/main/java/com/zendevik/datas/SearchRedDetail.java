/*
 * Wraps a list of ConcerSet values. The list reference is kept as given, so changes made through
 * the caller's list show here. Serializing this object succeeds only if the list and its elements
 * are serializable.
 */
package com.zendevik.datas;

import java.io.Serializable;
import java.util.List;

public class SearchRedDetail implements Serializable {

    private static final long serialVersionUID = -5336757400674204016L;

    public SearchRedDetail(List<ConcerSet> mSets) {
	this.mSets = mSets;
    }

    public List<ConcerSet> getmSets() {
	return mSets;
    }

    public void setmSets(List<ConcerSet> mSets) {
	this.mSets = mSets;
    }

    private List<ConcerSet> mSets;
}
