/*
 * Holds the list that Gson fills from the birthday JSON; the list stays null when the payload has
 * no "details" key.
 */
package com.melvidor.ssw.RETROFIT.Birthday;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the birthday payload: the members under "details".
 */
public class BirthdayData {

    @SerializedName("details")
    @Expose
    private List<BirthdayDetail> details = null;

    public List<BirthdayDetail> getDetails() {
        return details;
    }

}
