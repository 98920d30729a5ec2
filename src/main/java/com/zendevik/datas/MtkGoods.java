/*
 * Holds one goods record as a plain serializable value object of twenty-seven fields. The fields
 * are filled either all at once through the positional constructor or one by one through setters,
 * and read back through matching getters. No method checks, converts or derives anything: each
 * accessor only stores or returns its field. Every field is a reference type, so any of them may
 * be null until it is set.
 */
package com.zendevik.datas;

import java.io.Serializable;
import java.util.Date;

public class MtkGoods implements Serializable{
	/**
	 * Kept fixed so instances serialized earlier still deserialize after recompiling. Changing it
	 * makes those streams fail with InvalidClassException, while adding or removing fields without
	 * changing it is tolerated by default serialization.
	 */
	private static final long serialVersionUID = 6885904656049077296L;

	/**
	 * ID is an Integer while GoodsID and SellerID are Long, so values cannot be moved between
	 * these fields without a conversion.
	 */
	private Integer ID;

	private Long GoodsID;

	private String Title;

	private String D_title;

	private String Pic;

	private Integer Cid;

	private Float Org_Price;

	private Float Price;

	/**
	 * Held as a boxed Short, so a setter call needs a short value: setIsTmall((short) 1) compiles
	 * but setIsTmall(1) does not, because an int literal is not narrowed and then boxed in a
	 * method call. Jihua_shenhe behaves the same way.
	 */
	private Short IsTmall;

	private Integer Sales_num;

	private Float Dsr;

	private Long SellerID;

	private Float Commission;

	private Float Commission_jihua;

	private Float Commission_queqiao;

	private String Jihua_link;

	private Short Jihua_shenhe;

	private String Introduce;

	private String Quan_id;

	private Float Quan_price;

	/**
	 * Date is mutable, and the constructor, getter and setter all pass the same instance through.
	 * A caller that changes a Date it passed in or got back therefore changes this object's value
	 * too.
	 */
	private Date Quan_time;

	private Integer Quan_surplus;

	private Integer Quan_receive;
	
	private String Quan_condition;
	
	private String Quan_m_link;
	
	private String Quan_link;
	
	private String mamaPid;

	/**
	 * Leaves every field null, so the object gets its values only through the setters afterward.
	 */
	public MtkGoods() {
		super();
	}

	/**
	 * Takes all twenty-seven values by position in field order. Several neighbouring parameters
	 * share a type, such as org_Price and price or the three Float commission values, so swapping
	 * two of them still compiles and silently stores each value in the other's field.
	 */
	public MtkGoods(Integer iD, Long goodsID, String title, String d_title,
			String pic, Integer cid, Float org_Price, Float price,
			Short isTmall, Integer sales_num, Float dsr, Long sellerID,
			Float commission, Float commission_jihua, Float commission_queqiao,
			String jihua_link, Short jihua_shenhe, String introduce,
			String quan_id, Float quan_price, Date quan_time,
			Integer quan_surplus, Integer quan_receive, String quan_condition,
			String quan_m_link, String quan_link, String mamaPid) {
		super();
		ID = iD;
		GoodsID = goodsID;
		Title = title;
		D_title = d_title;
		Pic = pic;
		Cid = cid;
		Org_Price = org_Price;
		Price = price;
		IsTmall = isTmall;
		Sales_num = sales_num;
		Dsr = dsr;
		SellerID = sellerID;
		Commission = commission;
		Commission_jihua = commission_jihua;
		Commission_queqiao = commission_queqiao;
		Jihua_link = jihua_link;
		Jihua_shenhe = jihua_shenhe;
		Introduce = introduce;
		Quan_id = quan_id;
		Quan_price = quan_price;
		Quan_time = quan_time;
		Quan_surplus = quan_surplus;
		Quan_receive = quan_receive;
		Quan_condition = quan_condition;
		Quan_m_link = quan_m_link;
		Quan_link = quan_link;
		// Only this parameter has exactly its field's name, so this. is required here. Without it
		// the assignment would set the parameter to itself and leave mamaPid null.
		this.mamaPid = mamaPid;
	}

	public Integer getID() {
		return ID;
	}

	public void setID(Integer iD) {
		ID = iD;
	}

	public Long getGoodsID() {
		return GoodsID;
	}

	public void setGoodsID(Long goodsID) {
		GoodsID = goodsID;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getD_title() {
		return D_title;
	}

	public void setD_title(String d_title) {
		D_title = d_title;
	}

	public String getPic() {
		return Pic;
	}

	public void setPic(String pic) {
		Pic = pic;
	}

	public Integer getCid() {
		return Cid;
	}

	public void setCid(Integer cid) {
		Cid = cid;
	}

	public Float getOrg_Price() {
		return Org_Price;
	}

	public void setOrg_Price(Float org_Price) {
		Org_Price = org_Price;
	}

	public Float getPrice() {
		return Price;
	}

	public void setPrice(Float price) {
		Price = price;
	}

	public Short getIsTmall() {
		return IsTmall;
	}

	public void setIsTmall(Short isTmall) {
		IsTmall = isTmall;
	}

	public Integer getSales_num() {
		return Sales_num;
	}

	public void setSales_num(Integer sales_num) {
		Sales_num = sales_num;
	}

	public Float getDsr() {
		return Dsr;
	}

	public void setDsr(Float dsr) {
		Dsr = dsr;
	}

	public Long getSellerID() {
		return SellerID;
	}

	public void setSellerID(Long sellerID) {
		SellerID = sellerID;
	}

	public Float getCommission() {
		return Commission;
	}

	public void setCommission(Float commission) {
		Commission = commission;
	}

	public Float getCommission_jihua() {
		return Commission_jihua;
	}

	public void setCommission_jihua(Float commission_jihua) {
		Commission_jihua = commission_jihua;
	}

	public Float getCommission_queqiao() {
		return Commission_queqiao;
	}

	public void setCommission_queqiao(Float commission_queqiao) {
		Commission_queqiao = commission_queqiao;
	}

	public String getJihua_link() {
		return Jihua_link;
	}

	public void setJihua_link(String jihua_link) {
		Jihua_link = jihua_link;
	}

	public Short getJihua_shenhe() {
		return Jihua_shenhe;
	}

	public void setJihua_shenhe(Short jihua_shenhe) {
		Jihua_shenhe = jihua_shenhe;
	}

	public String getIntroduce() {
		return Introduce;
	}

	public void setIntroduce(String introduce) {
		Introduce = introduce;
	}

	public String getQuan_id() {
		return Quan_id;
	}

	public void setQuan_id(String quan_id) {
		Quan_id = quan_id;
	}

	public Float getQuan_price() {
		return Quan_price;
	}

	public void setQuan_price(Float quan_price) {
		Quan_price = quan_price;
	}

	public Date getQuan_time() {
		return Quan_time;
	}

	public void setQuan_time(Date quan_time) {
		Quan_time = quan_time;
	}

	public Integer getQuan_surplus() {
		return Quan_surplus;
	}

	public void setQuan_surplus(Integer quan_surplus) {
		Quan_surplus = quan_surplus;
	}

	public Integer getQuan_receive() {
		return Quan_receive;
	}

	public void setQuan_receive(Integer quan_receive) {
		Quan_receive = quan_receive;
	}
	
	public String getQuan_condition() {
		return Quan_condition;
	}

	public void setQuan_condition(String quan_condition) {
		Quan_condition = quan_condition;
	}

	public String getQuan_m_link() {
		return Quan_m_link;
	}

	public void setQuan_m_link(String quan_m_link) {
		Quan_m_link = quan_m_link;
	}

	public String getQuan_link() {
		return Quan_link;
	}

	public void setQuan_link(String quan_link) {
		Quan_link = quan_link;
	}

	public String getMamaPid() {
		return mamaPid;
	}

	public void setMamaPid(String mamaPid) {
		this.mamaPid = mamaPid;
	}
	
	
}
