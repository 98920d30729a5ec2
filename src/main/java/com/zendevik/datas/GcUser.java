/*
 * Holds one user's profile, balances and counters as a serializable bean. It is filled either
 * through the setters after the no-argument constructor or all at once through the
 * seventeen-argument constructor. Nothing here validates or derives values: gender and platform
 * carry only the codes callers put in, and balance and chaoBean hold whatever amounts are set.
 */
package com.zendevik.datas;

import java.io.Serializable;
import java.util.Date;

public class GcUser implements Serializable {
	/**
	 * id
	 */
	private long id;
	
	/**
	 * 用户类型
	 */
	private Integer nType;
	
	/**
	 * 手机号
	 */
	private String usrName = "";
	
	private String moneyPwd;

	/**
	 * 简介
	 */
	private String introduce;
	
	/**
	 * 机器编码
	 */
	private String deviceID = "";
	
	/**
	 * 平台
	 */
	private Integer platform = 0;
	
	/**
	 * 用户昵称
	 */
	private String nickName = "";
	
	/**
	 * 性别
	 * notice 1 = 男；2 = 女；0 = 未知
	 */
	private Integer gender = 0;

	/**
	 * 超现金
	 */
	private float balance = 0;

	/**
	 * 超豆
	 */
	private Float chaoBean = (float) 0;
	
	/**
	 * 点赞人数
	 */
	private Integer likeCount;
	
	/**
	 * 被关注数
	 */
	private Integer feelCount;
	
	/**
	 * 用户图像路径
	 */
	private String picPath;
	
	/**
	 * 创建时间
	 */
	private Date createTime;
	
	/**
	 * 更新时间
	 */
	private Date updateTime;
	
	/**
	 * 签名档等级
	 */
	private Short nGrade = 0;

	

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	/**
	 * nType, likeCount and feelCount have no initializer, so after the no-argument constructor
	 * they are null and must be checked before unboxing.
	 */
	public Integer getnType() {
		return nType;
	}

	public void setnType(Integer nType) {
		this.nType = nType;
	}

	public String getUsrName() {
		return usrName;
	}

	public void setUsrName(String usrName) {
		this.usrName = usrName;
	}

	public String getMoneyPwd() {
		return moneyPwd;
	}

	public void setMoneyPwd(String moneyPwd) {
		this.moneyPwd = moneyPwd;
	}

	public String getIntroduce() {
		return introduce;
	}

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}

	public String getDeviceID() {
		return deviceID;
	}

	public void setDeviceID(String deviceID) {
		this.deviceID = deviceID;
	}

	public Integer getPlatform() {
		return platform;
	}

	public void setPlatform(Integer platform) {
		this.platform = platform;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	/**
	 * Returns the raw code. Per the field comment 1 and 2 are the two genders and 0, the default,
	 * is unknown, but any other integer is accepted and returned unchanged.
	 */
	public Integer getGender() {
		return gender;
	}

	public void setGender(Integer gender) {
		this.gender = gender;
	}

	/**
	 * balance is a primitive float, so it is never null and reads 0 when unset, while chaoBean is
	 * a boxed Float that the setter or constructor can make null.
	 */
	public float getBalance() {
		return balance;
	}

	public void setBalance(float balance) {
		this.balance = balance;
	}

	public Float getChaoBean() {
		return chaoBean;
	}

	public void setChaoBean(Float chaoBean) {
		this.chaoBean = chaoBean;
	}

	public Integer getLikeCount() {
		return likeCount;
	}

	public void setLikeCount(Integer likeCount) {
		this.likeCount = likeCount;
	}

	public Integer getFeelCount() {
		return feelCount;
	}

	public void setFeelCount(Integer feelCount) {
		this.feelCount = feelCount;
	}

	public String getPicPath() {
		return picPath;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public Short getnGrade() {
		return nGrade;
	}

	public void setnGrade(Short nGrade) {
		this.nGrade = nGrade;
	}
	
	/**
	 * Keeps the field defaults: usrName, deviceID and nickName are empty strings, platform, gender
	 * and balance are 0, chaoBean is 0.0f and nGrade is 0.
	 */
	public GcUser() {
		super();
	}

	/**
	 * Assigns every field in declaration order, replacing each default, with null too for any
	 * boxed or String argument that is null.
	 */
	public GcUser(long id, Integer nType, String usrName, String moneyPwd,
			String introduce, String deviceID, Integer platform,
			String nickName, Integer gender, float balance, Float chaoBean,
			Integer likeCount, Integer feelCount, String picPath,
			Date createTime, Date updateTime, Short nGrade) {
		super();
		this.id = id;
		this.nType = nType;
		this.usrName = usrName;
		this.moneyPwd = moneyPwd;
		this.introduce = introduce;
		this.deviceID = deviceID;
		this.platform = platform;
		this.nickName = nickName;
		this.gender = gender;
		this.balance = balance;
		this.chaoBean = chaoBean;
		this.likeCount = likeCount;
		this.feelCount = feelCount;
		this.picPath = picPath;
		this.createTime = createTime;
		this.updateTime = updateTime;
		this.nGrade = nGrade;
	}

	/**
	 * Fixed serialization identifier; changing it makes previously serialized GcUser data fail to
	 * load with InvalidClassException.
	 */
	private static final long serialVersionUID = -349029071118213304L;

}
