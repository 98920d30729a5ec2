/*
 * Serializable bean holding a reply id, an author uid, a collact id, a Short type code, a nick
 * name, a user picture path, text content, a show flag and a creation time. It only stores and
 * returns values. Instances are filled either by the nine-argument constructor or by setters after
 * the no-arg constructor.
 */
package com.zendevik.datas;

import java.io.Serializable;
import java.util.Date;

public class GCCollComment extends IdEntity implements  Serializable {
    /**
     * Fixed version id, so serialized instances stay readable after recompiling as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 1002575495143875148L;

    private Long 	    replyId;
    private Long 	    uid;
    private Long        collactId;

    /**
     * The 0 here and the true on bShow apply only to the no-arg constructor. The full constructor
     * overwrites both, so passing null leaves them null.
     */
    private Short	    nType = 0;
    private String	    nickName;
    private String	    usrPic;
    private String		content;
    private Boolean     bShow = true;
    private Date		createTime;
    
    public GCCollComment()
    {
    }

    public GCCollComment(Long replyId, Long uid, Long collactId, Short nType, String nickName,
                         String usrPic, String content, Boolean bShow, Date createTime) {
        this.replyId = replyId;
        this.uid = uid;
        // The setter only assigns, so the result is the same as the direct assignments around it.
        this.setCollactId(collactId);
        this.nType = nType;
        this.nickName = nickName;
        this.usrPic = usrPic;
        this.content = content;
        this.bShow = bShow;
        this.createTime = createTime;
    }

    public Long getReplyId() {
        return replyId;
    }

    public void setReplyId(Long replyId) {
        this.replyId = replyId;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public Short getnType() {
        return nType;
    }

    public void setnType(Short nType) {
        this.nType = nType;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUsrPic() {
        return usrPic;
    }

    public void setUsrPic(String usrPic) {
        this.usrPic = usrPic;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Boxed result: unboxing it to boolean throws NullPointerException when null was stored.
     */
    public Boolean getbShow() {
        return bShow;
    }

    public void setbShow(Boolean bShow) {
        this.bShow = bShow;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Long getCollactId() {
        return collactId;
    }

    public void setCollactId(Long collactId) {
        this.collactId = collactId;
    }
}
