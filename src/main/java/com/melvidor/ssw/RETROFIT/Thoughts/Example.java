/*
 * Gson model with the same "type" and "thought" keys as Data, but without constructors, so it is
 * built only through the implicit default constructor and setters.
 */
package com.melvidor.ssw.RETROFIT.Thoughts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Example {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("thought")
    @Expose
    private List<Thought> thought = null;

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
