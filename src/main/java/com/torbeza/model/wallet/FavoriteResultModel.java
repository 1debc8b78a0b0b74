/*
 * Holds the wallet_list of a favorites result, which starts empty when the key is missing.
 */
package com.torbeza.model.wallet;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class FavoriteResultModel
{
    @SerializedName("wallet_list")
    List<FavoriteResultListModel> wallet_list = new Stack<>();

    /**
     * Throws IndexOutOfBoundsException when the list is empty.
     */
    public FavoriteResultListModel getWalletResult()
    {
        return wallet_list.get(0);
    }

    public List<FavoriteResultListModel> getWallet_list()
    {
        return wallet_list;
    }
}
