package com.torbeza.model.storelocation;

import com.google.a.a.c_2;

import java.util.List;
import java.util.Stack;

/**
 * The key is spelled "shoppening_list", and renaming it would stop the list from binding.
 */
public class StoreListResultModel {

    /**
     * Starts empty, so callers can iterate without a null check, unless the payload sets the key
     * to null.
     */
    @c_2(a = "shoppening_list")
    private List<StoreListModel> shoppening_list = new Stack<StoreListModel>();

    public List<StoreListModel> getShoppening_list() {
        return shoppening_list;
    }
}
