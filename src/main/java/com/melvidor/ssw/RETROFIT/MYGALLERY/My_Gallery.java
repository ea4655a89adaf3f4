/*
 * Has the same envelope shape as the gallery's but is typed to My_Gallery_All entries, so Gson
 * fills the five image names of each entry.
 */
package com.melvidor.ssw.RETROFIT.MYGALLERY;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson envelope of the personal gallery: "error", then the entries under "result".
 */
public class My_Gallery {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("result")
    @Expose
    private List<My_Gallery_All> result = null;

    /**
     * Null, not false, when the JSON has no "error" key.
     */
    public Boolean getError() {
        return error;
    }

    public List<My_Gallery_All> getResult() {
        return result;
    }

}
