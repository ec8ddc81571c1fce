/*
 * Holds one category record as a mutable bean: an int id, a name and an image URL string, each
 * read and written through an unchecked getter and setter pair.
 */
package com.galtara.beautytipshairstylesvideo.models;

public class ItemCategory {

    private int CategoryId;
    private String CategoryName;
    private String CategoryImageUrl;

    public int getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(int categoryid) {
        CategoryId = categoryid;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryname) {
        CategoryName = categoryname;
    }

    /**
     * Accessor names use Imageurl, unlike the field name.
     */
    public String getCategoryImageurl() {
        return CategoryImageUrl;
    }

    public void setCategoryImageurl(String catimageurl) {
        CategoryImageUrl = catimageurl;
    }

}
