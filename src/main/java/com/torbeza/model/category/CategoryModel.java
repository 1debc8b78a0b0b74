/*
 * Gson envelope for the category response: error fields and a results object that holds the
 * category list.
 */
package com.torbeza.model.category;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryModel {

    @SerializedName("error_code")
    public String error_code = "";
    @SerializedName("error_msg")
    public String error_msg = "";
    @SerializedName("results")
    public CategoryListModel results;


    /**
     * Reaches through results, so it requires a non-null results object; it returns an empty list
     * when category_list was absent.
     */
    public List<CategoryResultModel> getCategoryList(){
        return results.getCategory_list();
    }

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public CategoryListModel getResults() {
        return results;
    }
}
