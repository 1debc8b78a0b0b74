/*
 * Holds the views of one menu row and styles them once, at construction, from the parent menu item
 * rather than from the row's own data. The constructor finds the icon, control container, title
 * and arrow views. It then applies the title colour, a height and margins chosen by the parent's
 * componentStyle, a background colour and an icon tint. Each styling step catches and prints its
 * own exceptions, so a failure in one step leaves the others applied.
 */
package com.welnetix.features.menu.menustyle.style_list.list_centerlist_fulllist;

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

public class MenuViewHolder extends RecyclerView.ViewHolder {

    protected Context context;
    protected ComponentItem menuItem;

    protected ImageView iconView;
    protected RelativeLayout controlView;
    protected ImageView arrowView;
    protected TextView titleView;

    public MenuViewHolder(View itemView, Context context, ComponentItem menuItem) {
        super(itemView);

        this.context = context;
        this.menuItem = menuItem;

        iconView = (ImageView)itemView.findViewById(R.id.icon_menu);
        controlView = (RelativeLayout)itemView.findViewById(R.id.menu_control);
        titleView = (TextView)itemView.findViewById(R.id.title_menu);
        arrowView = (ImageView)itemView.findViewById(R.id.arrow_list);

        // Styling needs the views found above, so it must run after the findViewById calls.
        applyStyles();
    }

    private void applyStyles() {
        applyTitleColor();
        applyTypeLayout();
        applyBackgroundColor();
        applyIconFilter();
    }

    private void applyBackgroundColor(){
        try{

            // A non-empty iconBackgroundColor string is parsed as an RGBA colour. A null or empty
            // value falls back to the bg_menu_color resource, resolved against the context's
            // theme.
            if(menuItem.getMyPageConfig().iconBackgroundColor!=null&&menuItem.getMyPageConfig().iconBackgroundColor.length()>0){
                controlView.setBackgroundColor(RgbaColorParser.parseRgbaColor(menuItem.getMyPageConfig().iconBackgroundColor));
            }else{
                controlView.setBackgroundColor(context.getResources().getColor(R.color.bg_menu_color,context.getTheme()));

            }


        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void applyTitleColor(){
        try{

            // The title colour and the icon tint read the same integer setting, so the text and
            // icon match.
            titleView.setTextColor(SpnConfig.getInstance().getIntValue(4));

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void applyTypeLayout(){
        try{
            String type = menuItem.getMyPageConfig().componentStyle;

            if(type.equalsIgnoreCase("menu_full_list")){
                setFullListLayout();
            }else if(type.equalsIgnoreCase("menu_full_list_center")||type.equalsIgnoreCase("menu_side_list")){
                setFullListCenterLayout();
            }else if(type.equalsIgnoreCase("menu_page_style_list")){
                setPageStyleLayout();
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void setPageStyleLayout(){
        try {
            //ControlView
            RelativeLayout.LayoutParams controlLayoutParams = new RelativeLayout.LayoutParams(controlView.getLayoutParams());
            // Rows are a ninth of the screen height, 213 pixels on a 1920-high screen, with
            // integer division dropping the remainder.
            controlLayoutParams.height = ScreenMetrics.screenHeight / 9;

            controlView.setLayoutParams(controlLayoutParams);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void setFullListLayout(){
        try {
            //ControlView
            RelativeLayout.LayoutParams controlLayoutParams = new RelativeLayout.LayoutParams(controlView.getLayoutParams());
            // Uses the same height rule as the page style, with no margins added.
            controlLayoutParams.height = ScreenMetrics.screenHeight / 9;
            controlView.setLayoutParams(controlLayoutParams);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void setFullListCenterLayout(){
        try {
            //ControlView
            RelativeLayout.LayoutParams controlLayoutParams = new RelativeLayout.LayoutParams(controlView.getLayoutParams());
            // Each side margin is one percent of the screen width, 10 pixels on a 1080-wide
            // screen. The top and bottom margins are fixed at 3 and 5 pixels.
            int padding = (int) (ScreenMetrics.screenWidth * .01);
            controlLayoutParams.setMargins(padding, 3, padding, 5);
            controlLayoutParams.height = ScreenMetrics.screenHeight / 9;

            controlView.setLayoutParams(controlLayoutParams);


            RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(titleView.getLayoutParams());
            relativeLayoutParams.setMargins(0, 0, 0, 0);


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Set filter to icon
     */
    private void applyIconFilter() {
        try{
            int color = SpnConfig.getInstance().getIntValue(4);

            // LightingColorFilter multiplies each RGB channel by the first value and adds the
            // second. With a zero RGB multiplier, every channel becomes the setting's colour, so
            // the icon turns one solid colour while its alpha keeps the shape.
            LightingColorFilter mBackFilter = new LightingColorFilter(0xFF000000, color);
            iconView.setColorFilter(mBackFilter);
        }catch (Exception e){
            e.printStackTrace();
        }

    }


}
