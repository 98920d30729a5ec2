/*
 * Account row that xUtils DbUtils keeps in the local table UserAccountNumber and that LoginList
 * reads back. The table key id is separate from uid, the account's own number. Setters cover every
 * field except id and nGrade.
 */
package com.zendevik.datas;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

/** 本地数据库里保存的登录过的账号 */
@Table(name = "UserAccountNumber")
public class UserAccountNumber {
	@Id(column = "id")
	private int id;
	private long uid;
	private Integer nType;
	private String usrName;
	private String nickName;
	private Integer gender;
	private String picPath;
	private String introduce;
	/**
	 * balance is a plain float that reads 0 when unset, while chaoBean is a Float that can be
	 * null.
	 */
	private float balance;
	private Float chaoBean;
	/**
	 * nGrade starts at 0 instead of null and has no setter, so an account built by hand through
	 * the setters always has grade 0.
	 */
	private Short nGrade = 0;

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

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

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public Integer getGender() {
		return gender;
	}

	public void setGender(Integer gender) {
		this.gender = gender;
	}

	public String getPicPath() {
		return picPath;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public String getIntroduce() {
		return introduce;
	}

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}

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

	public Short getnGrade() {
		return nGrade;
	}
}
