/*
 * Groups one category item (a star, style, brand, collection address or film) with related lists
 * under a type code, ntype. Each constructor fills ntype, one single item and its lists. Every
 * other field stays null until a setter fills it. Unlike its neighbours, this class does not
 * implement Serializable.
 */
package com.zendevik.datas;

import java.util.List;

/**
 * 功能：使用启发：能使用Long就尽量使用Long,如果此处使用long,使用json解析数据时,就得给其赋初值,否则将抛异常
 * 文件名称：com.zendevik.datas.commInfoSet.java
 */
public class commInfoSet {
	private Integer ntype;
	private GCStar star;
	private GCStyle style;  //明星风格
	private GCBrandType brand;
	private GCCollAdress collAddress;
	private GCFilmTv film;       //影视剧
	
	/**
	 * No constructor fills styleArray; only setStyleArray does.
	 */
	private List<GCStar> starArray;
	private List<GCStyle> styleArray;  //明星风格
	private List<GCBrandType> brandArray;  //品牌
	private List<GCCollAdress> collArray;
	
	/**
	 * Star case: holds the star with its brand and collection lists and leaves starArray null.
	 */
	public commInfoSet(Integer ntype,GCStar star,List<GCBrandType> brandArray,List<GCCollAdress> collArray)
	{
		this.ntype = ntype;
		this.star = star;
		this.brandArray = brandArray;
		this.collArray = collArray;
	}
	/**
	 * This constructor and the brand, collection-address and film constructors differ only in the
	 * type of the second parameter. The static type of that argument picks the overload, and each
	 * one stores the related stars in starArray.
	 */
	public commInfoSet(Integer ntype,GCStyle style,List<GCStar> starArray)
	{
		this.ntype = ntype;
		this.style = style;
		this.starArray = starArray;
	}
	public commInfoSet(Integer ntype,GCBrandType brand,List<GCStar> starArray)
	{
		this.ntype = ntype;
		this.brand = brand;
		this.starArray = starArray;
	}
	/**
	 * Here super() only runs Object's constructor, which the other constructors also do
	 * implicitly.
	 */
	public commInfoSet(Integer ntype, GCCollAdress collAddress,
			List<GCStar> starArray) {
		super();
		this.ntype = ntype;
		this.collAddress = collAddress;
		this.starArray = starArray;
	}
	public commInfoSet(Integer ntype, GCFilmTv film,
			List<GCStar> starArray) {
		super();
		this.ntype = ntype;
		this.film = film;
		this.starArray = starArray;
	}
	public Integer getNtype() {
		return ntype;
	}
	public void setNtype(Integer ntype) {
		this.ntype = ntype;
	}
	public GCStar getStar() {
		return star;
	}
	public void setStar(GCStar star) {
		this.star = star;
	}
	public GCStyle getStyle() {
		return style;
	}
	public void setStyle(GCStyle style) {
		this.style = style;
	}
	public GCBrandType getBrand() {
		return brand;
	}
	public void setBrand(GCBrandType brand) {
		this.brand = brand;
	}
	public GCCollAdress getCollAddress() {
		return collAddress;
	}
	public void setCollAddress(GCCollAdress collAddress) {
		this.collAddress = collAddress;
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
	public List<GCBrandType> getBrandArray() {
		return brandArray;
	}
	public void setBrandArray(List<GCBrandType> brandArray) {
		this.brandArray = brandArray;
	}
	public List<GCCollAdress> getCollArray() {
		return collArray;
	}
	public void setCollArray(List<GCCollAdress> collArray) {
		this.collArray = collArray;
	}
	public GCFilmTv getFilm() {
		return film;
	}
	public void setFilm(GCFilmTv film) {
		this.film = film;
	}
	
}
