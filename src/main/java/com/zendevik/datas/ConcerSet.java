/*
 * Serializable card for a recommended entry: id, numeric type, picture path, name and count, plus
 * a bconner flag. The only constructor takes the five content fields; bconner stays false unless
 * setBconner is called.
 */
package com.zendevik.datas;

import java.io.Serializable;

/*
 * 专栏推荐数据，大融合......
 */
public class ConcerSet implements Serializable{
    /**
     * Fixed serial id that keeps serialized forms compatible while the fields stay unchanged.
     */
    private static final long serialVersionUID = 501872257132376168L;
    
    
    private boolean bconner = false; //是否要圆角的
	private Long conId;
	private Integer ntype; /*1:红人，2:星闻，3:场景*/
	private String picPath;
	private String conName;
	private Integer conCount;
	
	public boolean isBconner() {
        return bconner;
    }
    public void setBconner(boolean bconner) {
        this.bconner = bconner;
    }
    /**
     * There is no no-argument constructor, so every instance is built with these five values, and
     * any of them may be null.
     */
    public ConcerSet(Long conId, Integer ntype, String picPath,
            String conName, Integer conCount) {
        this.conId = conId;
        this.ntype = ntype;
        this.picPath = picPath;
        this.conName = conName;
        this.conCount = conCount;
    }
    public Long getConId() {
		return conId;
	}
	public void setConId(Long conId) {
		this.conId = conId;
	}
	public Integer getNtype() {
		return ntype;
	}
	public void setNtype(Integer ntype) {
		this.ntype = ntype;
	}
	public String getPicPath() {
		return picPath;
	}
	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}
	public String getConName() {
		return conName;
	}
	public void setConName(String conName) {
		this.conName = conName;
	}
	public Integer getConCount() {
		return conCount;
	}
	public void setConCount(Integer conCount) {
		this.conCount = conCount;
	}
	
}
