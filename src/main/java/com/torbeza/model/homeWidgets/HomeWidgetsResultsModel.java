/*
 * One home widget section, filled from JSON by Gson and also passed between Android components as
 * a Parcelable. writeToParcel writes four strings, and the Parcel constructor, reached through
 * CREATOR, reads them back in the same order, so the two must change together. The image and item
 * list travel only through JSON, and setImage lets code attach an image afterwards.
 */
package com.torbeza.model.homeWidgets;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.torbeza.model.course.ImageModel;

import java.util.List;
import java.util.Stack;

public class HomeWidgetsResultsModel implements Parcelable
{
    /**
     * The only constructor takes a Parcel, so Gson has no no-argument constructor to call and
     * usually allocates the object without running field initializers. A key missing from the JSON
     * then leaves its field null, not the default shown.
     */
    @SerializedName(value = "applayout_id")
    public String applayout_id = "";

    @SerializedName(value = "title_name")
    public String title_name = "";

    @SerializedName(value ="type")
    public String type = "";

    @SerializedName(value ="widget_type")
    public String widget_type = "";

    @SerializedName(value ="image")
    public ImageModel image = null;

    @SerializedName(value ="list")
    public List<HomeWidgetsListModel> list = new Stack<HomeWidgetsListModel>();

    // image and list are not written to the parcel
    protected HomeWidgetsResultsModel(Parcel in)
    {
        // Reads must follow the order of writeToParcel; adding or moving a field on one side
        // shifts every later value. Field initializers still run here, so image ends up null and
        // list an empty Stack.
        applayout_id = in.readString();
        title_name = in.readString();
        type = in.readString();
        widget_type = in.readString();
    }

    public static final Creator<HomeWidgetsResultsModel> CREATOR = new Creator<HomeWidgetsResultsModel>()
    {
        @Override
        public HomeWidgetsResultsModel createFromParcel(Parcel in)
        {
            return new HomeWidgetsResultsModel(in);
        }

        @Override
        public HomeWidgetsResultsModel[] newArray(int size)
        {
            return new HomeWidgetsResultsModel[size];
        }
    };

    public String getApplayout_id()
    {
        return applayout_id;
    }

    public String getTitle_name()
    {
        return title_name;
    }

    public String getType()
    {
        return type;
    }

    public String getWidget_type()
    {
        return widget_type;
    }

    public ImageModel getImage()
    {
        return image;
    }

    public List<HomeWidgetsListModel> getList()
    {
        return list;
    }

    public void setImage(ImageModel image)
    {
        this.image = image;
    }

    @Override
    public int describeContents()
    {
        // Zero, because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(applayout_id);
        dest.writeString(title_name);
        dest.writeString(type);
        dest.writeString(widget_type);
    }

    public static Creator<HomeWidgetsResultsModel> getCREATOR()
    {
        return CREATOR;
    }
}
