/*
 * Holds a CollBanSet and a GCColuSingle alongside an Integer type code. The class does not check
 * that type matches which reference is set.
 */
package com.zendevik.datas;

/******
 * 专栏栏目,包含移动:专辑  单独:单个专辑
 */
public class ColumStoreSet {
	
	private Integer type;/*1:ColumnSet 2:CollBanSet,3:GCColuSingle*/
	private CollBanSet cdpSet;
	private GCColuSingle cshSet;
	
	public ColumStoreSet() {
	}
	public ColumStoreSet(Integer type, CollBanSet cdpSet, GCColuSingle cshSet) {
		this.type = type;
		this.cdpSet = cdpSet;
		this.cshSet = cshSet;
	}
	public Integer getType() {
		return type;
	}
	public void setType(Integer type) {
		this.type = type;
	}
	public CollBanSet getCdpSet() {
		return cdpSet;
	}
	public void setCdpSet(CollBanSet cdpSet) {
		this.cdpSet = cdpSet;
	}
	public GCColuSingle getCshSet() {
		return cshSet;
	}
	public void setCshSet(GCColuSingle cshSet) {
		this.cshSet = cshSet;
	}
	
	
}
