/*
 * Holds the views of one flat-list row and styles them once, in the constructor, from SpnConfig
 * values and the menu's page config. The styling covers the title color, the row size and margins,
 * the row background, the divider color and an icon tint. Each step has its own catch, so a
 * failure in one does not stop the others. Because styling runs only at creation, recycled holders
 * keep it and only content changes per bind.
 */
package com.welnetix.features.menu.menustyle.style_list.flat_list;

import android.content.Context;
import android.graphics.LightingColorFilter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnetix.dentalplanet.R;
import com.velvedex.SpnConfig;
import com.velvedex.model.ComponentItem;

import library.com.core23library.display.ScreenMetrics;
import library.com.core23library.utilities.RgbaColorParser;

public class FlatListViewHolder extends RecyclerView.ViewHolder {
    Context context;
    ComponentItem menuItem;

    public ImageView iconView;
    public RelativeLayout controlLayout;
    public TextView titleView;
    public View flatView;

    /**
     * Looks up each child view by id before styling, since the style steps use these fields.
     */
    public FlatListViewHolder(View view, Context appContext, ComponentItem item) {
        super(view);
        context = appContext;
        menuItem = item;
        iconView = (ImageView) view.findViewById(R.id.icon_menu);
        controlLayout = (RelativeLayout) view.findViewById(R.id.menu_control);
        titleView = (TextView) view.findViewById(R.id.title_menu);
        flatView = view.findViewById(R.id.flat_view);

        applyTitleColor();
        applyLayout();
        applyIconFilter();
    }
    private void applyTitleColor() {
        try {
            titleView.setTextColor(SpnConfig.getInstance().getIntValue(4));
        }
        catch (Exception e) { e.printStackTrace(); }
    }

    private void  applyLayout() {
        try {
            // Sizes come from the screen height. For example, 1920 gives a side margin of 19 and a
            // row height of 240. The top margin of 3 and bottom margin of 5 are raw pixels.
            int margin = (int) (ScreenMetrics.screenHeight * 0.01);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(controlLayout.getLayoutParams());
            layoutParams.setMargins(margin, 3, margin, 5);
            layoutParams.height = ScreenMetrics.screenHeight/8;
            controlLayout.setLayoutParams(layoutParams);

            // only the leading 9 characters of the configured color are parsed
            int color = RgbaColorParser.parseRgbaColor(menuItem.getMyPageConfig().iconBackgroundColor.substring(0,9));
            controlLayout.setBackgroundColor(color);

            flatView.setBackgroundColor(SpnConfig.getInstance().getIntValue(1));
        }
        catch (Exception e) { e.printStackTrace(); }
    }

    public  void applyIconFilter() {
        try {
            int colorFilter = SpnConfig.getInstance().getIntValue(4);
            // The multiply value has zero RGB, so each pixel's RGB becomes the RGB of the
            // configured color. The icon becomes a flat tint of that color and keeps its own
            // alpha.
            LightingColorFilter filter = new LightingColorFilter(0xFF000000, colorFilter);
            iconView.setColorFilter(filter);
        }
        catch (Exception e) { e.printStackTrace(); }
    }

}
