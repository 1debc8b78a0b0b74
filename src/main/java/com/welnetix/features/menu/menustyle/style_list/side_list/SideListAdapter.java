/*
 * Feeds menu entries into a RecyclerView, one row per ComponentItem, showing that entry's icon and
 * page title. Tapping a row posts a ListItem with the entry's pageId on the default EventBus. The
 * fragment builds the adapter with the parent menu item and the list of entries.
 * onCreateViewHolder and onBindViewHolder forward to createItemViewHolder and bindItemViewHolder.
 * Row styling comes from the parent item, which is passed to every SideListViewHolder, while text
 * and icon come from the entry at the bound position. Icons load asynchronously through the shared
 * ImageLoader and are resized once their bitmap arrives.
 */
package com.welnetix.features.menu.menustyle.style_list.side_list;

import de.greenrobot.event.EventBus;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.welnetix.adapter.FeatureAdapter;
import com.welnetix.dentalplanet.R;
import com.welnetix.structure.model.ListItem;
import com.velvedex.SpnConfig;
import com.velvedex.model.ComponentItem;

import library.com.core23library.display.ScreenMetrics;

import java.util.ArrayList;

public class SideListAdapter extends FeatureAdapter {

    protected ImageLoader imageLoader = ImageLoader.getInstance();
    protected Context context;

    protected ArrayList<ComponentItem> items;
    /**
     * The parent menu item; its page config styles every row, unlike items, whose entries fill the
     * rows by position.
     */
    protected ComponentItem item;


    public SideListAdapter(Context context, ComponentItem item, ArrayList<ComponentItem> items) {
        super(item.pageId);
        setData(context, item, items);
    }

    public SideListViewHolder createItemViewHolder(ViewGroup viewGroup , int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_shoppening_list_centetlist_fulllist, viewGroup, false);
        return new SideListViewHolder(itemView, context ,  item);
    }
    /**
     * Stores references only and does not copy the list, so later changes made to the caller's
     * list appear after notifyDataSetChanged.
     */
    public void setData(Context context , ComponentItem item, ArrayList<ComponentItem> items){
        this.context = context;
        this.items = items;
        this.item = item;
    }

    public void bindItemViewHolder(SideListViewHolder holder, final int position) {
        // A failure while binding, such as an entry without page config, is printed and leaves the
        // row partly filled instead of stopping the list.
        try{
            // The listener looks up items at click time with the position captured at bind, so a
            // recycled holder gets a fresh listener on every bind.
            holder.controlLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ComponentItem item = items.get(position);
                    EventBus.getDefault().post(new ListItem(item.pageId));
                }
            });
            String img_path = SpnConfig.getInstance().getSetting(items.get(position).getOnMenuPageProperties().normalIconImageId);
            String title = items.get(position).getMyPageConfig().pageTitleName;
            loadImage(img_path, holder.iconView );
            holder.titleView.setText(title);
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }
    protected void loadImage(String imageUrl, final ImageView view){
        imageLoader.displayImage(imageUrl, view, new ImageLoadingListener() {
            @Override public void onLoadingStarted(String s, View view) {}
            @Override public void onLoadingFailed(String s, View view, FailReason failReason) {}
            @Override public void onLoadingCancelled(String s, View view) {}
            @Override public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                // Width is a tenth of the screen width and height keeps the bitmap's aspect ratio:
                // on a 1080-pixel screen a 200x100 bitmap gives width 108 and height 108*100/200 =
                // 54, multiplying before the integer division.
                view.getLayoutParams().width = (int) (ScreenMetrics.screenWidth*0.1);
                int height = (int) (ScreenMetrics.screenWidth*0.1) * bitmap.getHeight() / bitmap.getWidth();
                view.getLayoutParams().height = height;
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItemViewHolder((SideListViewHolder)viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return createItemViewHolder(viewGroup, position);
    }
}
