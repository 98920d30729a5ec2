/*
 * Serializable holder that pairs a list of GCColuSingle columns with a single GCBtBanner, plus a
 * bgroup flag that defaults to false. It only stores and returns references.
 */
package com.zendevik.datas;

import java.io.Serializable;
import java.util.List;

public class BannerSet implements Serializable{
    
    private static final long serialVersionUID = -7889857792138675012L;
    
    private List<GCColuSingle> groupColumn;
	private Boolean bgroup = false;//是否是集合团组
	private GCBtBanner coBan;/*单组*/
	
	public BannerSet() {
    }
	
	/**
	 * Stores the given references as they are; a null bgroup replaces the false default.
	 */
	public BannerSet(List<GCColuSingle> groupColumn, Boolean bgroup,
            GCBtBanner coBan) {
        this.groupColumn = groupColumn;
        this.bgroup = bgroup;
        this.coBan = coBan;
    }

    public List<GCColuSingle> getGroupColumn() {
		return groupColumn;
	}
	public void setGroupColumn(List<GCColuSingle> groupColumn) {
		this.groupColumn = groupColumn;
	}
	public Boolean getBgroup() {
		return bgroup;
	}
	public void setBgroup(Boolean bgroup) {
		this.bgroup = bgroup;
	}
	public GCBtBanner getCoBan() {
		return coBan;
	}
	public void setCoBan(GCBtBanner coBan) {
		this.coBan = coBan;
	}
	
	
}
