/*
 * A plain holder that Gson fills by the serialized names; it has no setters, so its fields only
 * get values through deserialization.
 */
package com.melvidor.ssw.RETROFIT.Gallery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson envelope shared by the gallery and the news feed: "error", then the entries under "result".
 */
public class Gallery_Class {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("result")
    @Expose
    private List<Gallery_Result> result = null;

    /**
     * A Boolean, so it reads null, not false, when the JSON has no "error" key.
     */
    public Boolean getError() {
        return error;
    }

    /**
     * Null when "result" is missing, because the field starts out null.
     */
    public List<Gallery_Result> getResult() {
        return result;
    }

}
