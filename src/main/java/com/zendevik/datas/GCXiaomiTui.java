/*
 * Carries one user's device record (uid, regid, alias, platform, bundID and two flags) in addition
 * to whatever IdEntity declares, and only stores and returns these values.
 */
package com.zendevik.datas;

import java.io.Serializable;

public class GCXiaomiTui extends IdEntity implements Serializable {
	private static final long serialVersionUID = -2055006496442311136L;

	/**
	 * 用户 UID
	 */
	private Long uid;

	/**
	 * 设备备注
	 */
	private Long regid;

	/**
	 * 设备备注
	 */
	private String alias;

	/**
	 * 1为 ios 2 为安卓
	 */
	private Integer platform = 0;

	private String bundID;

	private Boolean debug = true;
	
	private Boolean bLoginOut = false;//标识是否用户退出
	
	/**
	 * Leaves the initializers in effect, so platform is 0 until set. That matches neither 1 nor 2
	 * from the platform comment, while debug is true and bLoginOut is false.
	 */
	public GCXiaomiTui() {
		super();
	}

	public GCXiaomiTui(Long uid, Long regid, String alias) {
		super();
		this.uid = uid;
		this.regid = regid;
		this.alias = alias;
	}

	/**
	 * Leaves regid null; use the three-argument form when a regid is known.
	 */
	public GCXiaomiTui(Long uid, String alias) {
		super();
		this.uid = uid;
		this.alias = alias;
	}

	public Long getUid() {
		return uid;
	}

	public void setUid(Long uid) {
		this.uid = uid;
	}

	public Long getRegid() {
		return regid;
	}

	public void setRegid(Long regid) {
		this.regid = regid;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public Integer getPlatform() {
		return platform;
	}

	public void setPlatform(Integer platform) {
		this.platform = platform;
	}

	public String getBundID() {
		return bundID;
	}

	public void setBundID(String bundID) {
		this.bundID = bundID;
	}

	public Boolean getDebug() {
		return debug;
	}

	public void setDebug(Boolean debug) {
		this.debug = debug;
	}

	public Boolean getbLoginOut() {
		return bLoginOut;
	}

	public void setbLoginOut(Boolean bLoginOut) {
		this.bLoginOut = bLoginOut;
	}

}
