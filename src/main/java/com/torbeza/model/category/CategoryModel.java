package com.torbeza.model.category;

import com.google.a.a.c_2;

import java.util.List;

public class CategoryModel {

    @c_2(a = "error_code")
    public String error_code = "";
    @c_2(a = "error_msg")
    public String error_msg = "";
    @c_2(a = "results")
    public CategoryListModel results;


    /**
     * Throws if results is null, as when the response has no results object.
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
