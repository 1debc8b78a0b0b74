/*
 * Holds a mosaic cell's icon, control layout and title, and styles them once at creation. It sets
 * the title color from configuration, places the icon, and takes the background color from the
 * parent menu item or the bg_menu_color resource. Styling is the same for every cell;
 * MetroMenuAdapter sets per-position content and tinting when binding.
 */
package com.welnetix.features.menu.menustyle.style_others.metro;

import android.content.Context;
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

public class MetroViewHolder extends RecyclerView.ViewHolder
{
    protected ComponentItem item;
    protected Context context;
    protected ImageView iconView;
    protected RelativeLayout controlLayout;
    protected TextViewPlus titleView;

    public MetroViewHolder(View view, Context context, ComponentItem item)
    {
        super(view);
        this.context =  context;
        this.item = item;
        this.iconView = (ImageView) view.findViewById(R.id.icon_menu);
        this.controlLayout = (RelativeLayout) view.findViewById(R.id.menu_control);
        this.titleView = (TextViewPlus) view.findViewById(R.id.title_menu);
        setupViews();
    }

    private void setupViews()
    {
        applyTextColor();
        applyLayout();
        applyBackground();
    }

    private void applyTextColor()
    {
        try { titleView.setTextColor(SpnConfig.getInstance().getIntValue(4)); }
        catch (Exception e) { e.printStackTrace(); }
    }

    private void applyBackground()
    {
        try
        {
            // A non-empty iconBackgroundColor is parsed as RGBA; null or empty falls back to the
            // resource color, and errors are printed without changing the background.
            if (item.getMyPageConfig().iconBackgroundColor != null && item.getMyPageConfig().iconBackgroundColor.length() > 0) {
                controlLayout.setBackgroundColor(RgbaColorParser.parseRgbaColor(item.getMyPageConfig().iconBackgroundColor));
            } else {
                controlLayout.setBackgroundColor(context.getResources().getColor(R.color.bg_menu_color));
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void applyLayout()
    {
        RelativeLayout.LayoutParams paramsIcon = new RelativeLayout.LayoutParams(
                iconView.getLayoutParams());
        // The icon sits at the top, centered horizontally, with a top margin of a quarter of a
        // quarter of screen height: on a 1920-pixel screen, (int) 480.0 * 0.25 gives 120. Unlike
        // the other steps, an exception here is not caught and propagates out of the constructor.
        int margin = (int) ((int) (ScreenMetrics.screenHeight * 0.25) * 0.25);
        paramsIcon.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        paramsIcon.addRule(RelativeLayout.CENTER_HORIZONTAL);
        paramsIcon.setMargins(0, margin, 0, 0);
        iconView.setLayoutParams(paramsIcon);
    }
}
