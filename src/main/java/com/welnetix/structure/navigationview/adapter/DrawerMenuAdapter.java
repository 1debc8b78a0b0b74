/*
 * Binds the drawer menu rows: each row shows a ComponentItem's icon through Universal Image
 * Loader, tints it with one of two configured colors depending on whether it is the selected row,
 * and shows a badge on chosen components. The owner passes the item list at construction. Later it
 * pushes the selection and badge text through the setters and calls notifyDataSetChanged, so
 * getView redraws each visible row with the new state.
 */
package com.welnetix.structure.navigationview.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.LightingColorFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.dentalplanet.R;
import com.velvedex.SpnConfig;
import com.velvedex.navigation.NavigationConfig;
import com.velvedex.model.ComponentItem;
import com.welnetix.utilities.ListIdJoiner;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import library.com.core23library.display.ScreenMetrics;

import java.util.ArrayList;

public class DrawerMenuAdapter extends BaseAdapter {
    private final String logTag = this.getClass().getSimpleName();
    private String title;
    private LayoutInflater inflater;
    private ArrayList <ComponentItem> items;
    /**
     * Row index drawn with the selected tint; it starts at 0, so the first row is highlighted
     * until setSelectedPosition changes it.
     */
    private int selectedPosition;
    /**
     * Unread count shown on the rows of NavigationConfig.badgeIds; hidden when empty or "0".
     */
    private String badgeCount = "";
    /**
     * The list is held as given, so later changes to it show up in the count and rows once the
     * adapter is notified.
     */
    public DrawerMenuAdapter(Context context, ArrayList<ComponentItem> items) {
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
 }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * The same text goes to every badge-enabled row; nothing is redrawn until the owner notifies
     * the adapter.
     */
    public void setBadgeCount(String badgeCount) {
        this.badgeCount = badgeCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public int getCount() {
        return items.size();
    }


    public Object getItem(int position) {
        return null;
    }


    public long getItemId(int position) {
        return 0;
    }


    /**
     * convertView is reused when given, so every holder field must be rewritten on each call, or a
     * recycled row keeps the previous row's icon, tint, badge and content description.
     */
    public View getView(int position, View convertView, ViewGroup parent){

        ViewHolder holder;

        if ( convertView == null ) {
            convertView = inflater.inflate(R.layout.view_row_drawer_menu, parent, false);
            holder = new ViewHolder();

            holder.notificationCount = (TextView) convertView.findViewById(R.id.row_icon_notification_count);
            holder.icon = (ImageView) convertView.findViewById(R.id.rowIcon);
            holder.rowLayout = (RelativeLayout) convertView.findViewById(R.id.drawer_relativeLayout);

            convertView.setTag(holder);
        }
        else{
            holder = (ViewHolder) convertView.getTag();
        }

        try{

            if(items != null) {
            final ComponentItem item = items.get(position);

                holder.rowLayout.setContentDescription(ListIdJoiner.sidemenuKey(item));
                // The badge shows only if the component id is in NavigationConfig.badgeIds and the
                // count is non-null, non-empty and not "0". For example, "3" is shown, while "" or
                // "0" hide it with GONE so the row gives up that space.
                boolean showBadge = NavigationConfig.badgeIds.contains(item.getComponentId())
                        && badgeCount != null && badgeCount.length() > 0 && !badgeCount.equals("0");
                holder.notificationCount.setText(badgeCount);
                holder.notificationCount.setVisibility(showBadge ? View.VISIBLE : View.GONE);
                // The selected row and the other rows load the same normalIconImageId image; they
                // differ only in the configured color used for the tint below.
                if(position == selectedPosition) {
                    ImageLoader.getInstance().displayImage(SpnConfig.getInstance().getSetting(item.getOnMenuPageProperties().normalIconImageId), holder.icon, new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {

                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View loadedView, Bitmap loadedImage) {

                            // Sizes the icon to 90% of the screen width and keeps the bitmap's
                            // aspect ratio in integer math. With a 1080 px screen the width is
                            // 972, and a 200 x 100 image gives 972 * 100 / 200 = 486 px high.
                            holder.icon.getLayoutParams().width = (int) (ScreenMetrics.screenWidth * 0.9);
                            int height = ((int) (ScreenMetrics.screenWidth * 0.9)*loadedImage.getHeight())/loadedImage.getWidth();
                            holder.icon.getLayoutParams().height = height;
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {

                        }
                    });
                    int filter = SpnConfig.getInstance().getIntValue(6);
                    // A multiply of 0xFF000000 zeroes the red, green and blue channels and the add
                    // color then supplies them. The icon becomes a solid silhouette in the
                    // configured color while its alpha is kept.
                    LightingColorFilter lightGreen = new LightingColorFilter(0xFF000000, filter);
                    holder.icon.setColorFilter(lightGreen);

                } else {

                    ImageLoader.getInstance().displayImage(SpnConfig.getInstance().getSetting(item.getOnMenuPageProperties().normalIconImageId), holder.icon, new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {

                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View loadedView, Bitmap loadedImage) {
                            holder.icon.getLayoutParams().width = (int) (ScreenMetrics.screenWidth * 0.9);
                            int height = ((int)(ScreenMetrics.screenWidth * 0.9)*loadedImage.getHeight())/loadedImage.getWidth();
                            holder.icon.getLayoutParams().height = height;
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {

                        }
                    });
                    // Unselected rows take their tint from config value 7 instead of 6.
                    int filter = SpnConfig.getInstance().getIntValue(7);
                    LightingColorFilter lightGreen = new LightingColorFilter(0xFF000000, filter);
                    holder.icon.setColorFilter(lightGreen);

                }

            }
        } catch (Exception e){
            // Any failure while binding, such as a config lookup error or an index past the list,
            // is logged, and the row is returned with whatever it showed before.
            Log.e(logTag, e.toString());
        }

        return convertView;
    }

    /**
     * Caches a row's child views; it is created once per inflated row and kept in that row's tag,
     * so recycled rows skip the findViewById lookups.
     */
    public static class ViewHolder {
        public RelativeLayout rowLayout;
        public ImageView icon = null;
        public TextView notificationCount = null;
    }

}
