/*
 * Holds four boolean flags with is-getters and setters; all of them start false until set, and the
 * class does not implement Serializable.
 */
package com.seldelin.scst.mvp.bean;

public class ShowHomeBean {

    /**
     * PersonShow : true
     * BabySpace : true
     * LiteraryArts : true
     * LaborUnionShow : true
     */
    private boolean PersonShow;
    private boolean BabySpace;
    private boolean LiteraryArts;
    private boolean LaborUnionShow;

    public boolean isBabySpace() {
        return BabySpace;
    }

    public boolean isLaborUnionShow() {
        return LaborUnionShow;
    }

    public boolean isLiteraryArts() {
        return LiteraryArts;
    }

    public boolean isPersonShow() {
        return PersonShow;
    }

    /**
     * The field names start with a capital letter and the parameters do not, so the setters assign
     * without this; the accessors still use the usual isBabySpace-style names.
     */
    public void setBabySpace(boolean babySpace) {
        BabySpace = babySpace;
    }

    public void setLaborUnionShow(boolean laborUnionShow) {
        LaborUnionShow = laborUnionShow;
    }

    public void setLiteraryArts(boolean literaryArts) {
        LiteraryArts = literaryArts;
    }

    public void setPersonShow(boolean personShow) {
        PersonShow = personShow;
    }
}
