/*
 * One favorite entry parsed by Gson: layout id, localized name and description, image list, type
 * code with display text, and id. Strings default to "" except type_display, which stays null when
 * absent, as do name and descobj.
 */
package com.torbeza.model.wallet;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.ImageUrlModel;
import com.torbeza.model.utilities.LanguageModel;

import java.util.List;
import java.util.Stack;

public class FavoriteResultListModel
{
    @SerializedName("applayout_id")
    public String applayout_id = "";

    @SerializedName("name")
    public LanguageModel name;

    @SerializedName("image_list")
    public List<ImageUrlModel> image_list = new Stack<>();

    @SerializedName("type_display")
    public String type_display;

    @SerializedName("type")
    public String type = "";

    @SerializedName("id")
    public String id = "";

    /**
     * The JSON key "desc" lands in a field named descobj.
     */
    @SerializedName("desc")
    public LanguageModel descobj = null;

    public String getApplayout_id()
    {
        return applayout_id;
    }

    public LanguageModel getDescobj()
    {
        return descobj;
    }

    public String getId()
    {
        return id;
    }

    /**
     * Yields the first image URL, "" when that entry's url is blank, and null only for an empty
     * image_list.
     */
    public String getImageUrl()
    {
        return image_list.size() > 0 ? image_list.get(0).getUrl() : null;
    }

    public List<ImageUrlModel> getImage_list()
    {
        return image_list;
    }

    public LanguageModel getName()
    {
        return name;
    }

    public String getType()
    {
        return type;
    }

    public String getType_display()
    {
        return type_display;
    }
}
