/*
 * Builds ToolbarItem entries into a list it shares with its caller, and ToolbarWidget.populateMenu
 * later copies those entries into the real menu. An integer type code steers each entry: 1 gets a
 * ToolbarSearchView, 4 expands into three dropdown entries, and 101, 102 and 103 post a
 * ScreenState with the title, home or cart flag when tapped. addTextButton replaces the whole list
 * with one text button, which posts a search or share flag. Icon colors come from SpnConfig value
 * 2 and text colors from value 3.
 */
package com.welnetix.structure.toolbar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import de.greenrobot.event.EventBus;

import com.welnetix.dentalplanet.R;
import com.welnetix.state.ScreenState;
import com.velvedex.SpnConfig;

import java.util.ArrayList;

import library.com.core23library.menu.model.ToolbarItem;
import library.com.core23library.utilities.TextViewPlus;

/**
 * Builds the menu items shown on a toolbar.
 */
public class ToolbarMenuBuilder {

    /**
     * Replaced by the constructor argument, so entries go straight into the caller's list, which
     * is ToolbarWidget's menuItems when the builder comes from createMenuBuilder.
     */
    ArrayList<ToolbarItem> items = new ArrayList<ToolbarItem>();

    private String label;

    Context context;

    Toolbar toolbar;

    ImageView iconView;

    /**
     * Scales by the system display density and truncates: 10 dp at density 2.625 gives 26.25,
     * stored as 26 px.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public ArrayList<ToolbarItem> getItems() {
        return items;
    }

    /**
     * Always shown as an action. The title is the current label field, and the type decides what a
     * tap posts.
     */
    public void addMenuIcon(final int type, int icon) {
        addMenuItem(type, label, icon, MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    public void addMenuItem(final int type, final String text,
                            final int icon, final int showAsAction) {
        // Type 4 adds three placeholder dropdown entries
        if (type == 4) {
            for (int i = 0; i < 3; i++) {
                ToolbarItem item = new ToolbarItem();
                // The three entries get ids 4, 5 and 6, numbered titles and the given icon, but no
                // action view and no showAsAction value.
                item.setId(i + 4);
                item.setTitle("dropdown add " + i);
                item.setIcon(icon);
                items.add(item);
            }
        } else {
            ToolbarItem item = new ToolbarItem();
            item.setId(type);
            item.setTitle(text);
            item.setShowAsAction(showAsAction);

            // The search view is put in place for type 1; the icon layout set below is used for
            // the other types.
            if (type == 1) {
                ToolbarSearchView searchBar = new ToolbarSearchView(context);
                searchBar.getInstanceSearchView();
                item.setActionView(searchBar);

            }
            // The icon layout is built for every type, but type 1 keeps the search view as its
            // action view and never attaches this layout.
            RelativeLayout rv = new RelativeLayout(context);

            RelativeLayout.LayoutParams iconViewLayoutParamRlat = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            iconViewLayoutParamRlat.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rv.setLayoutParams(iconViewLayoutParamRlat);
            iconView = new ImageView(context);
            rv.addView(iconView);
            iconView.setImageResource(icon);
            if (type==101)
                iconView.setTag("search_btn");
            else if (type==102)
                iconView.setTag("share_btn");

            // Tinted from SpnConfig value 2 in the same way as the tab icons. If the lookup
            // throws, the icon keeps its own colors.
            try {
                int color = SpnConfig
                        .getInstance().getIntValue(2);
                ColorFilter filterBar = new LightingColorFilter(
                        Color.BLACK,
                        color);
                iconView.setColorFilter(filterBar);

            } catch (Exception e) {
                e.printStackTrace();
            }
            RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lParams.addRule(RelativeLayout.CENTER_VERTICAL);
            lParams.setMargins(dpToPx(10), dpToPx(10), dpToPx(10), dpToPx(10));
            iconView.setLayoutParams(lParams);
            if (type != 1)
                item.setActionView(rv);

            rv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // TabEventModule.onEvent(ScreenState) maps titleVisible to showCategoryDialog,
                    // homeVisible to shareToFacebook and cartVisible to shareContent. Taps on any
                    // other type post nothing.
                    if (type==101){
                        ScreenState state = new ScreenState();
                        state.setTitleVisible(true);
                        EventBus.getDefault().post(state);
                    }else if(type==102 ){
                        ScreenState state = new ScreenState();
                        state.setHomeVisible(true);
                        EventBus.getDefault().post(state);
                    }else if(type==103){
                        ScreenState state = new ScreenState();
                        state.setCartVisible(true);
                        EventBus.getDefault().post(state);
                    }

                }
            });
            items.add(item);
        }
    }

    /**
     * Stores the given list itself, so items added or cleared here show up in the caller's list.
     */
    public ToolbarMenuBuilder(Context context, ArrayList<ToolbarItem> items,
                              Toolbar toolbar) {
        this.context = context;
        this.items = items;
        this.toolbar = toolbar;
    }

    /**
     * Replaces the items with a single text button; a "skip" label posts a
     * skip event, any other label a text button event.
     */
    public void addTextButton(final Context context, final int type,
                              final String text, String icon, final int showAsAction) {
        try {
            // Clearing first means a text button removes everything added before it. For example,
            // when ToolbarWidget.applyState has search, add and a title enabled, the search entry
            // and the three dropdown entries are dropped. Only the text button remains, plus any
            // icon added after it.
            items.clear();
            ToolbarItem item = new ToolbarItem();
            item.setId(type);
            item.setTitle(text);
            item.setShowAsAction(showAsAction);

            RelativeLayout rlat = new RelativeLayout(context);
            rlat.layout(0, 0, 0, 0);

            rlat.setLayoutParams(new LinearLayout.LayoutParams(300, 300));

            TextViewPlus skip = new TextViewPlus(context);
            rlat.addView(skip);

            skip.setText(text);
            // Tag the skip button
            if (text.equalsIgnoreCase("skip"))
                skip.setTag("skip_button");
            else
                skip.setTag(text);

            Resources r = context.getResources();

            skip.setTextColor(SpnConfig.getInstance().getIntValue(3).intValue());
            skip.setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimension(R.dimen.text_size_m));

            // Copies the params skip received when it was added to rlat, then pins it to the right
            // edge, centered vertically, with a 20 px right margin.
            RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(
                    skip.getLayoutParams());
            lParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lParams.addRule(RelativeLayout.CENTER_VERTICAL);
            lParams.setMargins(0, 0, 20, 0);
            skip.setLayoutParams(lParams);

            item.setActionView(rlat);
            rlat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ScreenState eventPost = new ScreenState();

                    // The same case-insensitive test picks the event: "skip" sets searchVisible,
                    // and any other text sets shareVisible, which TabEventModule answers with
                    // popBackStack.
                    if (text.equalsIgnoreCase("skip")) {
                        eventPost.setSearchVisible(true);
                    } else
                        eventPost.setShareVisible(true);
                    EventBus.getDefault().post(eventPost);

                }
            });
            items.add(item);
        } catch (Exception e) {
        }
    }

    public void addTextItem(Context context, String text) {
        // Text button with type 2, always shown. addTextButton clears the list first.
        addTextButton(context, 2, text, "",
                MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    public void addSearchItem() {
        addMenuItem(1, "SearchTitle",
                android.R.drawable.ic_menu_search,
                MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    public void setBarColor(int color) {
        toolbar.setBackgroundColor(color);
    }

    public void addAddItem() {
        addMenuItem(4, "", android.R.drawable.ic_menu_add,
                MenuItem.SHOW_AS_ACTION_NEVER);
    }
}
