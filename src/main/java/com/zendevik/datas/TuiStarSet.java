/*
 * Serializable record that ties a star (id, name, picture path) to a type code, a position and a
 * publish flag.
 */
package com.zendevik.datas;

import java.io.Serializable;

/**
 * 文件名称：com.zendevik.datas.TuiStarSet.java
 */
public class TuiStarSet implements Serializable{

	private static final long serialVersionUID = -1968798725321244979L;
	
	/**
	 * Every field uses a wrapper type, so each can be null, and all stay null after the no-arg
	 * constructor. Unboxing a null getter result into int, long or boolean throws
	 * NullPointerException.
	 */
	private Integer ntype;
	private Long starId;
	private String starName;
    private String picPath;
	private Integer npos;
	private Boolean bpublish;
	
	public TuiStarSet()
	{
		
	}
	
	/**
	 * Copies all six values exactly as given, nulls included, with no checks.
	 */
	public TuiStarSet(Integer ntype,Long starId, String starName, String picPath,Integer npos,Boolean bpublish)
	{
		this.ntype = ntype;
		this. starId = starId;
		this. starName = starName;
		this. picPath = picPath;
		this.npos = npos;
		this.bpublish = bpublish;
	}


	public Integer getNtype() {
		return ntype;
	}

	public void setNtype(Integer ntype) {
		this.ntype = ntype;
	}

	public Long getStarId() {
		return starId;
	}

	public void setStarId(Long starId) {
		this.starId = starId;
	}

	public String getStarName() {
		return starName;
	}

	public void setStarName(String starName) {
		this.starName = starName;
	}

	public String getPicPath() {
		return picPath;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public Integer getNpos() {
		return npos;
	}

	public void setNpos(Integer npos) {
		this.npos = npos;
	}

	public Boolean getBpublish() {
		return bpublish;
	}

	public void setBpublish(Boolean bpublish) {
		this.bpublish = bpublish;
	}

	
}
