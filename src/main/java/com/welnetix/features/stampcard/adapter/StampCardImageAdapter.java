/*
 * Fills the stamp grid of one card: getCount returns the card's collect value, and each cell gets
 * a stamp image chosen from the card model. When the model has a stampcard_list, a cell shows its
 * entry's image URL if that entry's status is true, and the base stamp otherwise. Without a list,
 * the first user_stamp cells show a star. Cell views are recycled, with their ImageView kept as
 * the view tag.
 */
package com.welnetix.features.stampcard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.stampcard.model.StampCardStatusCollectModel;

public class StampCardImageAdapter extends BaseAdapter{

    private LayoutInflater inflater;
    public StampCardStatusCollectModel collectModel = null;
    ImageView stampImageView;

    public StampCardImageAdapter(Context context, StampCardStatusCollectModel collectModel){
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.collectModel = collectModel;
    }

    @Override
    public int getCount() {
        // The count comes from collect, not from stampcard_list, so a stampcard_list that is
        // present needs at least collect entries, because getView reads it by position.
        return collectModel.collect;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = inflater.inflate(R.layout.adapter_stamp_card_image, null);
            stampImageView = (ImageView)convertView.findViewById(R.id.stamp1);
            convertView.setTag(stampImageView);
        }else{
            stampImageView = (ImageView)convertView.getTag();
        }
        // The cell is reset first, so a recycled view does not keep the previous image while the
        // loader fetches the new one.
        stampImageView.setImageResource(R.drawable.stamp_base);
        if(collectModel.stampcard_list != null){
            if(collectModel.stampcard_list.get(position).isStatus()){
                ImageLoader.getInstance().displayImage(collectModel.stampcard_list.get(position).getUrl(), stampImageView);
            }else{
                stampImageView.setImageResource(R.drawable.stamp_base);
            }
        }else{
            stampImageView.setImageResource(R.drawable.stamp_base);
            // user_stamp is parsed on every call and must be a decimal integer. With collect 10
            // and user_stamp "3", cells 0 to 2 show the star with content description "stamp", and
            // cells 3 to 9 show the base image with an empty description.
            if(position < Integer.parseInt(collectModel.user_stamp)){
                stampImageView.setImageResource(R.drawable.stamp_star);
                stampImageView.setContentDescription("stamp");
            }else{
                stampImageView.setContentDescription("");
            }
        }
        return convertView;
    }
}
