/*
 * Binds each notification to a row of image, message and time since the push. It calls the
 * listener with the row's current adapter position. The list can be swapped by setItems; the
 * RecyclerView redraws only after the caller notifies the adapter.
 */
package com.welnetix.features.gcm.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.welnetix.adapter.FeatureAdapter;
import com.welnetix.adapter.ListFeatureViewHolder;
import com.welnetix.dentalplanet.R;
import com.welnetix.features.gcm.notification.NotificationHelper;
import com.welnetix.global_helper.TextColorHelper;
import com.welnetix.image.ListImageListener;
import com.torbeza.model.notification.NotiListModel;

import java.util.ArrayList;

/**
 * Rows of the notification list: image, message and age of each notification; a tap is passed to
 * the OnItemClickListener with the row's position. The key loads the page's text colours.
 */
public class NotificationListAdapter extends FeatureAdapter {

    /**
     * May be null; getItemCount then reports 0, so nothing is bound.
     */
    private ArrayList<NotiListModel> items;
    private OnItemClickListener onItemClickListener;

    public NotificationListAdapter(ArrayList<NotiListModel> items, String key) {
        super(key);
        this.items = items;
    }

    /**
     * Only replaces the reference and sends no change notification.
     */
    public void setItems(ArrayList<NotiListModel> items) {
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.default_left_adapter, parent, false);
        return new ListFeatureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final ListFeatureViewHolder holder = (ListFeatureViewHolder) viewHolder;
        NotiListModel item = items.get(position);
        holder.titleView.setText(item.getMessage());
        // The row's second line is the age of the push, formatted by NotificationHelper from its
        // push timestamp.
        holder.descView.setText(NotificationHelper.formatTimeAgo(item.getTimestamp_push()));
        // Colours are set on every bind because holders are reused across rows.
        holder.titleView.setTextColor(TextColorHelper.getH1Color());
        holder.descView.setTextColor(TextColorHelper.getH2Color());
        ImageLoader.getInstance().displayImage(item.getImage(), holder.imageView, new ListImageListener(holder));
        // The click reads getAdapterPosition when it happens, not the bound position, so a row
        // shifted after binding reports its current index. A click with no listener set, or on a
        // row with NO_POSITION, is ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
