/*
 * Serializable pair of a match id and a picture URL, with a no-argument constructor and setters to
 * fill it in afterwards.
 */
package com.zendevik.datas;

import java.io.Serializable;

/*
 * 头像标签
 */
public class CollTagPic implements Serializable{
	
    private static final long serialVersionUID = 3174117443321826881L;
	/**
	 * Boxed Long, so it reads null when unset.
	 */
	private  Long matchId;
	private  String picUrl;
	
	public CollTagPic() {
	}
	
	public CollTagPic(Long matchId, String picUrl) {
		this.matchId = matchId;
		this.picUrl = picUrl;
	}
	public Long getMatchId() {
		return matchId;
	}
	public void setMatchId(Long matchId) {
		this.matchId = matchId;
	}
	public String getPicUrl() {
		return picUrl;
	}
	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
	
	
}
