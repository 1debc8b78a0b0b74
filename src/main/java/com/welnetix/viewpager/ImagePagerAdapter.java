/*
 * Gives a ViewPager one full-size, centre-cropped ImageView per list item. Loading each image is
 * left to the subclass's loadImage, and a tap on a page passes its position and item to the
 * listener. setItems swaps the list and notifies the pager, and because every page reports
 * POSITION_NONE, the pager rebuilds all pages to show the new items.
 */
package com.welnetix.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of images, one page per item; the subclass loads each item's image, and a tap on a page
 * is passed to the click listener with the item.
 */
public abstract class ImagePagerAdapter<T> extends PagerAdapter {

    /**
     * Told which page was tapped and its item.
     */
    public interface ItemClickListener<T> {
        void onItemClick(int position, T item);
    }

    private Context context;
    private ItemClickListener<T> listener;
    private List<T> items = new ArrayList<>();

    public ImagePagerAdapter(Context context, ItemClickListener<T> listener) {
        this.context = context;
        this.listener = listener;
    }

    public abstract void loadImage(ImageView imageView, int position, T item);

    public void setItems(List<T> items) {
        // The list is kept as passed, so later changes by the caller reach the adapter; a null
        // list gives a count of zero.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Position and item are captured for the page's click listener, so a tap reports the item
        // this page was built for.
        final T item = items.get(position);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(position, item);
                }
            }
        });
        loadImage(imageView, position, item);
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is the ImageView itself, so identity is the whole test.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every existing page is reported as gone, which makes notifyDataSetChanged recreate them
        // all.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }
}
