package com.torbeza.model.category;

import com.google.a.a.c_2;

import java.util.List;
import java.util.Stack;

public class CategoryListModel {
    /**
     * Starts empty, so a missing category_list key gives an empty list.
     */
    @c_2(a = "category_list")
    public List<CategoryResultModel> category_list = new Stack<>();

    public List<CategoryResultModel> getCategory_list() {
        return category_list;
    }
}
