/*
 * Gson wrapper for the category_list array inside a category response; the list is empty, not
 * null, when the key is absent.
 */
package com.torbeza.model.category;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class CategoryListModel {
    @SerializedName("category_list")
    public List<CategoryResultModel> category_list = new Stack<>();

    public List<CategoryResultModel> getCategory_list() {
        return category_list;
    }
}
