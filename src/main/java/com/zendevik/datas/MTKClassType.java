/*
 * Holds one goods category entry: id, goodName, npos priority, picPath and imgresID. All five are
 * set together by the only constructor and can be replaced one by one through the setters.
 */
package com.zendevik.datas;

import java.io.Serializable;

public class MTKClassType implements Serializable {
	/**
	 * id
	 */
	private Integer id;
	
	/**
	 * 商品类型
	 */
	private String goodName;
	
	/**
	 * 优先级
	 */
	private Integer npos;
	
	/**
	 * 图片地址
	 */
	private String picPath;
	private Integer imgresID;
	
	public Integer getId() {
		return id;
	}

	public MTKClassType(Integer id, String goodName, Integer npos,
			String picPath, Integer imgresID) {
		super();
		this.id = id;
		this.goodName = goodName;
		this.npos = npos;
		this.picPath = picPath;
		this.imgresID = imgresID;
	}
	public void setId(Integer id) {
		this.id = id;
	}

	public String getGoodName() {
		return goodName;
	}

	public void setGoodName(String goodName) {
		this.goodName = goodName;
	}

	public Integer getNpos() {
		return npos;
	}

	public void setNpos(Integer npos) {
		this.npos = npos;
	}

	public String getPicPath() {
		return picPath;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	/**
	 * imgresID and picPath are independent fields; nothing here requires one to be set when the
	 * other is null.
	 */
	public Integer getImgresID() {
		return imgresID;
	}

	public void setImgresID(Integer imgresID) {
		this.imgresID = imgresID;
	}

	/**
	 * Fixed serialization identifier; changing it breaks reading previously serialized entries.
	 */
	private static final long serialVersionUID = -5579986338180883532L;

}
