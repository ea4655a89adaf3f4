/*
 * A read-only value object that Gson fills from one report entry. Each field holds the server's
 * text, and a field is null when its key is absent.
 */
package com.melvidor.ssw.RETROFIT.Report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one report; "file" is the PDF's name under the report's id.
 */
public class Report_Result {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("created_date")
    @Expose
    private String createdDate;
    @SerializedName("file")
    @Expose
    private String file;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Kept as text; nothing here parses the date.
     */
    public String getCreatedDate() {
        return createdDate;
    }

    public String getFile() {
        return file;
    }

}
