/*
 * Splits the menu entries across ViewPager pages, each one a grid with a set number of columns
 * filled by a PagedSimpleBoxAdapter. instantiateItem inflates a page and gives its RecyclerView a
 * GridLayoutManager. It then sets an adapter holding the whole list, the page size and the page
 * index, and adds the page to the pager. destroyItem removes the page again.
 */
package com.welnetix.features.menu.menustyle.style_slide_menu;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.welnetix.dentalplanet.R;
import com.welnetix.features.menu.RecyclerViewWidget;
import com.welnetix.features.menu.menustyle.style_grid.simple_box.PagedSimpleBoxAdapter;
import com.velvedex.model.ComponentItem;

import java.util.ArrayList;

public class SlideMenuAdapter extends PagerAdapter
{
    public static int instanceCount = 0;

    /**
     * Overwritten by each instantiateItem call, so they refer to the most recently built page.
     */
    protected RecyclerViewWidget recyclerView;
    protected PagedSimpleBoxAdapter gridAdapter;

    protected Activity activity;
    protected ArrayList<ComponentItem> items;
    protected ComponentItem menuItem;

    protected int columns = 3;
    /**
     * The constructor replaces these defaults. For 4 columns and 2 rows a page holds 8 entries.
     */
    protected int itemsPerPage = columns * 2;

    public SlideMenuAdapter(Activity activity, ComponentItem menuItem, ArrayList<ComponentItem> items, int columnCount, int rowCount)
    {
        this.activity = activity;
        this.items = items;
        this.menuItem = menuItem;

        columns = columnCount;
        itemsPerPage = columns * rowCount;
    }

    @Override
    public Object instantiateItem(View container, int position)
    {
        View page = LayoutInflater.from(activity).inflate(R.layout.view_pager_menu_adapter, null);
        recyclerView = (RecyclerViewWidget) page.findViewById(R.id.recycler_menu);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, columns));

        gridAdapter = new PagedSimpleBoxAdapter(activity, menuItem, items, itemsPerPage, position);
        recyclerView.setAdapter(gridAdapter);

        ViewPager viewPager = (ViewPager) container;
        viewPager.addView(page);

        return page;
    }

    @Override
    public void destroyItem(View container, int position, Object object)
    {
        ViewPager viewPager = (ViewPager) container;
        View view = (View) object;
        viewPager.removeView(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object o)
    {
        // Pages are the inflated views themselves, so an identity comparison is enough.
        return view == (View) o;
    }

    @Override
    public int getCount()
    {
        // A page size of zero (a zero row or column count) falls back to one page per entry.
        // Otherwise 10 entries at 8 per page give 2 pages, and so do 16.
        if (itemsPerPage == 0)
        {
            return items.size();
        }

        // Pages needed to show all items, the last one possibly partly filled
        return items.size() % itemsPerPage == 0 ? items.size() / itemsPerPage : (items.size() / itemsPerPage) + 1;
    }
}
