/*
 * Holds the inputs for an image preview: a list of image URLs, a parallel list of titles and a
 * starting index. The constructor stores them as given, and the getters return them unchanged.
 */
package com.welnetix.features.imagepreview;

import java.util.ArrayList;

public class ImagePreviewArgs {
    private ArrayList<String> images = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    private int position;

    public ImagePreviewArgs(ArrayList<String> _images, ArrayList<String> _titles, int _position)
    {
       images = _images;
        titles = _titles;
        position = _position;
    }

    public ArrayList<String> getImages()
    {
        return images;
    }

    public ArrayList<String> getTitles()
    {
        return titles;
    }

    public int getPosition()
    {
        return position;
    }
}
