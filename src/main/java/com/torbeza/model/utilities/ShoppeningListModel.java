/*
 * One item of a shoppening list as parsed by Gson: localized name and description, categories,
 * type, id, image and thumbnail lists, brand and layout id. Lists and strings start empty, while
 * name and desc stay null unless present in the JSON.
 */
package com.torbeza.model.utilities;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Stack;

public class ShoppeningListModel
{
    public LanguageModel name;
    public LanguageModel desc;

    @SerializedName("category")
    public List<String> category = new Stack<>();

    @SerializedName("type")
    public String type = "";

    @SerializedName("id")
    public String id = "";

    @SerializedName("image_list")
    public List<ImageUrlModel> image_list = new Stack<>();

    @SerializedName("thumb")
    public List<ImageUrlModel> thumb = new Stack<>();

    @SerializedName("brand_name")
    public String brand_name = "";

    @SerializedName("applayout_id")
    public String applayout_id = "";

    public String getApplayout_id()
    {
        return applayout_id;
    }

    public String getBrand_name()
    {
        return brand_name;
    }

    public List<String> getCategory()
    {
        return category;
    }

    public LanguageModel getDesc()
    {
        return desc;
    }

    public String getId()
    {
        return id;
    }

    /**
     * Returns the first image's URL, which getUrl turns into "" when blank; null comes back only
     * when image_list is empty.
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

    public List<ImageUrlModel> getThumb()
    {
        return thumb;
    }

    public String getType()
    {
        return type;
    }
}
