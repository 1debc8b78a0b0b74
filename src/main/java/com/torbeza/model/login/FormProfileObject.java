/*
 * Profile object returned inside a login response. Gson fills its string fields for name, user id,
 * code, gender, image, email, birthday, display, and the invite and invitor codes. Every field
 * defaults to an empty string, so an absent key reads as empty, not null. Only invite_code and
 * invitor_code have setters, so they can be overwritten after parsing.
 */
package com.torbeza.model.login;

import com.google.gson.annotations.SerializedName;

public class FormProfileObject
{
    @SerializedName(value ="first_name")
    public String first_name = "";

    @SerializedName(value ="last_name")
    public String last_name = "";

    @SerializedName(value ="user_id")
    public String user_id = "";

    @SerializedName(value ="code")
    public String code = "";

    @SerializedName(value ="gender")
    public String gender = "";

    /**
     * image is a plain string here, unlike the ImageUrlModel wrappers used by other models.
     */
    @SerializedName(value ="image")
    public String image = "";

    @SerializedName(value ="gender_display")
    public String gender_display = "";

    @SerializedName(value ="email")
    public String email = "";

    /**
     * birthday is kept as the raw response string; nothing here checks or parses its format.
     */
    @SerializedName(value ="birthday")
    public String birthday = "";

    @SerializedName(value ="display")
    public String display = "";

    @SerializedName(value ="invitor_code")
    public String invitor_code = "";

    @SerializedName(value ="invite_code")
    public String invite_code= "";

    @SerializedName(value ="facebook_email")
    public String facebook_email = "";

    public String getFirst_name()
    {
        return first_name;
    }

    public String getLast_name()
    {
        return last_name;
    }

    public String getGender_display()
    {
        return gender_display;
    }

    public String getEmail()
    {
        return email;
    }

    public String getFacebook_email()
    {
        return facebook_email;
    }

    public String getBirthday()
    {
        return birthday;
    }

    public String getInvite_code()
    {
        return invite_code;
    }

    public String getGender()
    {
        return gender;
    }

    public String getImage()
    {
        return image;
    }

    public String getCode()
    {
        return code;
    }

    public String getDisplay() {
        return display;
    }

    public String getInvitor_code() {
        return invitor_code;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public void setInvitor_code(String invitor_code) {
        this.invitor_code = invitor_code;
    }
}
