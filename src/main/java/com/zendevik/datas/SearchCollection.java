package com.zendevik.datas;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;
import java.util.Date;

/**
 * Same shape as SearchBean but with its own table, so the two sets of rows are kept apart.
 * Existing stored rows are found by this table name, so keep it unchanged.
 */
@Table(name = "SearchCollection")
public class SearchCollection implements Serializable {

	private static final long serialVersionUID = -2309281419357568585L;

	/**
	 * The key column is "id", as in SearchBean; changing it leaves existing rows unmatched.
	 */
	@Id(column = "id")
	private int _id;
	private String searText;
	private Date mDate;

	/**
	 * @return the mDate
	 */
	public Date getmDate() {
		return mDate;
	}

	/**
	 * @param mDate the mDate to set
	 */
	public void setmDate(Date mDate) {
		this.mDate = mDate;
	}

	/**
	 * @return the _id
	 */
	public int getId() {
		return _id;
	}

	/**
	 * @param _id the _id to set
	 */
	public void setId(int _id) {
		this._id = _id;
	}

	/**
	 * @return the searText
	 */
	public String getSearText() {
		return searText;
	}

	/**
	 * @param searText the searText to set
	 */
	public void setSearText(String searText) {
		this.searText = searText;
	}
}
