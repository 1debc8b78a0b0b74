/*
 * Supplies RecyclerView rows for a centered or full-width menu list. Each row shows an icon and a
 * title taken from one ComponentItem in the given list. Tapping a row posts a ListItem event with
 * that item's pageId on the default EventBus. The constructor passes the parent menu item's pageId
 * to FeatureAdapter and stores the context, the parent item and the list. Every row holder is
 * built with the parent item, so row styling comes from the parent while row content comes from
 * each child. Icons load asynchronously and are resized once the bitmap arrives.
 */
package com.welnetix.features.menu.menustyle.style_list.list_centerlist_fulllist;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.dentalplanet.R;
import com.welnetix.adapter.FeatureAdapter;
import com.welnetix.structure.model.ListItem;
import com.velvedex.SpnConfig;
import com.velvedex.model.ComponentItem;

import java.util.ArrayList;

import library.com.core23library.display.ScreenMetrics;

public class CenterListFullAdapter extends FeatureAdapter {

    protected ComponentItem menuItem;

    protected ArrayList<ComponentItem> items;

    protected Context context;

    protected ImageLoader imageLoader = ImageLoader.getInstance();


    public CenterListFullAdapter(Context context,ComponentItem menuItem, ArrayList<ComponentItem> items){
        super(menuItem.pageId);
        initialize(context, menuItem, items);
    }

    public MenuViewHolder createMenuViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.adapter_shoppening_list_centetlist_fulllist, parent, false);

        // Each holder gets the parent menu item, not the row's own item, because its styles are
        // applied once in the holder's constructor.
        return new MenuViewHolder(itemView,context,menuItem);

    }

    public void initialize(Context context,ComponentItem menuItem, ArrayList<ComponentItem> items) {
        this.context = context;
        this.items = items;
        this.menuItem = menuItem;
    }

    /**
     * Any exception while reading an item's properties, such as a null page config, is printed,
     * and the row stays partly bound instead of failing the whole list.
     */
    public void bindMenuViewHolder(final MenuViewHolder holder, final int position) {
        try{

            holder.controlView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener uses the position captured when this row was bound, and looks
                    // the item up in the list only when the tap happens.
                    ComponentItem item = items.get(position);

                    de.greenrobot.event.EventBus.getDefault().post(new ListItem(item.pageId));
                }
            });

            // The item's normal icon id is resolved through the shared settings store into the URL
            // given to the image loader.
            String iconUrl = SpnConfig.getInstance().getSetting(items.get(position).getOnMenuPageProperties().normalIconImageId);


            String title =   items.get(position).getMyPageConfig().pageTitleName;
            loadImage(iconUrl, holder.iconView);

            holder.titleView.setText(title);
            // The title view carries the item's componentId as its tag.
            holder.titleView.setTag(items.get(position).componentId);

        }catch (Exception e){
            e.printStackTrace();
        }


    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from createMenuViewHolder, so this cast to MenuViewHolder holds.
        bindMenuViewHolder((MenuViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMenuViewHolder(parent ,viewType);
    }

    protected void loadImage(String imageUri,ImageView placeView){
        imageLoader.displayImage(imageUri, placeView, new com.nostra13.universalimageloader.core.listener.ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {

                // The icon width is fixed at a tenth of the screen width, and the height follows
                // the bitmap's aspect ratio. For a 1080-pixel-wide screen and a 200x100 bitmap,
                // this gives 108 wide and 108*100/200 = 54 tall.
                int targetWidth = (int)(ScreenMetrics.screenWidth*.1);
                view.getLayoutParams().width = targetWidth;

                int targetHeight = (targetWidth*(bitmap.getHeight()))/(bitmap.getWidth());
                view.getLayoutParams().height = targetHeight;
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });
    }
}
