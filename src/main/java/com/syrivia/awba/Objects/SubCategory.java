/*
 * Mutable record holding a category id, a code, a name and a list of SubChildCategory entries. The
 * list reference is stored and returned as is, so changes a caller makes to it show up in this
 * record.
 */
package com.syrivia.awba.Objects;

import java.util.ArrayList;

public class SubCategory {

    private int mCategoryId;
    private String mCode;
    private String mName;
    private ArrayList<SubChildCategory> mChildList;

    /**
     * Parameter names shadow the fields, so each assignment needs this; without it the parameters
     * would be assigned to themselves and the fields would keep default values.
     */
    public SubCategory(int mCategoryId, String mCode, String mName, ArrayList<SubChildCategory> mChildList) {
        this.mCategoryId = mCategoryId;
        this.mCode = mCode;
        this.mName = mName;
        this.mChildList = mChildList;
    }

    public int getmCategoryId() {
        return mCategoryId;
    }

    public void setmCategoryId(int mCategoryId) {
        this.mCategoryId = mCategoryId;
    }

    public ArrayList<SubChildCategory> getmChildList() {
        return mChildList;
    }

    public void setmChildList(ArrayList<SubChildCategory> mChildList) {
        this.mChildList = mChildList;
    }

    public String getmCode() {
        return mCode;
    }

    public void setmCode(String mCode) {
        this.mCode = mCode;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }
}
