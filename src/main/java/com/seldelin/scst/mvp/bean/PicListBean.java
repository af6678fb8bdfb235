/*
 * Wraps one page of PicItem results: the page number, a count and the list itself, each with a
 * plain getter and setter. It does not implement Serializable, even though PicItem does.
 */
package com.seldelin.scst.mvp.bean;

import java.util.List;

public class PicListBean {
    /**
     * page : 1
     * count : 12
     * list : [{"id":3297,"author":null,"commNum":0,"createTime":1498720140,"originUrl":null,"pic":null,"praiseNum":0,"readNum":3,"remark":null,"source":"","title":"内涵","typ":0,"updateTime":0,"url":"5e7b2c55b39b4b2ea0925d8a4c300685/f92b84d3f3fa47afb0d5d970de51d48b","list":[{"path":"http://szxk.t.img4.gkimgs.com/98/67/00828767/98-160606161333.jpg"},{"path":"https://img.ivsky.com/img/tupian/pre/201703/14/bihai_popo.jpg"},{"path":"http://img06.tooopen.com/images/20160510/tooopen_sy_162665488328.jpg"}]}]
     */
    private int page;
    private int count;
    /**
     * The sample shows count 12 with only one list entry, so count need not equal the list's size;
     * use list.size() for the entries actually held.
     */
    private List<PicItem> list;

    public int getCount() {
        return count;
    }

    public List<PicItem> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<PicItem> list) {
        this.list = list;
    }

    public void setPage(int page) {
        this.page = page;
    }

}
