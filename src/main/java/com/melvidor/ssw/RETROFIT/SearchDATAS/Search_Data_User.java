/*
 * A read-only value object that Gson fills from one member's JSON; with only getters, its values
 * come only from deserialization. The subclasses add no fields, so they read the same keys, and a
 * screen can treat birthday, profile and search entries alike. Every field is a String as sent,
 * dates and years included. A key the JSON lacks leaves its field null, and a screen that joins
 * fields into text then shows the word null.
 */
package com.melvidor.ssw.RETROFIT.SearchDATAS;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one member as the member, birthday and profile endpoints send it.
 */
public class Search_Data_User {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * A file name, not a full address; View_Profile_Activity puts its profile upload path in front
     * of the name it receives.
     */
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("blood")
    @Expose
    private String blood;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("state")
    @Expose
    private String state;
    /**
     * Gson matches this key by its exact spelling, so renaming the Java field does no harm, but
     * changing the string breaks the mapping.
     */
    @SerializedName("ordinaton_year")
    @Expose
    private String ordinatonYear;
    @SerializedName("area_of_business")
    @Expose
    private String areaOfBusiness;
    @SerializedName("batch")
    @Expose
    private String batch;
    @SerializedName("year_of_join")
    @Expose
    private String yearOfJoin;
    @SerializedName("joining_institute")
    @Expose
    private String joiningInstitute;
    @SerializedName("district")
    @Expose
    private String district;
    @SerializedName("province")
    @Expose
    private String province;
    @SerializedName("expertise")
    @Expose
    private String expertise;
    @SerializedName("prof_name")
    @Expose
    private String profName;
    @SerializedName("QLFYname")
    @Expose
    private String QLFYname;
    @SerializedName("QLFYinstitute")
    @Expose
    private String QLFYinstitute;
    /**
     * Kept as text, like dob; nothing here sorts members by it.
     */
    @SerializedName("created_date")
    @Expose
    private String createdDate;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getDob() {
        return dob;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public String getBlood() {
        return blood;
    }

    public String getPhone() {
        return phone;
    }

    public String getCountry() {
        return country;
    }

    public String getState() {
        return state;
    }

    public String getOrdinatonYear() {
        return ordinatonYear;
    }

    public String getAreaOfBusiness() {
        return areaOfBusiness;
    }

    public String getBatch() {
        return batch;
    }

    public String getYearOfJoin() {
        return yearOfJoin;
    }

    public String getJoiningInstitute() {
        return joiningInstitute;
    }

    public String getDistrict() {
        return district;
    }

    public String getProvince() {
        return province;
    }

    public String getExpertise() {
        return expertise;
    }

    public String getProfName() {
        return profName;
    }

    public String getQLFYname() {
        return QLFYname;
    }

    public String getQLFYinstitute() {
        return QLFYinstitute;
    }

    public String getCreatedDate() {
        return createdDate;
    }

}
