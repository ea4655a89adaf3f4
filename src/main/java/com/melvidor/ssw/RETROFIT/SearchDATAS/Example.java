/*
 * Has the same envelope shape as the other lists, typed to Search_Data_User, the base type that
 * the birthday and profile entries extend.
 */
package com.melvidor.ssw.RETROFIT.SearchDATAS;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson envelope of the member search: "error", then the members under "result".
 */
public class Example {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("result")
    @Expose
    private List<Search_Data_User> result = null;

    /**
     * Null, not false, when "error" is absent.
     */
    public Boolean getError() {
        return error;
    }

    public List<Search_Data_User> getResult() {
        return result;
    }

}
