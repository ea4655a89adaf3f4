/*
 * A read-only value object that Gson fills from one JSON entry. Every field, the date included,
 * stays a String as sent, and a key missing from the JSON leaves its field null.
 */
package com.melvidor.ssw.RETROFIT.Gallery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one gallery or news entry; "image" is a file name under its id.
 */
public class Gallery_Result {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("sub_title")
    @Expose
    private String subTitle;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("created_date")
    @Expose
    private String createdDate;
    @SerializedName("image")
    @Expose
    private String image;

    /**
     * The id is text too, so callers compare and join it as a String, not as a number.
     */
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getDescription() {
        return description;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getImage() {
        return image;
    }

}
