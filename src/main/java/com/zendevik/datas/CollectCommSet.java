/*
 * Serializable record for one collected item or album entry: its owner, title, location, picture
 * and size, like and comment counts, linked sub-items, stars, styles and film or TV entries,
 * visibility and type flags, dates, and optional net-red details. It holds data only, with a
 * getter and a setter for each field. The long constructor fills every field except publishDate.
 */
package com.zendevik.datas;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/*
 * 采集:收藏或者专辑
 */
public class CollectCommSet implements Serializable{
    /**
     * Fixed serial id; changing it makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 177870778987L;
	/**
	 * Primitive, so an unset id is 0 rather than null.
	 */
	private long id;
	private Long uid;//发布者同时也可以做用户使用
	private String title;
	private  GCCollAdress collAddress; //收藏人收藏的具体位置
	private String picPath;//收藏图片
	/**
	 * Capitalized field name. The constructor and setWidth assign it without this. because their
	 * parameter is the lowercase width.
	 */
	private Integer Width;//宽
    private Integer heigth;//高
	/**
	 * These boxed counts stay null until set, so unboxing them unchecked throws
	 * NullPointerException.
	 */
	private Integer likeCount;//点赞数
	private Integer commCount;//评论数
	private List<CollectSubItme> subMatchArray;//收藏的子分类,但是如果是编辑的情况下，分类是没有子类的
	private List<GCStar> starArray;//收藏的关联明星
	private List<GCStyle> styleArray;//收藏的关联角色
	private List<GCFilmTv> fileArray; /*收藏后关联电影电视剧*/
	/**
	 * Starts as false, but the full constructor overwrites it with whatever value it is given,
	 * including null.
	 */
	private  Boolean bPublic = false;//收藏者是自己还是别人
	private Integer nstype;//用户收藏、专辑收藏 ，1：用户2：专辑 
	/**
	 * Not among the constructor's parameters, so it is set only through setPublishDate.
	 */
	private Date publishDate;//发布时间
	
	//专辑
	private Date updateTime;/*修改时间*/
	/**
	 * Primitive boolean that defaults to false; it is read through getbLike rather than an
	 * is-style getter.
	 */
	private  boolean bLike;
	private  String smallPicPath;
	//如果是网红，该字段生效
	private Boolean bnetRed;//用户是否设置为网红
	/**
	 * Nothing in the class links netRed to bnetRed; both are stored independently.
	 */
	private NetRedCoInfo netRed;//网红实体
	
	

	public CollectCommSet() {
	}
	
	/**
	 * Takes twenty values in field declaration order, skipping publishDate, so argument order must
	 * be kept exactly when fields are added.
	 */
	public CollectCommSet(long id, Long uid, String title,
			GCCollAdress collAddress, String picPath, Integer width,
			Integer heigth, Integer likeCount, Integer commCount,
			List<CollectSubItme> subMatchArray, List<GCStar> starArray,
			List<GCStyle> styleArray, List<GCFilmTv> fileArray, Boolean bPublic, Integer nstype, Date updateTime,boolean bLike,String smallPicPath , Boolean bnetRed,NetRedCoInfo netRed) {
		this.id = id;
		this.uid = uid;
		this.title = title;
		this.collAddress = collAddress;
		this.picPath = picPath;
		Width = width;
		this.heigth = heigth;
		this.likeCount = likeCount;
		this.commCount = commCount;
		this.subMatchArray = subMatchArray;
		this.starArray = starArray;
		this.styleArray = styleArray;
		this.fileArray = fileArray;
		this.bPublic = bPublic;
		this.nstype = nstype;
		this.updateTime = updateTime;
		this.bLike = bLike;
		this.smallPicPath = smallPicPath;
		this.bnetRed = bnetRed;
		this.netRed = netRed;
	}
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public Long getUid() {
		return uid;
	}
	public void setUid(Long uid) {
		this.uid = uid;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public GCCollAdress getCollAddress() {
		return collAddress;
	}
	public void setCollAddress(GCCollAdress collAddress) {
		this.collAddress = collAddress;
	}
	public String getPicPath() {
		return picPath;
	}
	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}
	public Integer getWidth() {
		return Width;
	}
	public void setWidth(Integer width) {
		Width = width;
	}
	public Integer getHeigth() {
		return heigth;
	}
	public void setHeigth(Integer heigth) {
		this.heigth = heigth;
	}
	public Integer getLikeCount() {
		return likeCount;
	}
	public void setLikeCount(Integer likeCount) {
		this.likeCount = likeCount;
	}
	public Integer getCommCount() {
		return commCount;
	}
	public void setCommCount(Integer commCount) {
		this.commCount = commCount;
	}
	public List<CollectSubItme> getSubMatchArray() {
		return subMatchArray;
	}
	public void setSubMatchArray(List<CollectSubItme> subMatchArray) {
		this.subMatchArray = subMatchArray;
	}
	public List<GCStar> getStarArray() {
		return starArray;
	}
	public void setStarArray(List<GCStar> starArray) {
		this.starArray = starArray;
	}
	public List<GCStyle> getStyleArray() {
		return styleArray;
	}
	public void setStyleArray(List<GCStyle> styleArray) {
		this.styleArray = styleArray;
	}
	public Boolean getbPublic() {
		return bPublic;
	}
	public void setbPublic(Boolean bPublic) {
		this.bPublic = bPublic;
	}
	public Integer getNstype() {
		return nstype;
	}
	public void setNstype(Integer nstype) {
		this.nstype = nstype;
	}
	public Date getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public List<GCFilmTv> getFileArray() {
		return fileArray;
	}

	public void setFileArray(List<GCFilmTv> fileArray) {
		this.fileArray = fileArray;
	}

	public boolean getbLike() {
		return bLike;
	}

	public void setbLike(boolean bLike) {
		this.bLike = bLike;
	}

	public String getSmallPicPath() {
		return smallPicPath;
	}

	public void setSmallPicPath(String smallPicPath) {
		this.smallPicPath = smallPicPath;
	}

	public Date getPublishDate() {
		return publishDate;
	}

	public void setPublishDate(Date publishDate) {
		this.publishDate = publishDate;
	}

	public Boolean getBnetRed() {
		return bnetRed;
	}

	public void setBnetRed(Boolean bnetRed) {
		this.bnetRed = bnetRed;
	}

	public NetRedCoInfo getNetRed() {
		return netRed;
	}

	public void setNetRed(NetRedCoInfo netRed) {
		this.netRed = netRed;
	}
	
	
}
