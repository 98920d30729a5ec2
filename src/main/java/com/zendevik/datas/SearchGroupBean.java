/*
 * Maps a saved search text and its date to the xUtils table SearchGroupBean, with _id as the key
 * held in column _id. The accessors expose _id under the name Id, so getId and setId read and
 * write it.
 */
package com.zendevik.datas;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;
import java.util.Date;

@Table(name = "SearchGroupBean")
public class SearchGroupBean implements Serializable {

    private static final long serialVersionUID = 9025748204006258193L;

    @Id(column = "_id")
    private int _id;
    private String searText;
    private Date mDate;

    public Date getmDate() {
        return mDate;
    }

    public void setmDate(Date mDate) {
        this.mDate = mDate;
    }

    public int getId() {
        return _id;
    }

    public void setId(int _id) {
        this._id = _id;
    }

    public String getSearText() {
        return searText;
    }

    public void setSearText(String searText) {
        this.searText = searText;
    }

}
