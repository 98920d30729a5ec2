/*
 * Plain holder for one GCColuSingle column, a list of GCColuSingle columns and a list of BtMutiSet
 * groups, with getters and setters only.
 */
package com.zendevik.datas;

import java.util.List;

public class BtColumnSet {
	private GCColuSingle column;
	private List<GCColuSingle> columnGroup;//一组,单独
	private List<BtMutiSet> columnArray;//多组,单独
	
	public BtColumnSet() {
	}
	/**
	 * Leaves column null; it is filled only through setColumn.
	 */
	public BtColumnSet(List<GCColuSingle> columnGroup,
			List<BtMutiSet> columnArray) {
		this.columnGroup = columnGroup;
		this.columnArray = columnArray;
	}
	public List<GCColuSingle> getColumnGroup() {
		return columnGroup;
	}
	public void setColumnGroup(List<GCColuSingle> columnGroup) {
		this.columnGroup = columnGroup;
	}
	public List<BtMutiSet> getColumnArray() {
		return columnArray;
	}
	public void setColumnArray(List<BtMutiSet> columnArray) {
		this.columnArray = columnArray;
	}
	public GCColuSingle getColumn() {
		return column;
	}
	public void setColumn(GCColuSingle column) {
		this.column = column;
	}
	
}
