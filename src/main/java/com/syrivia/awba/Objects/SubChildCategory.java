/*
 * Holds one child row's values, filled once by the constructor. getmCode and getmName return the
 * stored strings as given, with no checks, null included.
 */
package com.syrivia.awba.Objects;

/**
 * One child row under a SubCategory: a code that is joined to the parent's code to name the
 * detail page, and the name that the row shows.
 */
public class SubChildCategory {

    private int mCategoryId;
    private String mCode;
    private String mName;

    public SubChildCategory(int mCategoryId, String mCode, String mName) {
        this.mCategoryId = mCategoryId;
        this.mCode = mCode;
        this.mName = mName;
    }

    public String getmCode() {
        return mCode;
    }

    public String getmName() {
        return mName;
    }
}
