/*
 * A read-only value object that Gson fills from one personal gallery entry, with every field kept
 * as the server's text. The five picture names come from the fixed keys image through image4. A
 * key the entry lacks leaves its field, and so its getter, null, so a caller showing all five must
 * allow for gaps.
 */
package com.melvidor.ssw.RETROFIT.MYGALLERY;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one personal gallery entry: five picture file names under its id.
 */
public class My_Gallery_All {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("sub_title")
    @Expose
    private String subTitle;
    @SerializedName("created_date")
    @Expose
    private String createdDate;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("image1")
    @Expose
    private String image1;
    @SerializedName("image2")
    @Expose
    private String image2;
    @SerializedName("image3")
    @Expose
    private String image3;
    @SerializedName("image4")
    @Expose
    private String image4;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    /**
     * Kept as text; nothing here parses the date.
     */
    public String getCreatedDate() {
        return createdDate;
    }

    public String getImage() {
        return image;
    }

    public String getImage1() {
        return image1;
    }

    public String getImage2() {
        return image2;
    }

    public String getImage3() {
        return image3;
    }

    public String getImage4() {
        return image4;
    }

}
