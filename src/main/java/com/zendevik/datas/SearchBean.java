package com.zendevik.datas;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;
import java.util.Date;

/**
 * Stored by xUtils in the table named here. Renaming the table or the id column leaves rows
 * written under the old names out of reach.
 */
@Table(name = "SearchBean")
public class SearchBean implements Serializable {

	private static final long serialVersionUID = 3104346932048171616L;

	/**
	 * The field _id maps to the column "id", unlike SearchGroupBean, whose key column is "_id".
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
