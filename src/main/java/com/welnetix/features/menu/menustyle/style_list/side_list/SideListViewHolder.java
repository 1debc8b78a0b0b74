/*
 * Holds one side-list row's views and styles them once, when the holder is created, rather than on
 * each bind. The constructor looks up the icon, control layout, title and arrow views. It then
 * applies text color, row size and margins, background color and an icon tint, in that order.
 * Every style comes from the parent menu item or global configuration, not from the row's own
 * entry, so all rows look alike. Each step catches and prints its own exceptions, so the remaining
 * steps still run.
 */
package com.welnetix.features.menu.menustyle.style_list.side_list;

import android.content.Context;
import android.graphics.LightingColorFilter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welnetix.dentalplanet.R;
import com.velvedex.SpnConfig;
import com.velvedex.model.ComponentItem;

import library.com.core23library.display.ScreenMetrics;
import library.com.core23library.utilities.RgbaColorParser;
import library.com.core23library.utilities.TextViewPlus;

public class SideListViewHolder extends RecyclerView.ViewHolder {

    protected ComponentItem item;
    protected Context context;

    protected ImageView arrowView;
    protected ImageView iconView;
    protected RelativeLayout controlLayout;
    protected TextViewPlus titleView;


    public SideListViewHolder(View view, Context context, ComponentItem item) {
        super(view);
        this.context =  context;
        this.item = item;
        this.iconView = (ImageView) view.findViewById(R.id.icon_menu);
        this.controlLayout = (RelativeLayout) view.findViewById(R.id.menu_control);
        this.titleView = (TextViewPlus) view.findViewById(R.id.title_menu);
        this.arrowView = (ImageView) view.findViewById(R.id.arrow_list);
        setupViews();
    }
    private void setupViews(){
        applyTextColor();
        applyLayout();
        applyBackground();
        applyIconFilter();
    }
    private void applyBackground(){
        try {
            // A non-empty iconBackgroundColor on the parent item is parsed as an RGBA string; null
            // or empty falls back to the bg_menu_color resource.
            if (item.getMyPageConfig().iconBackgroundColor != null && item.getMyPageConfig().iconBackgroundColor.length() > 0) {
                controlLayout.setBackgroundColor(RgbaColorParser.parseRgbaColor(item.getMyPageConfig().iconBackgroundColor));
            } else {
                controlLayout.setBackgroundColor(context.getResources().getColor(R.color.bg_menu_color));
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
    private void applyTextColor(){
        // Uses the same configured value that applyIconFilter tints the icon with.
        try { titleView.setTextColor(SpnConfig.getInstance().getIntValue(4)); }
        catch (Exception e) { e.printStackTrace(); }
    }
    private void applyLayout(){
        try {
            RelativeLayout.LayoutParams paramsRelative = new RelativeLayout.LayoutParams(controlLayout.getLayoutParams());
            // On a 1080x1920 screen each margin is (int) 10.8 = 10, and the row height is 1920 / 9
            // = 213.
            int margin = (int) (ScreenMetrics.screenWidth * 0.01);
            paramsRelative.setMargins(margin, margin, margin, margin);
            paramsRelative.height = ScreenMetrics.screenHeight / 9;
            controlLayout.setLayoutParams(paramsRelative);

            RelativeLayout.LayoutParams paramsRelativeIcon = new RelativeLayout.LayoutParams(
                    titleView.getLayoutParams());
            paramsRelativeIcon.setMargins(0, 0, 0, 0);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
    private void applyIconFilter(){
        try {
            int color = SpnConfig.getInstance().getIntValue(4);
            // Multiplying by 0xFF000000 zeroes every RGB channel, because the filter ignores alpha
            // in its arguments. Adding color then sets those channels to the configured color, so
            // the icon becomes a solid silhouette that keeps its own transparency.
            LightingColorFilter colorFilter = new LightingColorFilter(0xFF000000, color);
            iconView.setColorFilter(colorFilter);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

}
