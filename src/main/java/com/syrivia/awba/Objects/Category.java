/*
 * Immutable category record of id, display name and drawable, plus two shared static lists that
 * stay null until InilList creates them empty.
 */
package com.syrivia.awba.Objects;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public class Category {

    private int mCategoryId;
    private String mName;
    private Drawable mImage;
    public static ArrayList<Category> sCategoryList;
    public static ArrayList<Category> FooterMenuList;

    public Category(int categoryId, String name, Drawable image) {
        mCategoryId = categoryId;
        mName = name;
        mImage = image;
    }

    /**
     * Calling this again swaps in fresh empty lists and drops any entries added to these fields
     * before.
     */
    public static void InilList() {
        sCategoryList = new ArrayList<Category>();
        FooterMenuList = new ArrayList<Category>();
    }

    public int getCategoryId() {
        return mCategoryId;
    }

    public String getCategoryName() {
        return mName;
    }

    public Drawable getImage() {
        return mImage;
    }
}
