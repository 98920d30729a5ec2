/*
 * Serializable holder for a list of ColumnSet entries and a single ColumnSet, with a bgroup flag
 * that defaults to false; it follows the shape of BannerSet but uses ColumnSet in both places.
 */
package com.zendevik.datas;

import java.io.Serializable;
import java.util.List;

/*
 * 移动:专辑  单独:单个专辑
 */
public class CollBanSet implements Serializable{
    
    
    private static final long serialVersionUID = -4356932219133485042L;
    private List<ColumnSet> groupColumn;
	private Boolean bgroup = false;//是否是集合团组
	private ColumnSet coBan;/*单组*/
	
	public CollBanSet() {
	}
	/**
	 * A null bgroup passed here overrides the false default, so getBgroup can then return null.
	 */
	public CollBanSet(List<ColumnSet> groupColumn, Boolean bgroup,
			ColumnSet coBan) {
		this.groupColumn = groupColumn;
		this.bgroup = bgroup;
		this.coBan = coBan;
	}
	public List<ColumnSet> getGroupColumn() {
		return groupColumn;
	}
	public void setGroupColumn(List<ColumnSet> groupColumn) {
		this.groupColumn = groupColumn;
	}
	public Boolean getBgroup() {
		return bgroup;
	}
	public void setBgroup(Boolean bgroup) {
		this.bgroup = bgroup;
	}
	public ColumnSet getCoBan() {
		return coBan;
	}
	public void setCoBan(ColumnSet coBan) {
		this.coBan = coBan;
	}
	
	
}
