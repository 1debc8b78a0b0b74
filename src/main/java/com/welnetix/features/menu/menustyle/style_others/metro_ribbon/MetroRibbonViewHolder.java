/*
 * Holds the views of one ribbon tile and styles them once, when the holder is created, not on each
 * bind. The constructor finds the tile container, icon and title, then sizes the container,
 * colours the title, places and tints the icon, and sets the container background. Colours come
 * from SpnConfig and from the page config of the menu entry passed in. Every tile built by one
 * adapter therefore gets the same styling.
 */
package com.welnetix.features.menu.menustyle.style_others.metro_ribbon;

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

public class MetroRibbonViewHolder extends RecyclerView.ViewHolder
{
    private Context context;
    private ComponentItem menuItem;
    public RelativeLayout controlLayout;

    public ImageView iconView;
    public TextView titleView;

    public MetroRibbonViewHolder(View itemView, Context context, ComponentItem menuItem)
    {
        super(itemView);
        this.context = context;
        this.menuItem = menuItem;

        iconView = (ImageView) itemView.findViewById(R.id.icon_menu);
        controlLayout = (RelativeLayout) itemView.findViewById(R.id.menu_control);
        titleView = (TextView) itemView.findViewById(R.id.title_menu);

        initViews();
    }

    private void initViews()
    {
        layoutControl();

        applyTitleColor();
        layoutIcon();
        applyBackground();
    }

    private void layoutControl()
    {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(controlLayout.getLayoutParams());

        // On a 1920 px tall screen the tile is 1920/4 + 10 = 490 px high. Its bottom margin is 3
        // px (1920*0.002 = 3.84).
        int bottomMargin = (int) (ScreenMetrics.screenHeight * 0.002);
        int leftMargin = 0;

        layoutParams.setMargins(leftMargin, 0, 0, bottomMargin);

        layoutParams.height = ((ScreenMetrics.screenHeight / 4) + 10);
        controlLayout.setLayoutParams(layoutParams);
    }

    private void applyBackground()
    {
        try
        {
            // The colour comes from the parent menu entry, not the tile's own entry. A null or
            // empty value falls back to the bg_menu_color resource.
            if (menuItem.getMyPageConfig().iconBackgroundColor != null && menuItem.getMyPageConfig().iconBackgroundColor.length() > 0)
            {
                String background = menuItem.getMyPageConfig().iconBackgroundColor;
                controlLayout.setBackgroundColor(RgbaColorParser.parseRgbaColor(background));
            }

            else
            {
                controlLayout.setBackgroundColor(context.getResources().getColor(R.color.bg_menu_color));
            }
        }

        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void layoutIcon()
    {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(iconView.getLayoutParams());
        // The side length only sets the top margin here. On a 1920 px screen it is 480, which
        // gives a 120 px gap above the icon.
        int imageSideLength = (int) (ScreenMetrics.screenHeight * 0.25);
        int margin = (int) (imageSideLength * 0.25);

        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.setMargins(0, margin, 0, 0);

        iconView.setLayoutParams(layoutParams);

        try
        {
            int color = SpnConfig.getInstance().getIntValue(4);
            // The RGB multiplier is zero, so every pixel's colour becomes the added colour while
            // its alpha is kept. The icon is drawn as a solid silhouette in that colour.
            LightingColorFilter filter = new LightingColorFilter(0xFF000000, color);

            iconView.setColorFilter(filter);
        }

        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void applyTitleColor()
    {
        try
        {
            // Uses the same config value as the icon tint, so the title and icon match.
            int color = SpnConfig.getInstance().getIntValue(4);
            titleView.setTextColor(color);
        }

        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
