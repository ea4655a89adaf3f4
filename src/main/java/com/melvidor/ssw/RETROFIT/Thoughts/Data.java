/*
 * Gson model pairing a "type" string with a "thought" list of Thought entries; the no-argument
 * constructor lets Gson build it, and the full constructor sets both fields.
 */
package com.melvidor.ssw.RETROFIT.Thoughts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    /**
     * Stays null when the "thought" key is absent.
     */
    @SerializedName("thought")
    @Expose
    private List<Thought> thought = null;
    @SerializedName("type")
    @Expose
    private String type;

    public Data() {
    }

    public Data(List<Thought> thought, String type) {
        super();
        this.thought = thought;
        this.type = type;
    }

    public List<Thought> getThought() {
        return thought;
    }

    public void setThought(List<Thought> thought) {
        this.thought = thought;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
