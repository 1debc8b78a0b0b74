package com.torbeza.model.facebook;

import com.google.gson.annotations.SerializedName;

/**
 * The Facebook Graph "me" profile that the Facebook login reads: id, names, gender and email.
 */
public class FacebookLogin {
    /**
     * Gson keeps these initial values for keys the profile lacks, so callers get "" rather than
     * null. A key sent as JSON null still sets null.
     */
    @SerializedName("id")
    String id = "";
    @SerializedName("first_name")
    String first_name = "";
    @SerializedName("last_name")
    String last_name = "";
    @SerializedName("gender")
    String gender = "";
    @SerializedName("email")
    String email = "";

    public String getId() {
        return id;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getGender() {
        return gender;
    }

    public String getEmail() {
        return email;
    }
}
