/*
 * Holds one item's author and content fields, counters such as commNum, praiseNum and readNum, and
 * a list of ListBean entries that each carry one image path. Every field has a plain getter and
 * setter, with no checks. The class implements Serializable, and so does its nested ListBean, so
 * an item can be serialized together with its path list. Keys in the class comment's sample such
 * as title, originUrl and updateTime have no field here, and fields such as adminId, age and ip
 * are missing from the sample.
 */
package com.seldelin.scst.mvp.bean;

import java.io.Serializable;
import java.util.List;

public class PicItem implements Serializable {
    /**
     * id : 3297
     * author : null
     * commNum : 0
     * createTime : 1498720140
     * originUrl : null
     * pic : null
     * praiseNum : 0
     * readNum : 3
     * remark : null
     * source :
     * title : 内涵
     * typ : 0
     * updateTime : 0
     * url : 5e7b2c55b39b4b2ea0925d8a4c300685/f92b84d3f3fa47afb0d5d970de51d48b
     * list : [{"path":"http://szxk.t.img4.gkimgs.com/98/67/00828767/98-160606161333.jpg"},{"path":"https://img.ivsky.com/img/tupian/pre/201703/14/bihai_popo.jpg"},{"path":"http://img06.tooopen.com/images/20160510/tooopen_sy_162665488328.jpg"}]
     */

    private int adminId;
    private int age;
    private String author;
    private int commNum;
    private String content;
    private int createTime;
    /**
     * dateBirth is an int, not a date type, so no format is parsed or checked here.
     */
    private int dateBirth;//出生日期
    private int id;
    private String ip;
    private int praise;
    private int praiseNum;
    private int readNum;
    private int recommend;
    private String remark;
    private int sex;
    private int typ;
    private String url;
    private String username;
    private int uv;
    /**
     * Stays null until setList is called or the field is filled in some other way; the sample
     * shows three entries, each an object with a single path.
     */
    private List<ListBean> list;

    public int getAdminId() {
        return adminId;
    }

    public int getAge() {
        return age;
    }

    public String getAuthor() {
        return author;
    }

    public int getCommNum() {
        return commNum;
    }

    public String getContent() {
        return content;
    }

    public int getCreateTime() {
        return createTime;
    }

    public int getDateBirth() {
        return dateBirth;
    }

    public int getId() {
        return id;
    }

    public String getIp() {
        return ip;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through the returned list
     * show up in this item.
     */
    public List<ListBean> getList() {
        return list;
    }

    public int getPraise() {
        return praise;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public int getReadNum() {
        return readNum;
    }

    public int getRecommend() {
        return recommend;
    }

    public String getRemark() {
        return remark;
    }

    public int getSex() {
        return sex;
    }

    public int getTyp() {
        return typ;
    }

    public String getUrl() {
        return url;
    }

    public String getUsername() {
        return username;
    }

    public int getUv() {
        return uv;
    }

    public void setAdminId(int adminId) {
        this.adminId = adminId;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCommNum(int commNum) {
        this.commNum = commNum;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setDateBirth(int dateBirth) {
        this.dateBirth = dateBirth;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setTyp(int typ) {
        this.typ = typ;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUv(int uv) {
        this.uv = uv;
    }

    /**
     * Being static nested, an entry holds no reference to an outer PicItem. It must be
     * Serializable because serializing a PicItem also serializes every element of list, and a
     * non-serializable element would make that fail with NotSerializableException.
     */
    public static class ListBean implements Serializable{
        /**
         * path : http://szxk.t.img4.gkimgs.com/98/67/00828767/98-160606161333.jpg
         */

        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
