/*
 * A read-only value object that Gson fills from one event. The date, start time, end time and
 * place all stay as the server's text, and a missing key leaves its field null.
 */
package com.melvidor.ssw.RETROFIT.Schedule;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one scheduled event; "lat" and "log" are its coordinates as text.
 */
public class Schedule_Result {

    @SerializedName("event")
    @Expose
    private String event;
    @SerializedName("sub_title")
    @Expose
    private String subTitle;
    /**
     * Date and time come in separate fields, and nothing here combines them.
     */
    @SerializedName("schedule_date")
    @Expose
    private String scheduleDate;
    @SerializedName("schedule_time")
    @Expose
    private String scheduleTime;
    @SerializedName("end_time")
    @Expose
    private String endTime;
    @SerializedName("schedule_location")
    @Expose
    private String scheduleLocation;
    /**
     * Kept as text, so a map or distance call must first parse it into a number, and that parsing
     * fails on null or on text that is not numeric.
     */
    @SerializedName("lat")
    @Expose
    private String lat;
    @SerializedName("log")
    @Expose
    private String log;

    public String getEvent() {
        return event;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public String getScheduleTime() {
        return scheduleTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getScheduleLocation() {
        return scheduleLocation;
    }

    public String getLat() {
        return lat;
    }

    public String getLog() {
        return log;
    }

}
