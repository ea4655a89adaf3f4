/*
 * Has the same envelope shape as the other lists, typed to Schedule_Result so that Gson builds
 * each event.
 */
package com.melvidor.ssw.RETROFIT.Schedule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson envelope of the schedules: "error", then the events under "result".
 */
public class ScheduleClass {

    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("result")
    @Expose
    private List<Schedule_Result> result = null;

    /**
     * Null, not false, when the JSON lacks "error".
     */
    public Boolean getError() {
        return error;
    }

    public List<Schedule_Result> getResult() {
        return result;
    }

}
