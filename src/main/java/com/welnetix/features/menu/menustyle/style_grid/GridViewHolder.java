/*
 * View holder for one grid cell that finds its icon, container and title views and styles them
 * once at construction. Sizes come from the screen height: the container is a quarter of it, and
 * the icon's top margin is a quarter of the container. Colours come from the parent menu item's
 * icon background and from the SpnConfig integer value at index 4, which is used for both the
 * title text and the icon tint.
 */
package com.welnetix.features.menu.menustyle.style_grid;

import android.content.Context;
import android.graphics.Color;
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

public class GridViewHolder extends RecyclerView.ViewHolder {

    public ImageView icon;
    public RelativeLayout container;
    public TextViewPlus title;
    protected ComponentItem menuItem;
    protected Context context;

    public GridViewHolder(View v, Context context, ComponentItem menuItem) {
        super(v);

        this.context = context;
        this.menuItem = menuItem;


        icon = (ImageView) v.findViewById(R.id.icon_menu);
        container = (RelativeLayout) v.findViewById(R.id.menu_control);
        title = (TextViewPlus) v.findViewById(R.id.title_menu);

        // Styling needs the three views and both fields, so it runs last in the constructor.
        setupViews();


    }

    private void setupViews() {
        layoutContainer();
        layoutIcon();
        applyContainerColor();
        applyTitleColor();
    }

    private void layoutContainer() {
        // The inflated params are copied so the existing width is kept; only the height and
        // margins change.
        RelativeLayout.LayoutParams containerLayoutParams = new RelativeLayout.LayoutParams(container.getLayoutParams());
        // Example: a 1920 px tall screen gives a cell 480 px high.
        containerLayoutParams.height =(int)(ScreenMetrics.screenHeight*0.25);

        // getDimension returns pixels, which are truncated to int here; the same margin is applied
        // on all four sides.
        int containerMargin = (int) context.getResources().getDimension(R.dimen.menu_adapter_grid_margin);
        containerLayoutParams.setMargins(containerMargin, containerMargin, containerMargin, containerMargin);

        container.setLayoutParams(containerLayoutParams);

    }

    private void applyContainerColor() {
        try {
            // Only a non-empty colour string is parsed; otherwise the app's default menu
            // background colour applies.
            if (this.menuItem.getMyPageConfig().iconBackgroundColor != null && this.menuItem.getMyPageConfig().iconBackgroundColor.length() > 0) {

                // Only the first nine characters are parsed. A shorter string throws in substring,
                // and the catch leaves the container with its layout background.
                int containercolor = RgbaColorParser.parseRgbaColor(this.menuItem.getMyPageConfig().iconBackgroundColor.substring(0, 9));

                container.setBackgroundColor(containercolor);

            } else {
                container.setBackgroundColor(context.getResources().getColor(R.color.bg_menu_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyTitleColor() {
        try {
            // The same SpnConfig value tints the icon in layoutIcon.
            title.setTextColor(SpnConfig.getInstance().getIntValue(4));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void layoutIcon() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(icon.getLayoutParams());

        // The container height is recomputed rather than read, so this factor must stay in step
        // with layoutContainer. Example: a 1920 px screen gives a 480 px container and a 120 px
        // top margin.
        int containerHeight = (int)(ScreenMetrics.screenHeight * 0.25);
        int iconWidth = (int)(containerHeight*0.25);
        // The icon is pinned to the container's top and centred horizontally, with the top margin
        // setting its vertical position.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        layoutParams.setMargins(0, iconWidth, 0, 0);

        icon.setLayoutParams(layoutParams);

        try {
            int iconColor = SpnConfig.getInstance().getIntValue(4);
            // Multiplying by black clears the source RGB and adding iconColor supplies it, while
            // source alpha is kept. The icon therefore keeps its shape but every visible pixel
            // takes iconColor's RGB.
            LightingColorFilter filter = new LightingColorFilter(Color.BLACK, iconColor);
            icon.setColorFilter(filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
