/*
 * One information entry parsed by Gson. It has plain string fields for ids, brand, timing, links
 * and type, and four LanguageModel objects for the name and the HTML in raw and plain form. It
 * also has a list of image wrappers. Getters return fields unchanged, and getImageUrl picks the
 * first image.
 */
package com.torbeza.model.information;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.utilities.ImageUrlModel;
import com.torbeza.model.utilities.LanguageModel;

import java.util.List;
import java.util.Stack;

public class InformationResultModel
{
    @SerializedName(value ="head")
    public String head = "";

    @SerializedName(value ="brand_name")
    public String brand_name = "";

    /**
     * raw_html, html, raw_name and name have no initializer, so each is null whenever its key is
     * missing from the entry.
     */
    @SerializedName(value ="raw_html")
    public LanguageModel raw_html;

    @SerializedName(value ="html")
    public LanguageModel html;

    /**
     * timestamp_update, start and end are kept as the raw response strings; no date parsing
     * happens in this class.
     */
    @SerializedName(value ="timestamp_update")
    public String timestamp_update = "";

    @SerializedName(value ="id")
    public String id = "";

    @SerializedName(value ="brand_id")
    public String brand_id= "";

    @SerializedName(value ="applayout_id")
    public String applayout_id = "";

    @SerializedName(value ="end")
    public String end = "";

    @SerializedName(value ="target_image_link")
    public String target_image_link = "";

    @SerializedName(value ="start")
    public String start = "";

    @SerializedName(value ="link")
    public String link = "";

    @SerializedName(value ="raw_name")
    public LanguageModel raw_name;

    @SerializedName(value ="name")
    public LanguageModel name;

    @SerializedName(value ="type_display")
    public String type_display = "";

    @SerializedName(value ="type")
    public String type = "";

    /**
     * A present image_list key replaces this Stack with a list that Gson creates; an absent key
     * leaves it empty.
     */
    @SerializedName(value ="image_list")
    public List<ImageUrlModel> image_list = new Stack<ImageUrlModel>();

    public String getHead()
    {
        return head;
    }

    public String getBrand_name()
    {
        return brand_name;
    }

    public LanguageModel getRaw_html()
    {
        return raw_html;
    }

    public String getTimestamp_update()
    {
        return timestamp_update;
    }

    public String getId()
    {
        return id;
    }

    public String getBrand_id()
    {
        return brand_id;
    }

    public String getApplayout_id()
    {
        return applayout_id;
    }

    public String getEnd()
    {
        return end;
    }

    public String getTarget_image_link()
    {
        return target_image_link;
    }

    // returns the first entry of image_list
    public ImageUrlModel getImageUrl()
    {
        // An empty image_list makes get(0) throw IndexOutOfBoundsException, so check
        // getImage_list().isEmpty() first when an entry may have no images.
        return image_list.get(0);
    }

    public String getStart()
    {
        return start;
    }

    public String getLink()
    {
        return link;
    }

    public LanguageModel getRaw_name()
    {
        return raw_name;
    }

    public String getType_display()
    {
        return type_display;
    }

    public LanguageModel getHtml()
    {
        return html;
    }

    public LanguageModel getName()
    {
        return name;
    }

    public String getType()
    {
        return type;
    }

    public List<ImageUrlModel> getImage_list()
    {
        return image_list;
    }
}
