/*
 * Gson model for a response whose "data" key holds one BirthdayData object, read and replaced
 * through its accessors.
 */
package com.melvidor.ssw.RETROFIT.Birthday;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BirthdayMain {

    @SerializedName("data")
    @Expose
    private BirthdayData data;

    public BirthdayData getData() {
        return data;
    }

    public void setData(BirthdayData data) {
        this.data = data;
    }

}
