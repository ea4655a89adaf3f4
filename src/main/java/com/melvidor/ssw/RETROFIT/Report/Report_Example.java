/*
 * Has the same envelope shape as the other lists, typed to Report_Result so that Gson builds each
 * report entry.
 */
package com.melvidor.ssw.RETROFIT.Report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson envelope of the report list: "error", then the reports under "result".
 */
public class Report_Example {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("result")
    @Expose
    private List<Report_Result> result = null;

    /**
     * Null, not false, when the JSON lacks "error".
     */
    public Boolean getError() {
        return error;
    }

    public List<Report_Result> getResult() {
        return result;
    }

}
