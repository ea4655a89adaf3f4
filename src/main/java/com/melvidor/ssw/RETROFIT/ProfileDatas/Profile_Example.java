/*
 * Gson model for a profile response: a numeric "Code", an "error" flag and four lists of result,
 * institute, province and country entries, each exposed through plain getters and setters.
 */
package com.melvidor.ssw.RETROFIT.ProfileDatas;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Profile_Example {

    /**
     * List fields start null, and Gson leaves them null when their key is missing from the JSON,
     * so callers must check before iterating.
     */
    @SerializedName("result")
    @Expose
    private List<Profile_Result> result = null;
    @SerializedName("institute")
    @Expose
    private List<Profile_Institute> institute = null;
    @SerializedName("province")
    @Expose
    private List<Profile_Province> province = null;
    @SerializedName("country")
    @Expose
    private List<Profile_Country> country = null;
    /**
     * The JSON key is capitalised "Code", unlike the other keys, so a lowercase "code" in the
     * response would not be read into this field.
     */
    @SerializedName("Code")
    @Expose
    private Integer code;
    @SerializedName("error")
    @Expose
    private Boolean error;

    public Profile_Example() {
    }

    /**
     * Takes code and error first, then the four lists, which is not the field declaration order;
     * pass arguments by this signature.
     */
    public Profile_Example(Integer code, Boolean error, List<Profile_Result> result, List<Profile_Institute> institute, List<Profile_Province> province, List<Profile_Country> country) {
        super();
        this.code = code;
        this.error = error;
        this.result = result;
        this.institute = institute;
        this.province = province;
        this.country = country;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public List<Profile_Result> getResult() {
        return result;
    }

    public void setResult(List<Profile_Result> result) {
        this.result = result;
    }

    public List<Profile_Institute> getInstitute() {
        return institute;
    }

    public void setInstitute(List<Profile_Institute> institute) {
        this.institute = institute;
    }

    public List<Profile_Province> getProvince() {
        return province;
    }

    public void setProvince(List<Profile_Province> province) {
        this.province = province;
    }

    public List<Profile_Country> getCountry() {
        return country;
    }

    public void setCountry(List<Profile_Country> country) {
        this.country = country;
    }

}
