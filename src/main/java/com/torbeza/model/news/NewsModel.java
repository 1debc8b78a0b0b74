/*
 * Holds a news response parsed by Gson: an error code and message plus a list of result entries,
 * all starting empty so an absent JSON key leaves an empty value.
 */
package com.torbeza.model.news;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class NewsModel {
    @SerializedName("error_code")
    public String error_code = "";

    @SerializedName("error_msg")
    public String error_msg = "";

    @SerializedName("results")
    public List<NewsResultModel> results = new Stack<>();

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    /**
     * Returns only the first result and throws IndexOutOfBoundsException when results is empty.
     */
    public NewsResultModel getNewsList() {
        return results.get(0);
    }

    public List<NewsResultModel> getResults() {
        return results;
    }
}
