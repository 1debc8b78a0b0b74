/*
 * RecyclerView adapter that shows a menu's child items as grid cells with an icon and a title.
 * Each view holder is styled once from the parent menu item when it is created, while binding
 * fills in that child's icon, title and tag. Tapping a cell posts a ListItem with the child's page
 * id on the default EventBus instead of navigating directly. The icon is resized to a fixed share
 * of the screen width once its image loads.
 */
package com.welnetix.features.menu.menustyle.style_grid;

import de.greenrobot.event.EventBus;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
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
import com.welnetix.utilities.ListIdJoiner;
import com.velvedex.SpnConfig;
import com.velvedex.model.ComponentItem;

import java.util.ArrayList;

import library.com.core23library.display.ScreenMetrics;

public class GridAdapter extends FeatureAdapter<GridViewHolder> {

    protected Context context;
    protected ArrayList<ComponentItem> items;
    protected ComponentItem menuItem;
    /**
     * Shared singleton loader used for every cell's icon.
     */
    protected ImageLoader imageLoader = ImageLoader.getInstance();


    public GridAdapter(Context context, final ComponentItem menuItem, ArrayList<ComponentItem> layerItems) {

        // menuItem must be non-null, because its pageId is read before any field is set.
        super(menuItem.pageId);
        this.context = context;
        // The caller's list is kept by reference and not copied, so the caller's changes appear
        // once the adapter is notified.
        this.items = layerItems;
        this.menuItem = menuItem;

    }

    @Override
    public GridViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Every cell uses the same layout; viewType is ignored.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_shoppening_grid_simplebox, parent,
                false);
        // The holder gets the parent menu item, not a child, so the container colour is the same
        // for every cell.
        final GridViewHolder sbh = new GridViewHolder(view, context, menuItem);

        return sbh;

    }

    @Override
    public void onBindViewHolder(final GridViewHolder viewHolder, int position) {
        try {

            // The icon is taken from the child's on-menu properties. The stored value is a setting
            // id, which SpnConfig turns into the image path.
            String iconPath = SpnConfig.getInstance().getSetting(items.get(position).getOnMenuPageProperties().normalIconImageId);
            final String menuTitle = items.get(position).getMyPageConfig().pageTitleName;
            viewHolder.container.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The position is read at click time through getAdapterPosition, not the bound
                    // position, so a cell still opens the right item after the list shifts.
                    final ComponentItem item = items.get(viewHolder.getAdapterPosition());
                    if (item != null) {
                        // Posting on the EventBus lets any subscriber handle the navigation, and
                        // the adapter holds no reference to it.
                        EventBus.getDefault().post(new ListItem(item.pageId));
                    }
                }
            });

            loadImage(iconPath, viewHolder.icon);
            viewHolder.title.setText(menuTitle);
            // The title view's tag carries the key that ListIdJoiner.menuKey derives for this
            // child.
            viewHolder.title.setTag(ListIdJoiner.menuKey(items.get(position)));

            Log.d("MenuStyle", items.get(position).componentId);


        } catch (Exception e) {
            // Any failure while binding, such as a missing config, leaves the cell partly filled
            // and only prints the stack trace.
            e.printStackTrace();
        }
    }

    protected void loadImage(String imagePath, ImageView imageView) {
        imageLoader.displayImage(imagePath, imageView, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {

                // Fixed icon width, height keeps the bitmap's aspect ratio
                view.getLayoutParams().width = (int)(ScreenMetrics.screenWidth * 0.12);
                // Multiplying before dividing keeps precision. For example, a 1080 px wide screen
                // gives a width of 129 px, and a 200 by 100 bitmap gets a height of 129*100/200 =
                // 64 px after integer division.
                int h = (int)(ScreenMetrics.screenWidth * 0.12)*bitmap.getHeight()/bitmap.getWidth();
                view.getLayoutParams().height = h;
            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is the size of the list passed to the constructor, read fresh on each call.
        return items.size();
    }


}
